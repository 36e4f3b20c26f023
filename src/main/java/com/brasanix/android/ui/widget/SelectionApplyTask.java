package com.brasanix.android.ui.widget;

import com.brasanix.android.ui.activity.model.LabeledRange;

/**
 * Loads the third level of places under the item's start into the holder's dialog.
 */
final class SelectionApplyTask implements Runnable {

	private final LabeledRange item;
	private LocationSelectedListener holder;
	
	SelectionApplyTask(LocationSelectedListener holder, LabeledRange item) {
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public void run() {
		holder.host.loadLevel3Places(item.getStart());
	}

}
