package com.dranevia.mazhalaitamil;

import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

import app.donation.AppConfigResponseListener;
import app.donation.AppFcmRegisterRequest;
import app.donation.CancelDialogListener;
import unnamed.RateDialogListener;

/**
 * The launcher: hosts the navigation graph, whose start destination is the dashboard, and
 * registers the app with its server, whose config AppConfigResponseListener stores.
 */
public class MainActivity extends FragmentActivity {
    /**
     * Stays 0 until the server's config sets it, and 0 is never above an installed version code,
     * so no update is offered before then.
     */
    public int latestVersionCode;
    public String psUpdateIsOn;
    public String psUpdateType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // By hand: Volley.newRequestQueue also links android.net.http.AndroidHttpClient, gone since SDK 28
        RequestQueue requestQueue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        // A new queue on every start, so the config is fetched again each launch; MainActivityTest
        // relies on this for a second start.
        requestQueue.add(new AppFcmRegisterRequest(this, Request.Method.POST,
                getString(R.string.app_register_url), new AppConfigResponseListener(this), null));
    }

    /**
     * Called once the server's config is stored; nothing on this screen waits for it.
     */
    public void onAppConfigLoaded() {
    }

    /**
     * Asks for the update in a dialog that can't be dismissed: update or leave the app.
     */
    public static void startMandatoryUpdate(MainActivity activity) throws PackageManager.NameNotFoundException {
        // Update opens the store page and Exit finishes the app, as MainActivityTest checks. It
        // can't be cancelled, so back doesn't skip it.
        if (isUpdateAvailable(activity)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_mandatory_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.update, new RateDialogListener(0, activity))
                    .setNegativeButton(R.string.exit, new RateDialogListener(1, activity))
                    .show();
        }
    }

    /**
     * Offers the update: update now or later.
     */
    public static void startFlexibleUpdate(MainActivity activity) throws PackageManager.NameNotFoundException {
        // Cancellable, and Later only dismisses.
        if (isUpdateAvailable(activity)) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.update_title)
                    .setMessage(R.string.update_flexible_message)
                    .setPositiveButton(R.string.update, new RateDialogListener(0, activity))
                    .setNegativeButton(R.string.later, CancelDialogListener.INSTANCE)
                    .show();
        }
    }

    /**
     * Strictly greater: a latest of 2 over an installed 1 prompts, but equal codes don't. A
     * package that can't be found throws, and the callers pass that on.
     */
    private static boolean isUpdateAvailable(MainActivity activity) throws PackageManager.NameNotFoundException {
        int installedVersionCode = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionCode;
        return activity.latestVersionCode > installedVersionCode;
    }
}
