/*
 * Sends the remove-favorite request in the background. A start toast is posted before the call and
 * the result runnable after it, both through params.handler.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.heartbeat.SnsApiClient;

final class CancelFavoriteRequestThread extends Thread
{
    final CancelFavoriteParams params;
    
    CancelFavoriteRequestThread(CancelFavoriteParams params) {
        this.params = params;
    }
    
    @Override
    public final void run() {
        this.params.handler.post(new CancelFavoriteStartRunnable(this));
        final SnsApiClient snsApiClient = new SnsApiClient(this.params.activity);
        // This call blocks the thread until the reply comes back; itemId and type come from
        // params.
        final String result = snsApiClient.removeFavoriteStatus(this.params.itemId, this.params.type);
       
        
        this.params.handler.post(new CancelFavoriteRequestResultRunnable(this, result));
    }
}
