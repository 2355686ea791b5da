package app.donation;

import com.android.volley.Response;
import kotlin.text.StringsKt;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dranevia.mazhalaitamil.MainActivity;
import com.dranevia.mazhalaitamil.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Volley listener that copies the server's app_config into default preferences and into the
 * activity, then starts an update flow when one is switched on.
 */
public final class AppConfigResponseListener implements Response.Listener<String> {


    public final MainActivity activity;

    public AppConfigResponseListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onResponse(String response) {
        // If response is not null
        if (response != null) {
            // If response is not empty
            if (response.length() != 0) {
                // A missing key or malformed JSON throws here and skips everything below,
                // including onAppConfigLoaded. Edits queued before apply() are dropped.
                try {
                    JSONObject resObj = new JSONObject(response);
                    JSONObject appConfig = resObj.getJSONObject("app_config");

                    // Set the app's latest version code
                    activity.latestVersionCode=appConfig.getInt("APP_CURRENT_VERSION");

                    // Get the app share URL
                    String appShareUrl = appConfig.getString("shareText");

                    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(activity);
                    SharedPreferences.Editor appDetailsEditor = defaultSharedPreferences.edit();

                    // If promotional URL is empty, set the default value
                    if (StringsKt.equals(appShareUrl, "", true)) {
                        appShareUrl = activity.getResources().getString(R.string.app_promo_url);
                    }
                    // Store the promotional URL in preferences
                    appDetailsEditor.putString("APPSHAREURL", appShareUrl);

                    // Get the install ID
                    String appInstallId = appConfig.getString("appInstallId");
                    // Store the install ID in preferences
                    appDetailsEditor.putString("appInstallId", appInstallId);

                    // Update is allowed or not
                    String psUpdateIsOn=appConfig.getString("PS_UPDATE_IS_ON");
                    // Store the update status in preferences
                    appDetailsEditor.putString("PS_UPDATE_IS_ON", psUpdateIsOn);

                    // Get the update type
                    String psUpdateType=appConfig.getString("PS_UPDATE_TYPE");
                    // Store the update type in preferences
                    appDetailsEditor.putString("PS_UPDATE_TYPE",psUpdateType);

                    // apply() updates the in-memory preferences at once, so the reads just below
                    // already see the new values.
                    appDetailsEditor.apply();

                    // If a key is absent, the defaults mean no update ("N") and the flexible type
                    // ("F").
                    activity.psUpdateIsOn = defaultSharedPreferences.getString("PS_UPDATE_IS_ON", "N");
                    activity.psUpdateType = defaultSharedPreferences.getString("PS_UPDATE_TYPE", "F");

                    // Both comparisons ignore case. Only "M" picks the mandatory flow; any other
                    // type falls to flexible.
                    if (StringsKt.equals(activity.psUpdateIsOn, "Y", true)) {
                        try {
                            if (StringsKt.equals(activity.psUpdateType, "M", true)) {
                                MainActivity.startMandatoryUpdate(activity);
                            } else {
                                MainActivity.startFlexibleUpdate(activity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.onAppConfigLoaded();
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }
        }
    }
}
