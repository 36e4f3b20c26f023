/*
 * Click handler that toggles the action box of one friend row. An open box is closed with a fade,
 * and a closed box is opened for the friend captured when the listener was made.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.friend.item.FriendItemViews;

final class FriendToggleListener implements View.OnClickListener {

	private UserListAdapter owner;
	private final FriendItemViews holder;
	private final TopicDetail friend;

	FriendToggleListener(UserListAdapter owner, FriendItemViews holder, TopicDetail friend) {
		this.owner = owner;
		this.holder = holder;
		this.friend = friend;
	}

	@Override
	public final void onClick(View v) {
		// A visible table layout means the box is open. The adapter's selection is cleared before
		// the fade-out starts; otherwise the box is shown for this friend.
		if (holder.getTableLayout().getVisibility() == View.VISIBLE) {
			UserListAdapter.clearSelectedHolder(owner);
			owner.fadeOutHolder(holder);
		} else {
			UserListAdapter.showActionBox(owner, holder, friend);
		}
	}
}
