package app.donation;

import android.content.SharedPreferences;

public final class DonationPostErrorListener implements a.b.c.p.a_2 {

    public final SharedPreferences preferences;

    public DonationPostErrorListener(SharedPreferences donationPostPreference) {
        this.preferences = donationPostPreference;
    }

    @Override
    public final void a(a.b.c.u volleyError) {

        preferences.edit().putBoolean("POST_DONATION_TO_SERVER", false).apply();

    }
}
