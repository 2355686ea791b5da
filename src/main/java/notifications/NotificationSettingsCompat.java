package notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

public final class NotificationSettingsCompat {
    private final Context context;

    public NotificationSettingsCompat(Context context) {
        this.context = context;
    }

    /**
     * Whether the user lets this app show notifications.
     */
    public boolean areNotificationsEnabled() {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
