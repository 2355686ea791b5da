package app.donation;

import android.content.Context;
import android.content.SharedPreferences;

import app.donation.util.AppDetails;

import com.dranevia.mazhalaitamil.MainActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * The AppFcmRegisterRequest class sends the app details and the
 * FCM token stored on the device to the server.
 */
public final class AppFcmRegisterRequest extends a.b.c.w.h {

    public final MainActivity activity;

    public AppFcmRegisterRequest(MainActivity activity,
                          int method,
                          String url,
                          a.b.c.p.b listener,
                          a.b.c.p.a_2 errorListener) {

        super(method, url, listener, errorListener);

        // Set the current activity
        this.activity = activity;
    }

    @Override
    public Map<String, String> g() {

        SharedPreferences fcmPrefers =
                activity.getSharedPreferences("com.dranevia.mazhalaitamil.fcm", Context.MODE_PRIVATE);

        AppDetails appDetails = new AppDetails(activity);

        Map<String, String> requestDetails = new HashMap<String, String>();

        // Send app details as string
        requestDetails.put("appDetails", appDetails.getDetails());

        // Send FCM token
        String fcmToken = fcmPrefers.getString("TOKEN_NEW", "");
        if (fcmToken == null) {
            d.f.b.b.d();
            throw null;
        }
        requestDetails.put("regId", fcmToken);

        return requestDetails;
    }
}
