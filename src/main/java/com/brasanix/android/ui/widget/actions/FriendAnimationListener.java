/*
 * Animation listener bound to one friend row. When the animation ends it passes the adapter and
 * that row's views to UserListAdapter.postHolderUpdate. The start and repeat callbacks do nothing,
 * so the follow-up work runs once, after the animation has finished.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.animation.Animation;

import com.brasanix.android.ui.activity.friend.item.FriendItemViews;

final class FriendAnimationListener implements Animation.AnimationListener {
	
	private UserListAdapter owner;
	private final FriendItemViews holder;
	
	FriendAnimationListener(UserListAdapter owner, FriendItemViews holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		UserListAdapter.postHolderUpdate(owner, holder);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
