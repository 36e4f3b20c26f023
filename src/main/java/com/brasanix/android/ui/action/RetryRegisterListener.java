/*
 * Retry button handler for the registration error dialog. It closes the dialog, then calls
 * startRegistration again on the same task.
 */
package com.brasanix.android.ui.action;

import android.content.DialogInterface;

final class RetryRegisterListener implements DialogInterface.OnClickListener
{
    private RegErrorDialogRunnable dialog;
    
    RetryRegisterListener(RegErrorDialogRunnable dialog) {
        this.dialog = dialog;
    }

    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
        dialog.task.startRegistration();
    }
}
