/*
 * Shows a short toast on the task's context saying the nickname is being set and asking the user
 * to wait.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class SetNicknameStartRunnable implements Runnable
{
    private FollowUserThread thread;

    
    SetNicknameStartRunnable(FollowUserThread eThread) {
        this.thread = eThread;
    }

    public final void run() {
    	Toast.makeText(this.thread.task.context, "正在设置昵称，请稍候……", Toast.LENGTH_SHORT).show();
    }
}
