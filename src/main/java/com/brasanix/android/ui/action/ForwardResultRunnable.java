/*
 * Shows the forward reply as a TipView on the activity's mainFrame. "rs_succ" gives a success tip,
 * and any other reply, null included, is shown as the error text.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class ForwardResultRunnable implements Runnable
{
    private ForwardThread thread;

	
	private final String result;
    
    ForwardResultRunnable(ForwardThread forwardThread, String result) {
        this.thread = forwardThread;
        this.result = result;
    }

    public final void run() {
        if(result != null && result.equals("rs_succ")) {
        	new TipView(thread.forward.activity, "转发成功!", 1, 
        			1, thread.forward.activity.mainFrame).show();
        } else {
        	new TipView(thread.forward.activity, result, 0, 
        			2, thread.forward.activity.mainFrame).show();
        }
    }
}
