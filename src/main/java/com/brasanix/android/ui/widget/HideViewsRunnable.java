/*
 * Task that hides the owner's progress bar and waiting text; INVISIBLE keeps their layout space,
 * unlike GONE.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class HideViewsRunnable implements Runnable {

	private ChatHistoryDialog owner;
	
	HideViewsRunnable(ChatHistoryDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
    	owner.progressBar.setVisibility(View.INVISIBLE);
    	owner.waitingText.setVisibility(View.INVISIBLE);
    }
}
