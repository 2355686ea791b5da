package com.dranevia.mazhalaitamil;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** The server stand-in on the port that the app's setting names, and a wait for its answers. */
final class TestServer {
    private TestServer() {
    }

    static AppServer start() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.app_register_url);
        return new AppServer(Uri.parse(url).getPort());
    }

    /** Runs the main looper, where Volley delivers, until the condition holds (10 s at most). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
