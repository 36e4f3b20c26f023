/*
 * Shows the friend dialog's spinner and wait text; it is posted through the handler so it runs on
 * the views' thread.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class ShowLoadingTask implements Runnable {

	private FriendListDialog owner;
	
	ShowLoadingTask(FriendListDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void run() {
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.loadingTip.setVisibility(View.VISIBLE);
	}

}
