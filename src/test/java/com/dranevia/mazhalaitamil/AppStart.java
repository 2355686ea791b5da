package com.dranevia.mazhalaitamil;

import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, for the README's start command (the plain test run skips
 * it): with the server stand-in running, launches MainActivity, waits for the start-up
 * registration and prints what the dashboard shows and what the config stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends ServerTestBase {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config is printed only after the registration's answer has stored an install id, so
        // it shows what the server sent.
        waitFor(() -> preferences.contains("appInstallId"));
        ViewGroup list = activity.findViewById(R.id.homecontainer);
        System.out.println("Dashboard:");
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("  " + ((TextView) list.getChildAt(i).findViewById(R.id.categoryName)).getText());
        }
        System.out.println("Stored config:");
        for (String key : new String[] {"appInstallId", "APPSHAREURL", "PS_UPDATE_IS_ON", "PS_UPDATE_TYPE"}) {
            // A key the server didn't send prints null.
            System.out.println("  " + key + " = " + preferences.getString(key, null));
        }
    }
}
