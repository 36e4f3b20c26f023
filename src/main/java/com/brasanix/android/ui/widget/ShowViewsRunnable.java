/*
 * Counterpart of the hide task: it makes the owner's progress bar and waiting text visible again.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class ShowViewsRunnable implements Runnable {

	private ChatHistoryDialog owner;
	
	ShowViewsRunnable(ChatHistoryDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.progressBar.setVisibility(View.VISIBLE);
		owner.waitingText.setVisibility(View.VISIBLE);
    }
}
