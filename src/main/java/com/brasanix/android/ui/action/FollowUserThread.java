package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsServiceImpl2;

final class FollowUserThread extends Thread {
    final FollowUserRequest request;

    FollowUserThread(FollowUserRequest request) {
        this.request = request;
    }

    @Override
    public final void run() {
        // The start runnable is posted before the blocking call, so the UI reacts first.
        this.request.handler.post(new FollowUserStartRunnable(this));
        ApiService service = new SnsServiceImpl2(this.request.context);
        String ai = service.followUser(service.getUserId(), this.request.userId, 1, "");
        // Only the exact string "rs_succ" counts as success. Anything else posts the fail
        // runnable.
        if (ai.equals("rs_succ")) {
            this.request.handler.post(new FollowUserSuccessRunnable(this));
        } else {
            this.request.handler.post(new FollowUserFailRunnable(this));
        }
    }
}
