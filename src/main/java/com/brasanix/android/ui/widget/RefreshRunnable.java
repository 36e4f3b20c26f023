/*
 * Task that builds the owner's adapter when none exists yet, and on later runs refreshes the
 * existing adapter instead.
 */
package com.brasanix.android.ui.widget;

final class RefreshRunnable implements Runnable {
	
	private ChatHistoryDialog owner;
	
	RefreshRunnable(ChatHistoryDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void run() {
		if (owner.adapter == null) {
			owner.initAdapter();
		} else {
			owner.refreshAdapter();
		}
	}
}
