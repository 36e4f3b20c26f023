/*
 * Maps message codes from the settings screen's threads and listeners to the activity's static UI
 * helpers, run on this handler's thread. Codes 1 and 4 show and hide the settings, 2 and 3 hide
 * and show loading, and 5 and 6 hide and show the password fields. Any other code does nothing.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for settings screen UI updates.
 */
final class SettingsHandler extends Handler {
	private MyBrasaNixSettingsActivity activity;

	SettingsHandler(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1) {
			MyBrasaNixSettingsActivity.showSettings(activity);
		} else if (msg.what == 2) {
			MyBrasaNixSettingsActivity.hideLoading(activity);
		} else if (msg.what == 3) {
			MyBrasaNixSettingsActivity.showLoading(activity);
		} else if (msg.what == 4) {
			MyBrasaNixSettingsActivity.hideSettings(activity);
		} else if (msg.what == 5) {
			MyBrasaNixSettingsActivity.hidePasswordFields(activity);
		} else if (msg.what == 6) {
			MyBrasaNixSettingsActivity.showPasswordFields(activity);
		}
	}
}
