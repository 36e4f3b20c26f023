/*
 * Runs on the UI thread after a failed post: dismisses the task's progress dialog, then shows a
 * long toast asking to retry.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class PostFailedRunnable implements Runnable
{
    private PostSubmitThread thread;
    
    PostFailedRunnable(PostSubmitThread post) {
        this.thread = post;
    }

    public final void run() {
    	thread.task.progressDialog.dismiss();
    	Toast.makeText(thread.task.activity, "发送失败，请重试！", Toast.LENGTH_LONG).show();
    }
}
