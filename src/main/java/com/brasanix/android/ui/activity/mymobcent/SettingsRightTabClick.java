/*
 * Switches the settings screen to its right tab. It highlights the right label and slides the left
 * cursor 140 pixels right, with SettingsRightAnimationListener swapping the cursors at the end. It
 * also queues the panel changes.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

/**
 * Click listener for right tab in settings tabs.
 */
final class SettingsRightTabClick implements View.OnClickListener {

	final MyBrasaNixSettingsActivity activity;

	SettingsRightTabClick(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;	
	}

	@Override
	public final void onClick(View v) {
		activity.leftItemText.setTextColor(activity.getResources().getColor(R.color.white));
		activity.rightItemText.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
		final TranslateAnimation animation = new TranslateAnimation(0.0F, 140F, 0.0F, 0.0F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(200L);
		animation.setFillAfter(false);
		animation.setAnimationListener(new SettingsRightAnimationListener(this));
		activity.leftCursorButton.startAnimation(animation);
		// Messages 2, 4 and 6 are queued in that order, and SettingsHandler turns them into hiding
		// loading, hiding the settings and showing the password fields. They do not wait for the
		// slide to finish.
		activity.handler.sendEmptyMessage(2);
		activity.handler.sendEmptyMessage(4);
		activity.handler.sendEmptyMessage(6);
	}
}
