/*
 * Sends a magic action in the background. It posts a start runnable, looks up the action by itemId
 * to get its author value, and calls sendAction. The success runnable is posted only for the exact
 * reply "rs_succ".
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.service.CacheService;
import com.brasanix.android.heartbeat.SnsActionApi;

final class SendMagicActionThread extends Thread
{
    final AddFavoriteTask task;
    
    SendMagicActionThread(AddFavoriteTask attentionTaskNoDeactivate) {
        this.task = attentionTaskNoDeactivate;
    }
    
    @Override
    public final void run() {
        this.task.handler.post(new SendMagicStartRunnable(this));
        final CacheService snsApiClient = new SnsActionApi(this.task.activity);
        // Throws if getMagicActionById returns null, and then no result toast is posted.
        final String value = snsApiClient.getMagicActionById(this.task.activity, this.task.itemId).getAuthor();
        
        // The last argument is favoriteItem's forum name, or its title when the forum name is
        // null.
        final String result = snsApiClient.sendAction(this.task.activity, this.task.type, this.task.favoriteItem.getTopicId(), value, this.task.itemId, this.task.favoriteItem.getForumName() == null ? this.task.favoriteItem.getTitle() : this.task.favoriteItem.getForumName());
        
        // A null reply, or any other reply, posts the failure runnable instead.
        if(result != null && result.equals("rs_succ")) {
        	task.handler.post(new SendMagicSuccessRunnable(this));
        } else {
        	task.handler.post(new SendMagicFailedRunnable(this));
        }
        
    }
}
