/*
 * Applies the remove-favorite reply on the UI thread. On "rs_succ" it shows a tip, sets the label
 * back to the add-favorite string and calls clearMark; otherwise the reply itself is shown as an
 * error tip.
 */
package com.brasanix.android.ui.action;

import com.brasanix.android.R;
import com.brasanix.android.ui.widget.menu.TipView;

final class CancelFavoriteRequestResultRunnable implements Runnable
{
    private CancelFavoriteRequestThread thread;

		
	private final String message;
    
    CancelFavoriteRequestResultRunnable(CancelFavoriteRequestThread acfvThread, String msg) {
        this.thread = acfvThread;
        this.message = msg;
    }

    public final void run() {
    	// A null reply fails this check and reaches the error branch.
    	if(this.message != null && message.equals("rs_succ")) {
    		new TipView(thread.params.activity, "已取消收藏", 1, 
        			1, thread.params.activity.mainFrame).show();
			thread.params.activity.getFavoriteText().setText(R.string.add_mb_favorite);
			thread.params.activity.clearMark();
        } else {
        	new TipView(thread.params.activity, message,0, 
        			2, thread.params.activity.mainFrame).show();
        }
    }
}
