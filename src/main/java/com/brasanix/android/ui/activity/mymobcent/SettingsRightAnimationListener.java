/*
 * Completes the settings cursor's move to the right tab. The left cursor is highlighted while it
 * slides, then gets its normal background and hides as the right cursor shows. Unlike the left-tab
 * listener it triggers no reload, because SettingsRightTabClick changes the panels by messages
 * instead.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

/**
 * Animation listener for right tab on settings screen.
 */
final class SettingsRightAnimationListener implements Animation.AnimationListener {
	
	private SettingsRightTabClick owner;

	SettingsRightAnimationListener(SettingsRightTabClick owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar3_n);
		owner.activity.rightCursorButton.setVisibility(View.VISIBLE);
		owner.activity.leftCursorButton.setVisibility(View.INVISIBLE);		
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar3_h);
	}
}
