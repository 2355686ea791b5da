/*
 * Shared dialog button handler that only cancels the dialog it was clicked in; INSTANCE holds no
 * state, so one object can serve every dialog.
 */
package app.donation;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    public final static CancelDialogListener INSTANCE = new CancelDialogListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.cancel();
    }
}
