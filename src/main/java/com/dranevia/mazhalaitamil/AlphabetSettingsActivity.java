package com.dranevia.mazhalaitamil;

import android.app.Activity;

/**
 * Opened once notifications are on; its screen is not in this code.
 */
public class AlphabetSettingsActivity extends Activity {
}
