package app.donation;

import android.app.Activity;
import android.content.DialogInterface;

import com.dranevia.mazhalaitamil.DonateActivity;

public final class FinishActivityListener implements DialogInterface.OnClickListener {

    // Set the activity where this dialog is shown
    public final DonateActivity activity;

    public FinishActivityListener(DonateActivity activity) {
        this.activity = activity;
    }

    // Handle the user action from the dialog alert
    @Override
    public final void onClick(DialogInterface dialogInterface,
                               int which) {
        // The result is set before finish, so the caller gets RESULT_OK whichever dialog button
        // was pressed.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
