/*
 * When sending starts, dismisses the task's progress dialog and shows a short toast saying the
 * action is being sent.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class PostSendingRunnable implements Runnable
{
	private PostSubmitThread thread;
    
    PostSendingRunnable(PostSubmitThread post) {
        this.thread = post;
    }

    public final void run() {
    	thread.task.progressDialog.dismiss();
    	Toast.makeText(thread.task.activity, "动作正在发送……", Toast.LENGTH_SHORT).show();
    }
}
