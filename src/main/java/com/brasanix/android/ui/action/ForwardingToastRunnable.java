/*
 * Posted before the forward request; shows a short toast on the forward's activity asking the user
 * to wait.
 */
package com.brasanix.android.ui.action;

import android.widget.Toast;

final class ForwardingToastRunnable implements Runnable
{
    private ForwardThread thread;
    
    ForwardingToastRunnable(final ForwardThread eThread) {
        this.thread = eThread;
    }
    
    public final void run() {
        Toast.makeText(this.thread.forward.activity, "转发中，请稍候……", Toast.LENGTH_SHORT).show();
    }
}
