/*
 * Shows the registration error dialog with a retry button and a cancel button. Both listeners
 * receive this runnable, so they can reach the RegisterTask.
 */
package com.brasanix.android.ui.action;

import android.app.AlertDialog;

import com.brasanix.android.R;

final class RegErrorDialogRunnable implements Runnable {
    final RegisterTask task;

    RegErrorDialogRunnable(RegisterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this.task.activity);
        builder.setTitle("错误提示");
        builder.setMessage(R.string.reg_error_msg);
        builder.setPositiveButton("再试一次", new RetryRegisterListener(this));
        builder.setNegativeButton("取消", new DismissRegErrorListener(this));
        // Builder.show() creates the dialog and displays it in one step.
        builder.show();
    }
}
