/*
 * Shows a long toast on the task's context saying that a network error stopped the nickname from
 * being added.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class AddNicknameFailedRunnable implements Runnable
{
    private FollowUserThread thread;
    
    AddNicknameFailedRunnable(FollowUserThread eThread) {
        this.thread = eThread;
    }

    public final void run() {
		Toast.makeText(this.thread.task.context, "网络异常，添加昵称失败", Toast.LENGTH_LONG).show();
    }
}
