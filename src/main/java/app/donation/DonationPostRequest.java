/*
 * Posts a completed donation to a server as form parameters: the app details, the stored purchase
 * and product JSON, and a rePost flag.
 */
package app.donation;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import app.donation.util.AppDetails;

import com.dranevia.mazhalaitamil.DonateActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * DonationPostRequest sends the donation details to the server
 * as request parameters.
 */
public final class DonationPostRequest extends StringRequest {

    public final DonateActivity activity;
    public final SharedPreferences preferences;

    public DonationPostRequest(DonateActivity activity,
                        SharedPreferences preferences,
                        int method,
                        String url,
                        Response.Listener<String> listener,
                        Response.ErrorListener errorListener) {
        // Pass the details to the parent class
        super(method, url, listener, errorListener);
        this.activity = activity;
        this.preferences = preferences;
    }

    /**
     * Volley calls this when it builds the body of a POST or PUT request, so the values are read
     * from preferences at send time, not when the request is created.
     */
    @Override
    public Map<String, String> getParams() {

        // Purchase and product values come from AppDetails' own preferences, under the keys
        // PurchaseAckListener fills with one-element JSON arrays. A missing key sends "".
        AppDetails appDetails = new AppDetails(activity);

        Map<String, String> requestDetails = new HashMap<String, String>();

        // Send app details as string
        requestDetails.put("appDetails", appDetails.getDetails());

        // Send purchase details as string
        String purchaseDetails = appDetails.preferences.getString("DONATION_PURCHASED_JSON", "");
        // A null stored value fails with a NullPointerException rather than sending null.
        if (purchaseDetails == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        requestDetails.put("purchaseDetails", purchaseDetails);

        // Send the in-app purchase details as string
        String productDetails = appDetails.preferences.getString("DONATION_PRODUCT_ID", "");
        if (productDetails == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        requestDetails.put("productDetails", productDetails);
        // rePost is "Y" only when CAN_REPOST_DONATION is true in the constructor's preferences; a
        // missing key counts as false and gives "N".
        requestDetails.put("rePost",
                (preferences.getBoolean("CAN_REPOST_DONATION", false) ? "Y" : "N"));

        return requestDetails;
    }
}
