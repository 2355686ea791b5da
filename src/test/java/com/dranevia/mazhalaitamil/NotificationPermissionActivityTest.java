/*
 * Tests, under Robolectric, that the notification permission screen behaves as follows. Its close
 * image opens the system's notification settings for this package. On return, if notifications are
 * on, it starts alphabet settings and finishes. Its up arrow finishes it. Each test sets the
 * notification switch on the shadowed NotificationManager, then drives the screen's lifecycle
 * through the shared controller.
 */
package com.dranevia.mazhalaitamil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionActivityTest {
    /**
     * JUnit makes a fresh instance for each test, so each test gets its own activity, already
     * taken through setup() to the resumed state.
     */
    private final ActivityController<NotificationPermissionActivity> controller =
            Robolectric.buildActivity(NotificationPermissionActivity.class).setup();
    private final NotificationPermissionActivity activity = controller.get();

    private static void notificationsEnabled(boolean enabled) {
        shadowOf((NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(enabled);
    }

    /** Taps image_close, returns the intent it started, and comes back to the screen. */
    private Intent openSettingsAndReturn() {
        activity.findViewById(R.id.image_close).performClick();
        // Taking this intent off the shadow's queue leaves the next started intent for the test's
        // own checks.
        Intent settings = shadowOf(activity).getNextStartedActivity();
        // Pausing and resuming stands in for coming back from the settings screen.
        controller.pause().resume();
        return settings;
    }

    @Test
    public void closeOpensTheNotificationSettingsThenAlphabetSettingsWhenOn() {
        notificationsEnabled(true);
        Intent settings = openSettingsAndReturn();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.dranevia.mazhalaitamil", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        // This is the second intent started, after the settings intent that the helper already
        // took.
        assertEquals(AlphabetSettingsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void staysWhenNotificationsAreOffAndChecksOnlyOnce() {
        notificationsEnabled(false);
        openSettingsAndReturn();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        // Notifications are now on, yet a second return starts nothing and keeps the screen open,
        // so only the first return is checked.
        notificationsEnabled(true);
        controller.pause().resume();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void upArrowGoesBack() {
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }
}
