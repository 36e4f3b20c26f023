package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class FollowUserRequestThread extends Thread
{
    final FollowUserTask task;
    
    FollowUserRequestThread(FollowUserTask followUserTask) {
        this.task = followUserTask;
    }
    
    @Override
    public final void run() {
        final ApiService snsApiClient = new ApiServiceImpl(this.task.activity);
        // When the user is already followed, unfollow is called, otherwise follow;
        // both send the current and target user ids.
        final String idString = task.activity.userInfo.isSticky() ? snsApiClient.unfollow(snsApiClient.getUserId(), this.task.activity.userInfo.getTopicId()) : snsApiClient.follow(snsApiClient.getUserId(), this.task.activity.userInfo.getTopicId());
        this.task.handler.post(new FollowUserResultRunnable(this, idString));
    }
}
