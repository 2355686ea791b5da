/*
 * Handles the result of acknowledging a purchase on the donation screen. On success it saves the
 * purchase and the premium flag to default preferences, posts the donation when an install id is
 * known, and notifies the activity. In every case that does not throw, it then closes the activity
 * with RESULT_OK.
 */
package app.donation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dranevia.mazhalaitamil.DonateActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseAckListener implements a.b.a.a.b {
    public final DonateActivity activity;
    public final a.b.a.a.h purchase;


    public PurchaseAckListener(DonateActivity activity, a.b.a.a.h purchase) {
        this.activity = activity;
        this.purchase=purchase;
    }

    @Override
    public void a(a.b.a.a.g billingResult) {
        if (billingResult == null) {
            Intrinsics.throwParameterIsNullException("billingResult");
            throw null;
        } else if (billingResult.a == 0 && purchase != null) {
            try {
                SharedPreferences prefers = PreferenceManager.getDefaultSharedPreferences(activity);
                try {
                    a.b.a.a.h currentPurchase = purchase;
                    if (currentPurchase != null) {
                        JSONArray purchaseJsonArray = new JSONArray();
                        // The purchase's a string is parsed as JSON and wrapped in a one-element
                        // array. Invalid JSON throws before any preference is written and skips
                        // onDonationCompleted.
                        purchaseJsonArray.put(0, new JSONObject(currentPurchase.a));
                        JSONArray productJsonArray = new JSONArray();
                        productJsonArray.put(0, currentPurchase.c.optString("productId"));
                        // Can not repost the donation
                        prefers.edit().putBoolean("CAN_REPOST_DONATION", false).apply();
                        // User is now premium
                        prefers.edit().putBoolean("IS_PREMIUM", true).apply();
                        // Store the purchase details
                        prefers.edit().putString("DONATION_PURCHASED_JSON", purchaseJsonArray.toString()).apply();
                        prefers.edit().putString("DONATION_PRODUCT_ID", productJsonArray.toString()).apply();
                        // Posting needs a stored install id. With appInstallId absent or stored as
                        // "0", the donation is saved locally but not sent.
                        if (!StringsKt.equals(prefers.getString("appInstallId", "0"), "0", true)) {

                            DonateActivity.postDonation(activity);
                        }
                    }
                    activity.onDonationCompleted();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Reached after success, after a non-zero result and after a caught exception, so the
        // caller gets RESULT_OK in each of these cases.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
