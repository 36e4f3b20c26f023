/*
 * After a successful post, dismisses the task's progress dialog and shows a long toast saying the
 * send succeeded.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class PostSucceededRunnable implements Runnable
{
    private PostSubmitThread thread;
    
    PostSucceededRunnable(PostSubmitThread post) {
        this.thread = post;
    }

    public final void run() {
    	thread.task.progressDialog.dismiss();
    	Toast.makeText(thread.task.activity, "发送成功！", Toast.LENGTH_LONG).show();
    }
}
