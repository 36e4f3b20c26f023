/*
 * Task that hides all fifteen views of a friend row's action area, including the table layout, the
 * four icon-text-layout button groups, and the gender and level images. It sets each to INVISIBLE
 * rather than GONE, so the hidden views keep their space.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.activity.friend.item.FriendItemViews;

final class FriendHideRunnable implements Runnable {
	
	private UserListAdapter owner;
	private final FriendItemViews holder;
	
	FriendHideRunnable(UserListAdapter owner, FriendItemViews holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void run() {
		// The table layout's visibility is what FriendToggleListener reads to decide whether the
		// action box is open, so it must be hidden together with the rest.
		holder.getTableLayout().setVisibility(View.INVISIBLE);
		holder.getVipImage().setVisibility(View.INVISIBLE);
		holder.getDateText().setVisibility(View.INVISIBLE);
		holder.getTopLayout().setVisibility(View.INVISIBLE);
		holder.getMedalImage().setVisibility(View.INVISIBLE);
		holder.getTitleText().setVisibility(View.INVISIBLE);
		holder.getMiddleLayout().setVisibility(View.INVISIBLE);
		holder.getPhotoImage().setVisibility(View.INVISIBLE);
		holder.getTypeText().setVisibility(View.INVISIBLE);
		holder.getBottomLayout().setVisibility(View.INVISIBLE);
		holder.getActionImage().setVisibility(View.INVISIBLE);
		holder.getFooterLayout().setVisibility(View.INVISIBLE);
		holder.getStatusText().setVisibility(View.INVISIBLE);
		holder.getGenderImage().setVisibility(View.INVISIBLE);
		holder.getLevelImage().setVisibility(View.INVISIBLE);
	}
}
