/*
 * Drives the cursor swap when the download screen's right tab is chosen. At the start of the slide
 * the left cursor gets its highlighted background. At the end it gets its normal background and
 * hides, and the right cursor shows. Messages are reloaded afterwards through PageRefreshRunnable.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

/**
 * Listener for tab animation in download history screen.
 */
final class DownloadTabAnimationListener implements Animation.AnimationListener {

	final RightTabClickListener owner;

	DownloadTabAnimationListener(RightTabClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar3_n);
		owner.activity.rightCursorButton.setVisibility(View.VISIBLE);
		owner.activity.leftCursorButton.setVisibility(View.INVISIBLE);
		// The reload runs 100 ms after the swap, queued on the right cursor's view.
		// PageRefreshRunnable reaches reloadMsgs through this listener's package-visible owner
		// field.
		owner.activity.rightCursorButton.postDelayed(new PageRefreshRunnable(this), 100);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {		
		owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar3_h);
	}
}
