package com.brasanix.android.ui.widget;

import com.brasanix.android.ui.activity.model.LabeledRange;

/**
 * Passes the item's start to the holder's owner as the new location type.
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
		holder.owner.locationTypeChanged(item.getStart());
	}

}
