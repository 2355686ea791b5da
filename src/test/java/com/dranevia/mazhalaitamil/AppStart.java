package com.dranevia.mazhalaitamil;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import appserver.AppServer;

/**
 * The app's start under Robolectric, for the README's start command (the plain test run skips
 * it): starts the server stand-in, launches MainActivity, waits for the start-up registration
 * and prints what the dashboard shows and what the config stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppServer server = TestServer.start();
        try (ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity activity = controller.get();
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
            TestServer.waitFor(() -> preferences.contains("appInstallId"));
            ViewGroup list = activity.findViewById(R.id.homecontainer);
            System.out.println("Dashboard:");
            for (int i = 0; i < list.getChildCount(); i++) {
                System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.categoryName)).getText());
            }
            System.out.println("Stored config:");
            for (String key : new String[] {"appInstallId", "APPSHAREURL", "PS_UPDATE_IS_ON", "PS_UPDATE_TYPE"}) {
                System.out.println("  " + key + " = " + preferences.getString(key, null));
            }
        } finally {
            server.stop();
        }
    }
}
