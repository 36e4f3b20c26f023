/*
 * Posted when sendAction returns "rs_succ". It dismisses the task's progress dialog and shows a
 * long toast saying the send succeeded.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class SendMagicSuccessRunnable implements Runnable
{
	private SendMagicActionThread thread;
    
    SendMagicSuccessRunnable(SendMagicActionThread attentionThreadNoDeactivate) {
        this.thread = attentionThreadNoDeactivate;
    }

    public final void run() {
    	thread.task.progressDialog.dismiss();   	
    	Toast.makeText(thread.task.activity, "发送成功！", Toast.LENGTH_LONG).show();
    }
}
