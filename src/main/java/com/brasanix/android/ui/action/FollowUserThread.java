/*
 * Sends the task's nickname as the current user's profile update off the UI thread. It posts a
 * start runnable, calls updateProfile(userId, nickname, 1, ""), and posts the success runnable
 * only when the reply is exactly "rs_succ". Any other reply gets the failure runnable.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class FollowUserThread extends Thread {
    final SetNicknameTask task;

    FollowUserThread(SetNicknameTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        this.task.handler.post(new SetNicknameStartRunnable(this));
        ApiService service = new ApiServiceImpl(this.task.context);
        String ai = service.updateProfile(service.getUserId(), this.task.nickname, 1, "");
        if (ai.equals("rs_succ")) {
            this.task.handler.post(new AddNicknameSuccessRunnable(this));
        } else {
            this.task.handler.post(new AddNicknameFailedRunnable(this));
        }
    }
}
