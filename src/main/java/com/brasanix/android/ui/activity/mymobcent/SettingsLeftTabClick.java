/*
 * Switches the settings screen back to its left tab. Message 3 shows loading, the left label is
 * highlighted and the right cursor slides 140 pixels left. SettingsLeftAnimationListener swaps the
 * cursors and reloads the settings when the slide ends.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

/**
 * Click listener for left tab in settings tabs.
 */
final class SettingsLeftTabClick implements View.OnClickListener {

	final MyBrasaNixSettingsActivity activity;

	SettingsLeftTabClick(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;	
	}

	@Override
	public final void onClick(View v) {
		activity.handler.sendEmptyMessage(3);
		activity.leftItemText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
		activity.rightItemText.setTextColor(activity.getResources().getColor(R.color.white));
		final TranslateAnimation animation = new TranslateAnimation(0.0F, -140.0F, 0.0F, 0.0F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(200L);
		// Without fill-after the moved cursor returns to its start, so the end listener hides it
		// and shows the left cursor in its place.
		animation.setFillAfter(false);
		animation.setAnimationListener(new SettingsLeftAnimationListener(this));
		activity.rightCursorButton.startAnimation(animation);
	}
}
