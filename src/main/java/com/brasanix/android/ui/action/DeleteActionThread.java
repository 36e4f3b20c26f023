/*
 * Toggles follow state for a topic off the UI thread. It posts a start toast, then calls unfollow
 * if the topic is sticky and follow otherwise, passing the current user id and the topic id.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class DeleteActionThread extends Thread
{
    final DeleteAction callback;
    
    DeleteActionThread(DeleteAction deleteAction) {
        this.callback = deleteAction;
    }
    
    @Override
    public final void run() {
        this.callback.handler.post(new AttentionToastRunnable(this));
        final ApiService snsApiClient = new ApiServiceImpl(this.callback.activity);
        final String actionDeactiveOrActive = this.callback.topic.isSticky() ? snsApiClient.unfollow(snsApiClient.getUserId(), this.callback.topic.getTopicId()) : snsApiClient.follow(snsApiClient.getUserId(), this.callback.topic.getTopicId());
        // The reply is posted for display only when notifyResult is set; otherwise it is dropped.
        if (this.callback.notifyResult) {
            this.callback.handler.post(new AttentionResultRunnable(this, actionDeactiveOrActive));
        }
    }
}
