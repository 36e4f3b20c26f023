/*
 * Hides the friend dialog's spinner and wait text; it is posted to the handler so it runs on the
 * views' thread.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class HideLoadingTask implements Runnable {

	private FriendListDialog owner;
	
	HideLoadingTask(FriendListDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void run() {
		owner.progressBar.setVisibility(View.INVISIBLE);
		owner.loadingTip.setVisibility(View.INVISIBLE);
	}

}
