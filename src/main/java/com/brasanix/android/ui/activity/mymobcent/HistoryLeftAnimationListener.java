/*
 * Finishes a move of the history cursor onto the right tab, id 4. At start the leaving cursor gets
 * its highlighted background: the left one for tab 3, the middle one for tab 2. At end the right
 * cursor shows, and the leaving cursor gets its normal background and hides. Then selectedTab
 * becomes 4 and the history reloads.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

/**
 * Animation listener for third from left tab.
 */
final class HistoryLeftAnimationListener implements Animation.AnimationListener {

	private HistoryThirdTabClickListener owner;

	HistoryLeftAnimationListener(HistoryThirdTabClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.rightCursorButton.setVisibility(View.VISIBLE);
		if (owner.activity.selectedTab == 3) {
			owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar2_n);
			owner.activity.leftCursorButton.setVisibility(View.INVISIBLE);
		} else if (owner.activity.selectedTab == 2) {
			owner.activity.middleCursorButton.setBackgroundResource(R.drawable.submenubar2_n);
			owner.activity.middleCursorButton.setVisibility(View.INVISIBLE);
		}
		owner.activity.selectedTab = 4;
		// reloadHistory runs after selectedTab changes, since the load threads read selectedTab
		// when they query getMyApps.
		owner.activity.reloadHistory();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {

	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (owner.activity.selectedTab == 3) {
			owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
		} else if (owner.activity.selectedTab == 2) {
			owner.activity.middleCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
		}
	}
}
