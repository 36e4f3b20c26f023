/*
 * Posted before the magic action is sent. It dismisses the task's progress dialog and shows a
 * short toast saying the magic emoticon is being sent.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class SendMagicStartRunnable implements Runnable
{
	private SendMagicActionThread thread;
    
    SendMagicStartRunnable(SendMagicActionThread attentionThreadNoDeactivate) {
        this.thread = attentionThreadNoDeactivate;
    }

    public final void run() {
    	thread.task.progressDialog.dismiss();
    	Toast.makeText(thread.task.activity, "魔法表情正在发送……", Toast.LENGTH_SHORT).show();
    }
}
