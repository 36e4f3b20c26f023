/*
 * Forwards a status off the UI thread. It posts a progress toast, calls forwardStatus with the
 * current user id and statusId, then posts the reply runnable to the handler.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class ForwardThread extends Thread
{
    final ForwardRequest forward;
    
    ForwardThread(ForwardRequest forReq) {
        this.forward = forReq;
    }
    
    @Override
    public final void run() {
        this.forward.handler.post(new ForwardingToastRunnable(this));
        // ApiServiceImpl only supplies the user id here; the forward itself goes through
        // SnsApiClient.
        final ApiService snsApiClient = new ApiServiceImpl(this.forward.activity);
        final SnsApiClient snsApiClient2 = new SnsApiClient(this.forward.activity);
        final String result = snsApiClient2.forwardStatus(snsApiClient.getUserId(), this.forward.statusId);
        this.forward.handler.post(new ForwardResultRunnable(this, result));
    }
}
