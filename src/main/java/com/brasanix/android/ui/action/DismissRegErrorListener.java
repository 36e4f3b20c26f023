/*
 * Button handler for the registration error dialog that closes it without retrying, unlike
 * RetryRegisterListener.
 */
package com.brasanix.android.ui.action;

import android.content.DialogInterface;

final class DismissRegErrorListener implements DialogInterface.OnClickListener
{
    private RegErrorDialogRunnable dialog;

    
    DismissRegErrorListener(final RegErrorDialogRunnable eAlertDialogRunnable) {
        this.dialog = eAlertDialogRunnable;
    }

    
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        dialogInterface.dismiss();
    }
}
