package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsServiceImpl2;

final class DeleteActionThread extends Thread
{
    final DeleteAction action;
    
    DeleteActionThread(DeleteAction deleteAction) {
        this.action = deleteAction;
    }
    
    @Override
    public final void run() {
        this.action.handler.post(new AttentionToastRunnable(this));
        final ApiService snsApiClient = new SnsServiceImpl2(this.action.activity);
        // isSticky chooses between the two calls; both get the user id and the topic id.
        final String actionDeactiveOrActive = this.action.topic.isSticky() ? snsApiClient.getStringByIds(snsApiClient.getUserId(), this.action.topic.getTopicId()) : snsApiClient.getStringById(snsApiClient.getUserId(), this.action.topic.getTopicId());
        // With notifyResult false the reply is dropped silently.
        if (this.action.notifyResult) {
            this.action.handler.post(new AttentionResultRunnable(this, actionDeactiveOrActive));
        }
    }
}
