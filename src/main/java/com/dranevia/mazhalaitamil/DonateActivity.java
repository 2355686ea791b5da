/*
 * Offers donation products as buttons and carries a purchase from the tap to its acknowledgement.
 * onCreate asks BillingClient for the details of the donation_products ids, passing a
 * SkuDetailsResponseHandler, then adds one button per entry of skuDetailsList. A tap starts the
 * purchase with this activity as listener, so its outcome arrives in onPurchaseResult. There, a
 * success with a purchase is acknowledged by its purchase token through PurchaseAckListener, and
 * any other outcome shows a dialog.
 */
package com.dranevia.mazhalaitamil;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import java.util.Arrays;
import java.util.List;

import a.b.a.a.BillingClient;
import app.donation.CancelDialogListener;
import app.donation.DonationPostErrorListener;
import app.donation.DonationPostRequest;
import app.donation.DonationPostResponseListener;
import app.donation.FinishActivityListener;
import app.donation.PurchaseAckListener;
import app.donation.SkuDetailsResponseHandler;

/**
 * Lists the donation products; a paid purchase makes the user premium.
 */
public class DonateActivity extends Activity implements BillingClient.PurchaseListener {
    public List<a.b.a.a.l> skuDetailsList;
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_donate);
        billingClient = new BillingClient(getPackageName());
        billingClient.querySkuDetails(Arrays.asList(getResources().getStringArray(R.array.donation_products)),
                new SkuDetailsResponseHandler(this));
        // The list is read right after the query call, so buttons appear only if the handler
        // filled skuDetailsList before querySkuDetails returned; otherwise the screen stays empty.
        if (skuDetailsList == null) {
            return;
        }
        LinearLayout container = findViewById(R.id.container);
        for (a.b.a.a.l product : skuDetailsList) {
            Button button = new Button(this);
            // The label joins the title and the price with two spaces; optString gives an empty
            // string for a missing key.
            button.setText(product.b.optString("title") + "  " + product.b.optString("price"));
            button.setOnClickListener(view -> billingClient.launchPurchase(product, this));
            container.addView(button);
        }
    }

    @Override
    public void onPurchaseResult(a.b.a.a.g billingResult, a.b.a.a.h purchase) {
        // A null purchase goes to the dialog even when the result code is OK.
        if (billingResult.a == BillingClient.OK && purchase != null) {
            billingClient.acknowledge(purchase.c.optString("purchaseToken"), new PurchaseAckListener(this, purchase));
        } else {
            // In the tests the positive button finishes the activity, while the negative one only
            // closes the dialog so a product can be tapped again.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.donation_failed_title)
                    .setMessage(R.string.donation_failed_message)
                    .setPositiveButton(R.string.close, new FinishActivityListener(this))
                    .setNegativeButton(R.string.try_again, CancelDialogListener.INSTANCE)
                    .show();
        }
    }

    /**
     * Sends the stored donation to the app's server; the listeners record whether it got there.
     */
    public static void postDonation(DonateActivity activity) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
        // Each call builds and starts its own queue with no cache, and the request goes out
        // through HurlStack.
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        requestQueue.add(new DonationPostRequest(activity, preferences, Request.Method.POST,
                activity.getString(R.string.donation_post_url),
                new DonationPostResponseListener(preferences), new DonationPostErrorListener(preferences)));
    }

    public void onDonationCompleted() {
        Toast.makeText(this, R.string.donation_thanks, Toast.LENGTH_SHORT).show();
    }
}
