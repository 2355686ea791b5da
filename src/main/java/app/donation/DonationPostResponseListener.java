package app.donation;

import com.android.volley.Response;
import kotlin.text.StringsKt;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * If the donation details are successfully posted to the server,
 * <p>
 * Make an entry in preferences (POST_DONATION_TO_SERVER) := true
 * else
 * set it to false
 */
public final class DonationPostResponseListener implements Response.Listener<String> {

    public final SharedPreferences preferences;

    public DonationPostResponseListener(SharedPreferences donationPostPreference) {
        this.preferences = donationPostPreference;
    }

    @Override
    public void onResponse(String response) {

        if (response != null) {
            try {

                // JSON response from the server
                JSONObject objJson = new JSONObject(response);
                // getString throws when status is missing, which lands in the catch and stores
                // false.
                String status = objJson.getString("status");
                // If the JSON response status is S (Success)
                if (StringsKt.equals(status, "S", true)) {
                    // Saving the status in the preference
                    preferences.edit().putBoolean("POST_DONATION_TO_SERVER", true).apply();

                }
                // Any other status
                else {
                    preferences.edit().putBoolean("POST_DONATION_TO_SERVER", false).apply();

                }

            } catch (Exception e) {
                preferences.edit().putBoolean("POST_DONATION_TO_SERVER", false).apply();
                e.printStackTrace();
            }
        }
        else {
            preferences.edit().putBoolean("POST_DONATION_TO_SERVER", false).apply();
        }

    }
}
