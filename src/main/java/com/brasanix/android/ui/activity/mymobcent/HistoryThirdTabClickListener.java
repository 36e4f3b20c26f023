/*
 * Moves the history cursor onto the right tab, id 4. It shows loading, highlights the right label
 * and slides the current cursor right. HistoryLeftAnimationListener completes the switch when the
 * slide ends.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

/**
 * Click listener for right tab in history screen.
 */
final class HistoryThirdTabClickListener implements View.OnClickListener {

	final MyBrasaNixDownloadHistoryActivity activity;

	HistoryThirdTabClickListener(MyBrasaNixDownloadHistoryActivity activity) {
		this.activity = activity;	
	}

	@Override
	public final void onClick(View v) {
		activity.messageHandler.sendEmptyMessage(3);
		activity.softTab.setTextColor(activity.getResources().getColor(R.color.white));
		activity.gameTab.setTextColor(activity.getResources().getColor(R.color.white));
		activity.novelTab.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
		// From tab 3 the left cursor crosses two 88-pixel steps (176), and from tab 2 the middle
		// cursor moves one step (88). When tab 4 is already selected no cursor animates, so
		// nothing further happens.
		int places = 88;
		if (activity.selectedTab == 2) {
			places = 88;
		} else if (activity.selectedTab == 3) {
			places = 176;
		} else {
			places = 88;
		} 
		final TranslateAnimation animation = new TranslateAnimation(0F, places, 0F, 0F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(200L);
		animation.setFillAfter(false);
		animation.setAnimationListener(new HistoryLeftAnimationListener(this));
		if (activity.selectedTab == 3) {
			activity.leftCursorButton.startAnimation(animation);
		} else if (activity.selectedTab == 2) {
			activity.middleCursorButton.startAnimation(animation);
		}
	}
}
