package com.dranevia.mazhalaitamil;

import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** For tests that talk to the server stand-in: runs it on the port that the app's setting names. */
abstract class ServerTestBase {
    AppServer server;
    final SharedPreferences preferences =
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        String url = RuntimeEnvironment.getApplication().getString(R.string.app_register_url);
        // A URL without an explicit port gives -1 here, and the server then fails to start.
        server = new AppServer(Uri.parse(url).getPort());
    }

    @After
    public void stopServer() {
        // Stopping frees the port, so the next test's server can bind it.
        server.stop();
    }

    /** Runs the main looper, where Volley delivers, until the condition holds (10 s at most). */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // When time runs out this gives false, so callers must assert the result.
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            // Queued main-looper tasks, such as Volley responses, run only when the looper is
            // idled.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            // The sleep gives the server and network threads time to answer.
            Thread.sleep(20);
        }
        return false;
    }
}
