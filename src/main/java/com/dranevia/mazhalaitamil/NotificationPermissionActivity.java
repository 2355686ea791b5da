/*
 * Shows a notification prompt with up navigation and a close image handled by ClickHandler. On
 * resume with awaitingSettingsReturn set, it opens AlphabetSettingsActivity and finishes if
 * notifications are now enabled, clearing the flag either way.
 */
package com.dranevia.mazhalaitamil;

import androidx.core.app.NotificationManagerCompat;

import listeners.ClickHandler;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationPermissionActivity extends AppCompatActivity {
    public static final int INITIAL_VALUE = 0;
    /**
     * Read and reset by onResume, so the notification check runs once per return.
     */
    public boolean awaitingSettingsReturn;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_notification_permission);

        ActionBar supportActionBar = getSupportActionBar();
        // Fails fast if the theme gives no action bar, since the next line uses it.
        Intrinsics.checkNotNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        // The fullscreen flag is set only below API 34.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

        ImageView imageClose = findViewById(R.id.image_close);

        imageClose.setOnClickListener(new ClickHandler(2, this));
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in onCreate arrives as android.R.id.home and acts as back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * On return, continues to AlphabetSettingsActivity once notifications are enabled.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (awaitingSettingsReturn) {
            if (NotificationManagerCompat.from(this).areNotificationsEnabled()) {
                startActivity(new Intent(this, AlphabetSettingsActivity.class));
                finish();
            }
            // Cleared even when notifications stay off, so later resumes do not redirect.
            awaitingSettingsReturn = false;
        }
    }

}
