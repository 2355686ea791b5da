/*
 * Registers the device with a server by sending a Volley string request whose form parameters
 * carry the app details and the saved messaging token. getParams builds those parameters each time
 * Volley asks for the request body.
 */
package app.donation;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import kotlin.jvm.internal.Intrinsics;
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
public final class AppFcmRegisterRequest extends StringRequest {

    public final MainActivity activity;

    public AppFcmRegisterRequest(MainActivity activity,
                          int method,
                          String url,
                          Response.Listener<String> listener,
                          Response.ErrorListener errorListener) {

        super(method, url, listener, errorListener);

        // Set the current activity
        this.activity = activity;
    }

    @Override
    public Map<String, String> getParams() {

        // The token lives in its own private preferences file, not the default one, under the key
        // TOKEN_NEW. When it is absent, the default "" is sent as regId.
        SharedPreferences fcmPrefers =
                activity.getSharedPreferences("com.dranevia.mazhalaitamil.fcm", Context.MODE_PRIVATE);

        AppDetails appDetails = new AppDetails(activity);

        Map<String, String> requestDetails = new HashMap<String, String>();

        // Send app details as string
        requestDetails.put("appDetails", appDetails.getDetails());

        // Send FCM token
        String fcmToken = fcmPrefers.getString("TOKEN_NEW", "");
        // A null token ends the call with a NullPointerException rather than sending a null value.
        if (fcmToken == null) {
            Intrinsics.throwNpe();
            throw null;
        }
        requestDetails.put("regId", fcmToken);

        return requestDetails;
    }
}
