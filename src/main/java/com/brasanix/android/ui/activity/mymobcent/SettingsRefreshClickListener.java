/*
 * Opens the birthday dialog on the settings screen when clicked, delegating to the activity's
 * static showBirthdayDialog.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;

/**
 * Click listener on the settings activity.
 */
final class SettingsRefreshClickListener implements View.OnClickListener {

	private MyBrasaNixSettingsActivity activity;
	
	SettingsRefreshClickListener(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {		
		MyBrasaNixSettingsActivity.showBirthdayDialog(activity);
	}
}
