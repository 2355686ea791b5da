/*
 * Handles a dialog button click by acting on a MainActivity held as a plain Object, with the
 * action code fixed at construction choosing what happens.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.dranevia.mazhalaitamil.MainActivity;

public final class RateDialogListener implements DialogInterface.OnClickListener {
    // 0 opens the app's store page, 1 closes the activity
    public final int action;
    /**
     * Cast to MainActivity on each click, so any other object fails with ClassCastException only
     * when a button is pressed.
     */
    public final Object activity;

    public RateDialogListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                // No store page is launched once the activity is finishing.
                if (!((MainActivity) activity).isFinishing()) {
                    try {
                        ((MainActivity) activity).startActivity(
                                new Intent(Intent.ACTION_VIEW).setData(
                                        Uri.parse("market://details?id=" + ((MainActivity) activity).getPackageName())
                                )
                        );
                    } catch (ActivityNotFoundException e) {
                        // When no app handles market links, the trace is printed and the click
                        // does nothing more.
                        e.printStackTrace();
                    }
                }
                break;
            case 1:
                ((MainActivity) activity).finish();
                break;
            default:
                // Throwing null raises NullPointerException, so any action besides 0 or 1 fails on
                // click.
                throw null;
        }
    }
}
