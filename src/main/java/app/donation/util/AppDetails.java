/*
 * Builds a JSON description of the installed app and the device for the server: package name,
 * version code and name, manufacturer, model, SDK level and the stored install id. It reads the
 * app's default shared preferences.
 */
package app.donation.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.preference.PreferenceManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The app's and the device's details, sent to the app's server.
 */
public final class AppDetails {
    public final SharedPreferences preferences;
    private final Context context;

    public AppDetails(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The details as JSON text, with the install id that the server gave ("0" before it has).
     */
    public String getDetails() {
        JSONObject details = new JSONObject();
        try {
            // This runs before any put, so if the package lookup fails the method returns the text
            // {}.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // org.json drops a key whose value is null, so a null versionName leaves that key out.
            details.put("packageName", context.getPackageName())
                    .put("versionCode", packageInfo.versionCode)
                    .put("versionName", packageInfo.versionName)
                    .put("manufacturer", Build.MANUFACTURER)
                    .put("model", Build.MODEL)
                    .put("sdkVersion", Build.VERSION.SDK_INT)
                    .put("appInstallId", preferences.getString("appInstallId", "0"));
        } catch (PackageManager.NameNotFoundException | JSONException e) {
            e.printStackTrace();
        }
        return details.toString();
    }
}
