/*
 * Completes the settings cursor's move to the left tab. The right cursor is highlighted during the
 * slide. At the end it gets its normal background and hides as the left cursor shows. loadSettings
 * runs afterwards through DelayedRefreshRunnable.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

/**
 * Animation listener for left tab on settings screen.
 */
final class SettingsLeftAnimationListener implements Animation.AnimationListener {

	final SettingsLeftTabClick owner;

	SettingsLeftAnimationListener(SettingsLeftTabClick owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar3_n);
		owner.activity.leftCursorButton.setVisibility(View.VISIBLE);
		owner.activity.rightCursorButton.setVisibility(View.INVISIBLE);
		// The reload is posted 10 ms later on the activity's handler. DelayedRefreshRunnable
		// reaches the activity through this listener's package-visible owner field.
		owner.activity.handler.postDelayed(new DelayedRefreshRunnable(this), 10L);
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		owner.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar3_h);
	}
}
