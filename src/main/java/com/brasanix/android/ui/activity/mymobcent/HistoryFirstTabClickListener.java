/*
 * Moves the history cursor onto the first tab, id 3. It sends message 3, which HistoryHandler
 * turns into showing loading, and highlights the first tab's label. It then slides the current
 * cursor left, and HistoryTabAnimationListener completes the switch when the slide ends.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

/**
 * Click listener for leftmost tab in history screen.
 */
final class HistoryFirstTabClickListener implements View.OnClickListener {

	final MyBrasaNixDownloadHistoryActivity activity;

	HistoryFirstTabClickListener(MyBrasaNixDownloadHistoryActivity activity) {
		this.activity = activity;	
	}

	@Override
	public final void onClick(View v) {
		activity.messageHandler.sendEmptyMessage(3);
		activity.softTab.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
		activity.gameTab.setTextColor(activity.getResources().getColor(R.color.white));
		activity.novelTab.setTextColor(activity.getResources().getColor(R.color.white));
		int places = -88;
		// Each tab step is 88 pixels. From tab 4 the right cursor travels two steps (-176); from
		// any other tab the middle cursor moves one step (-88).
		if (activity.selectedTab == 4) {
			places = -176;
		} else {
			places = -88;
		}
		final TranslateAnimation animation = new TranslateAnimation(0F, places, 0F, 0F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(200L);
		// Without fill-after the cursor springs back when the slide ends, so the end listener
		// hides it and shows the first tab's cursor instead.
		animation.setFillAfter(false);
		animation.setAnimationListener(new HistoryTabAnimationListener(this));
		if (activity.selectedTab == 4) {
			activity.rightCursorButton.startAnimation(animation);
		} else {
			activity.middleCursorButton.startAnimation(animation);
		}
	}
}
