/*
 * Task that swaps the owner's waiting text to the no-data string resource and makes it visible,
 * leaving the progress bar as it is.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

import com.brasanix.android.R;

final class NoDataRunnable implements Runnable {

	private ChatHistoryDialog owner;
	
	NoDataRunnable(ChatHistoryDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		owner.waitingText.setText(R.string.no_such_data);
    	owner.waitingText.setVisibility(View.VISIBLE);
	}
}
