/*
 * Finishes a move of the history cursor onto the first tab, id 3. If the switch comes from tab 4
 * the right cursor is the one leaving; in every other case it is the middle cursor. At start that
 * cursor is highlighted. At end it gets its normal background and hides, and the left cursor
 * shows. Then selectedTab becomes 3 and the history reloads.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

/**
 * Animation listener for leftmost tab.
 */
final class HistoryTabAnimationListener implements Animation.AnimationListener {

	private HistoryFirstTabClickListener owner;

	HistoryTabAnimationListener(HistoryFirstTabClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.leftCursorButton.setVisibility(View.VISIBLE);
		if (owner.activity.selectedTab == 4) {
			owner.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar2_n);
			owner.activity.rightCursorButton.setVisibility(View.INVISIBLE);
		} else {
			owner.activity.middleCursorButton.setBackgroundResource(R.drawable.submenubar2_n);
			owner.activity.middleCursorButton.setVisibility(View.INVISIBLE);
		}
		owner.activity.selectedTab = 3;
		owner.activity.reloadHistory();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (owner.activity.selectedTab == 4) {
			owner.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
		} else {
			owner.activity.middleCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
		}
	}
}
