/*
 * Animation listener bound to one private message row. When the animation ends it passes the
 * adapter and that row's holder to PrivateMsgListAdapter.postItemRefresh. Start and repeat are
 * ignored, so the refresh is queued once, after the animation has finished.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.animation.Animation;

import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class MicroblogAnimationListener implements Animation.AnimationListener {
	
	private PrivateMsgListAdapter owner;
	private final MicroblogItemHolder holder;
	
	MicroblogAnimationListener(PrivateMsgListAdapter owner, MicroblogItemHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		PrivateMsgListAdapter.postItemRefresh(owner, holder);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}
	
	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
