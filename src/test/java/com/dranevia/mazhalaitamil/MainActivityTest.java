/*
 * Robolectric tests of the app's start. They check the dashboard shown by the navigation graph,
 * the registration request and the config it stores, and which update dialog the server's version
 * and update fields choose. Registration answers off the main thread, so most tests wait on a
 * condition of the stored preferences before checking.
 */
package com.dranevia.mazhalaitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.navigation.Navigation;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ServerTestBase {
    /** Starts the app and waits until the stored config satisfies the condition. */
    private MainActivity start(Predicate<SharedPreferences> stored) throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // This fails the test when waitFor gives up before the condition holds.
        assertTrue(waitFor(() -> stored.test(preferences)));
        return activity;
    }

    @Test
    public void startShowsTheDashboard() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(R.id.dashboardFragment,
                Navigation.findNavController(activity, R.id.nav_host_fragment).getCurrentDestination().getId());
        ViewGroup list = activity.findViewById(R.id.homecontainer);
        // There is one row per category tag: fourteen, from Vowels (Uyir) to Numbers.
        assertEquals(14, list.getChildCount());
        assertEquals("Vowels (Uyir)", ((TextView) list.getChildAt(0).findViewById(R.id.categoryName)).getText());
        assertEquals("Numbers", ((TextView) list.getChildAt(13).findViewById(R.id.categoryName)).getText());
    }

    @Test
    public void registrationStoresTheServersConfigAndKeepsTheInstallId() throws Exception {
        // The FCM token is read from its own preferences file under TOKEN_NEW and is sent as
        // regId.
        RuntimeEnvironment.getApplication().getSharedPreferences("com.dranevia.mazhalaitamil.fcm", Context.MODE_PRIVATE)
                .edit().putString("TOKEN_NEW", "fcm-token").apply();
        server.shareText = "Learn Tamil with us";
        server.updateType = "M";
        start(stored -> stored.contains("appInstallId"));

        assertEquals(1, server.registrations.size());
        assertEquals("fcm-token", server.registrations.get(0).get("regId"));
        JSONObject details = new JSONObject(server.registrations.get(0).get("appDetails"));
        assertEquals("com.dranevia.mazhalaitamil", details.getString("packageName"));
        // The first start has no stored id, so AppDetails sends its default of 0.
        assertEquals("0", details.getString("appInstallId"));
        String installId = preferences.getString("appInstallId", "0");
        // The server's reply replaces 0 with an assigned id.
        assertNotEquals("0", installId);
        assertEquals("Learn Tamil with us", preferences.getString("APPSHAREURL", null));
        assertEquals("N", preferences.getString("PS_UPDATE_IS_ON", null));
        assertEquals("M", preferences.getString("PS_UPDATE_TYPE", null));

        // The next start sends the stored id, and the server keeps it
        preferences.edit().remove("APPSHAREURL").apply();
        // appInstallId is already stored, so removing APPSHAREURL and waiting for it to return is
        // how the test knows the second registration finished.
        start(stored -> stored.contains("APPSHAREURL"));
        // The second request carries the id from the first reply, and that reply leaves the stored
        // id unchanged.
        assertEquals(installId, new JSONObject(server.registrations.get(1).get("appDetails")).getString("appInstallId"));
        assertEquals(installId, preferences.getString("appInstallId", null));
    }

    @Test
    public void emptyShareTextStoresThePromoUrl() throws Exception {
        MainActivity activity = start(stored -> stored.contains("APPSHAREURL"));
        // No share text was set on the server, so the promo URL string is stored in its place.
        assertEquals(activity.getString(R.string.app_promo_url), preferences.getString("APPSHAREURL", null));
    }

    @Test
    public void mandatoryUpdateCanNotBeDismissedAndOpensTheStorePageOrExits() throws Exception {
        // The version check prompts only when latest is greater than installed: 2 prompts here,
        // while 1 in the last test does not.
        server.currentVersion = 2;
        server.updateIsOn = "Y";
        server.updateType = "M";
        MainActivity activity = start(stored -> stored.contains("PS_UPDATE_TYPE"));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The dialog is not cancelable, so back or an outside tap can't dismiss it; the user must
        // update or exit.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Update opens the app's store page through a market URI carrying its package id.
        assertEquals("market://details?id=com.dranevia.mazhalaitamil", store.getDataString());

        // Exit leaves the app
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void flexibleUpdateCanWait() throws Exception {
        // updateType is left unset here, and the dialog that follows is the flexible one.
        server.currentVersion = 2;
        server.updateIsOn = "Y";
        MainActivity activity = start(stored -> stored.contains("PS_UPDATE_TYPE"));

        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).isCancelable());
        // Later only dismisses the dialog; nothing starts and the activity keeps running.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void noPromptWhenTheVersionIsNotHigherOrUpdatesAreOff() throws Exception {
        server.currentVersion = 1;
        server.updateIsOn = "Y";
        start(stored -> "Y".equals(stored.getString("PS_UPDATE_IS_ON", null)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        server.currentVersion = 2;
        server.updateIsOn = "N";
        // The first start already stored the key, so waiting for the value N makes the check wait
        // for this start's reply.
        start(stored -> "N".equals(stored.getString("PS_UPDATE_IS_ON", null)));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
