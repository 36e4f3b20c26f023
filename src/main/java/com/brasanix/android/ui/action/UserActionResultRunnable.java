/*
 * Reports whether UserActionThread queued the status. Failure shows a retry tip; success starts
 * the activity's publish queue before showing a tip that the item is queued.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class UserActionResultRunnable implements Runnable
{
    private UserActionThread thread;

		
	private final boolean success;
    
    UserActionResultRunnable(UserActionThread userThread, boolean succ) {
        this.thread = userThread;
        this.success = succ;
    }

    public final void run() {
        if(!success) {
        	new TipView(thread.callback.activity, "发送失败，请重试!", 0, 
        			2, thread.callback.activity.mainFrame).show();
        } else {
        	thread.callback.activity.startPublishQueue();
        	new TipView(thread.callback.activity, "已成功进入发送队列!", 1, 
        			1, thread.callback.activity.mainFrame).show();
        }
    }
}
