/*
 * Reports an add-favorite reply as a TipView on the activity's mainFrame. Only the exact reply
 * "rs_succ" counts as success, and any other reply, null included, becomes the tip text.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.ui.widget.menu.TipView;

final class AddFavoriteResultRunnable implements Runnable
{
    private AddFavoriteThread thread;

		
	private final String message;
    
    AddFavoriteResultRunnable(AddFavoriteThread attentionThreadNoDeactivate, String addRequest) {
        this.thread = attentionThreadNoDeactivate;
        this.message = addRequest;
    }

    public final void run() {
        // The null check comes first, so a missing reply falls to the error branch instead of
        // throwing.
        if(this.message != null && this.message.equals("rs_succ")) {
        	new TipView(thread.request.activity, "收藏成功", 1, 
        			1, thread.request.activity.mainFrame).show();
        } else {
        	new TipView(thread.request.activity, message, 0, 
        			2, thread.request.activity.mainFrame).show();
        }
    }
}
