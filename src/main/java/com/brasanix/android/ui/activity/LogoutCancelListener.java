/*
 * Dialog button listener that only dismisses the dialog, leaving app state unchanged.
 */
package com.brasanix.android.ui.activity;

import android.content.DialogInterface;

final class LogoutCancelListener implements DialogInterface.OnClickListener {
    private BaseActivity activity;

    LogoutCancelListener(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
