/*
 * Finishes a move of the history cursor onto the middle tab, whose id is 2. At start the cursor
 * that is leaving gets its highlighted background: the left one for tab 3, the right one for tab
 * 4. At end the middle cursor shows, and the leaving cursor gets its normal background and hides.
 * Then selectedTab becomes 2 and the history reloads.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

/**
 * Animation listener for middle tab.
 */
final class HistoryAnimationListener implements Animation.AnimationListener {
	
	private HistoryTabClickListener owner;

	HistoryAnimationListener(HistoryTabClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		owner.activity.middleCursorButton.setVisibility(View.VISIBLE);
		if (owner.activity.selectedTab == 3) {
			owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar2_n);
			owner.activity.leftCursorButton.setVisibility(View.INVISIBLE);			
		} else if (owner.activity.selectedTab == 4) {
			owner.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar2_n);
			owner.activity.rightCursorButton.setVisibility(View.INVISIBLE);
		}
		// selectedTab is set before reloadHistory because both load threads pass it to getMyApps.
		owner.activity.selectedTab = 2;
		owner.activity.reloadHistory();
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public final void onAnimationStart(Animation animation) {
		if (owner.activity.selectedTab == 3) {
			owner.activity.leftCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
		} else if (owner.activity.selectedTab == 4) {
			owner.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar2_h);
		}
	}
}
