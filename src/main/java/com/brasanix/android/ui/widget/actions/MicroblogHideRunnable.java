/*
 * Task that hides the twelve action views of a message row: the picture table, three
 * picture-text-row groups, and pictures 4 and 5. It uses INVISIBLE so the row keeps its height
 * while the box is closed.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class MicroblogHideRunnable implements Runnable {
	
	private PrivateMsgListAdapter owner;
	private final MicroblogItemHolder holder;
	
	MicroblogHideRunnable(PrivateMsgListAdapter owner, MicroblogItemHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		// The picture table's visibility is the open/closed flag read by MicroblogToggleListener,
		// so it is hidden along with the rest.
		holder.getPictureTable().setVisibility(View.INVISIBLE);
		holder.getPicture1().setVisibility(View.INVISIBLE);
		holder.getExtraText1().setVisibility(View.INVISIBLE);
		holder.getRowOne().setVisibility(View.INVISIBLE);
		holder.getPicture2().setVisibility(View.INVISIBLE);
		holder.getExtraText2().setVisibility(View.INVISIBLE);
		holder.getRowTwo().setVisibility(View.INVISIBLE);
		holder.getPicture3().setVisibility(View.INVISIBLE);
		holder.getExtraText3().setVisibility(View.INVISIBLE);
		holder.getRowThree().setVisibility(View.INVISIBLE);
		holder.getPicture4().setVisibility(View.INVISIBLE);
		holder.getPicture5().setVisibility(View.INVISIBLE);
	}
}
