/*
 * Listens to the 200 ms fade-out started by fadeOutButtons and, when it ends, posts a
 * HideRowViewsRunnable on the adapter's handler so the row's action views are hidden after the
 * fade.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.animation.Animation;

import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class HideAnimationListener implements Animation.AnimationListener {

	private final MicroblogItemHolder holder;
	private PrivateMsgListAdapter adapter;

	HideAnimationListener(PrivateMsgListAdapter adapter, MicroblogItemHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	public void onAnimationEnd(Animation animation) {
		// Posting defers the hiding until after this animation callback has returned.
		adapter.handler.post(new HideRowViewsRunnable(adapter, holder));
	}

	public void onAnimationRepeat(Animation animation) {
		// ignore
	}

	public void onAnimationStart(Animation animation) {
		// ignore
	}

}
