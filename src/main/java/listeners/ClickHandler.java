/*
 * A click listener whose action number picks what a click does. Only action 2 is handled; any
 * other value throws a NullPointerException through throw null.
 */
package listeners;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.dranevia.mazhalaitamil.NotificationPermissionActivity;

public final class ClickHandler implements View.OnClickListener {
    // 2 opens the system's notification settings for this app
    public final int action;
    public final Object activity;

    public ClickHandler(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 2:
                // This throws ClassCastException unless the held object is a
                // NotificationPermissionActivity.
                NotificationPermissionActivity screen = (NotificationPermissionActivity) activity;
                // Checked in onResume, on the way back from the settings
                screen.awaitingSettingsReturn = true;
                // The package extra points the settings screen at this app.
                screen.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                        .putExtra(Settings.EXTRA_APP_PACKAGE, screen.getPackageName()));
                break;
            default:
                throw null;
        }
    }
}
