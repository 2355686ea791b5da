/*
 * Robolectric tests of DonateActivity, run against the server and shared preferences of
 * ServerTestBase, with BillingClient's paid flag deciding each purchase's outcome. They cover the
 * product list, the failure dialog, and what a paid purchase stores and posts. They also cover how
 * the donation post records success, refusal and an unreachable server in POST_DONATION_TO_SERVER.
 */
package com.dranevia.mazhalaitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.Button;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import a.b.a.a.BillingClient;

@RunWith(RobolectricTestRunner.class)
public class DonateActivityTest extends ServerTestBase {
    @After
    public void unpaid() {
        BillingClient.setPurchasesPaid(false);
    }

    private static Button product(DonateActivity activity, int index) {
        // Products are buttons in the container in list order, so index 1 is the second product.
        return (Button) ((ViewGroup) activity.findViewById(R.id.container)).getChildAt(index);
    }

    private AlertDialog tapUnpaid(DonateActivity activity) {
        product(activity, 0).performClick();
        // With purchases unpaid, the tap leads to the failure dialog, which is the latest one
        // shown.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void listsTheProducts() {
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        // The handler has filled the list by the end of onCreate; otherwise no buttons would
        // exist.
        assertEquals(3, activity.skuDetailsList.size());
        assertEquals(3, ((ViewGroup) activity.findViewById(R.id.container)).getChildCount());
        assertTrue(product(activity, 0).getText().toString().startsWith("Small donation"));
    }

    @Test
    public void unpaidPurchaseShowsADialogThatStaysOrCloses() {
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        tapUnpaid(activity).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());

        // Close finishes the activity, and the unpaid tap never set IS_PREMIUM.
        tapUnpaid(activity).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertFalse(preferences.getBoolean("IS_PREMIUM", false));
    }

    @Test
    public void paidPurchaseMakesThePremiumAndPostsTheDonation() throws Exception {
        // A stored install id lets the donation be posted; the next test shows that nothing is
        // sent without one.
        preferences.edit().putString("appInstallId", "1001").apply();
        BillingClient.setPurchasesPaid(true);
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        product(activity, 1).performClick();

        // These are checked straight after the click, so premium, the stored product and purchase
        // JSON, the finish with RESULT_OK and the toast all happen on the click's own path.
        assertTrue(preferences.getBoolean("IS_PREMIUM", false));
        assertEquals("[\"donation_medium\"]", preferences.getString("DONATION_PRODUCT_ID", null));
        assertEquals("donation_medium",
                new JSONArray(preferences.getString("DONATION_PURCHASED_JSON", null)).getJSONObject(0).getString("productId"));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(activity.getString(R.string.donation_thanks), ShadowToast.getTextOfLatestToast());

        // The post runs on Volley's threads, so the test waits for the result flag before reading
        // the server's record.
        assertTrue(waitFor(() -> preferences.contains("POST_DONATION_TO_SERVER")));
        assertTrue(preferences.getBoolean("POST_DONATION_TO_SERVER", false));
        assertEquals(1, server.donations.size());
        assertEquals("[\"donation_medium\"]", server.donations.get(0).get("productDetails"));
        assertEquals("N", server.donations.get(0).get("rePost"));
    }

    @Test
    public void paidPurchaseBeforeRegistrationIsNotPosted() throws Exception {
        BillingClient.setPurchasesPaid(true);
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        product(activity, 0).performClick();
        assertTrue(preferences.getBoolean("IS_PREMIUM", false));
        // Nothing changes here that could be waited on, so a fixed pause plus idling gives a stray
        // post time to arrive before the test checks that none did.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.donations.isEmpty());
        assertFalse(preferences.contains("POST_DONATION_TO_SERVER"));
    }

    @Test
    public void donationPostFailsWhenTheServerRefusesItOrIsAway() throws Exception {
        DonateActivity activity = Robolectric.buildActivity(DonateActivity.class).setup().get();
        // Text that isn't a purchase makes the server refuse the post.
        preferences.edit().putString("DONATION_PURCHASED_JSON", "not a purchase")
                .putBoolean("POST_DONATION_TO_SERVER", true).apply();
        DonateActivity.postDonation(activity);
        assertTrue(waitFor(() -> !preferences.getBoolean("POST_DONATION_TO_SERVER", true)));
        assertTrue(server.donations.isEmpty());

        // With the server stopped, the post fails on the network and the flag turns false again.
        server.stop();
        preferences.edit().putBoolean("POST_DONATION_TO_SERVER", true).apply();
        DonateActivity.postDonation(activity);
        assertTrue(waitFor(() -> !preferences.getBoolean("POST_DONATION_TO_SERVER", true)));
    }
}
