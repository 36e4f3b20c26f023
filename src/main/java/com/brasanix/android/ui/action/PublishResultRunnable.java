/*
 * Reports whether PublishThread queued the status. On failure it shows a retry tip and sets the
 * topic's sticky flag to true. On success it starts the activity's publish queue, then shows a tip
 * that the item is queued.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class PublishResultRunnable implements Runnable
{
    private PublishThread thread;

		
	private final boolean success;
    
    PublishResultRunnable(PublishThread publishThread, boolean succ) {
        this.thread = publishThread;
        this.success = succ;
    }

    public final void run() {
        if(!success) {
        	new TipView(thread.callback.activity, "发送失败，请重试!", 0, 
        			2, thread.callback.activity.mainFrame).show();
        	
        	thread.callback.topic.setSticky(true);
        } else {
        	thread.callback.activity.startPublishQueue();
        	new TipView(thread.callback.activity, "已成功进入发送队列!", 1, 
        			1, thread.callback.activity.mainFrame).show();
        }
    }
}
