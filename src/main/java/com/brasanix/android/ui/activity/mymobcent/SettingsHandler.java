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
			MyBrasaNixSettingsActivity.access$000(activity);
		} else if (msg.what == 2) {
			MyBrasaNixSettingsActivity.access$200(activity);
		} else if (msg.what == 3) {
			MyBrasaNixSettingsActivity.access$300(activity);
		} else if (msg.what == 4) {
			MyBrasaNixSettingsActivity.access$400(activity);
		} else if (msg.what == 5) {
			MyBrasaNixSettingsActivity.access$500(activity);
		} else if (msg.what == 6) {
			MyBrasaNixSettingsActivity.access$600(activity);
		}
	}
}
