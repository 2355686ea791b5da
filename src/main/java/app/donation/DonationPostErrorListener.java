/*
 * On any Volley error from the donation post, sets POST_DONATION_TO_SERVER to false in the given
 * preferences. This is the same flag DonationPostResponseListener sets to true on an "S" status.
 */
package app.donation;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import android.content.SharedPreferences;

public final class DonationPostErrorListener implements Response.ErrorListener {

    public final SharedPreferences preferences;

    public DonationPostErrorListener(SharedPreferences donationPostPreference) {
        this.preferences = donationPostPreference;
    }

    @Override
    public final void onErrorResponse(VolleyError volleyError) {

        preferences.edit().putBoolean("POST_DONATION_TO_SERVER", false).apply();

    }
}
