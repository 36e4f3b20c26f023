/*
 * Shown after a failed magic action send: dismisses the task's progress dialog and shows a long
 * toast asking the user to retry.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class SendMagicFailedRunnable implements Runnable
{
	private SendMagicActionThread thread;
    
    SendMagicFailedRunnable(SendMagicActionThread attentionThreadNoDeactivate) {
        this.thread = attentionThreadNoDeactivate;
    }

    public final void run() {
    	thread.task.progressDialog.dismiss();
    	Toast.makeText(thread.task.activity, "发送失败，请重试！", Toast.LENGTH_LONG).show();
    }
}
