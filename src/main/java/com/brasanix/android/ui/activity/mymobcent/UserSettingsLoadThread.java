/*
 * Fetches the user's profile off the UI thread when the activity has none and caches its fields in
 * the database. It then sends the settings handler the messages that reveal the settings screen.
 */
package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

/**
 * Background thread for loading user settings.
 */
final class UserSettingsLoadThread extends Thread {

	private MyBrasaNixSettingsActivity activity;

	UserSettingsLoadThread(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			if (activity.userInfo == null) {
				final ApiService service = new ApiServiceImpl(activity);
				activity.userInfo = service.getProfile(service.getUserId());
				// Fields are cached only for a profile whose topic id is positive. The gender code
				// string maps "0" to 0, "1" to 1 and anything else to 2.
				if (activity.userInfo != null && activity.userInfo.getTopicId() > 0) {
					final BrasanixDbManager store = BrasanixDbManager.getInstance(activity);
					store.savePhoto(activity.userInfo.getLastReplyTime());
					store.saveNickName(activity.userInfo.getForumName());
					store.saveBirthDay(activity.userInfo.getBoardName());
					store.saveUserGender(activity.userInfo.getContent().equals("0") ?  0 :
						(activity.userInfo.getContent().equals("1") ?  1 : 2));
				}
			}
			// Messages 2, 5 and 1 hide loading, hide the password fields and show the settings. An
			// exception jumps to the catch and skips all three.
			activity.handler.sendEmptyMessage(2);
			activity.handler.sendEmptyMessage(5);
			activity.handler.sendEmptyMessage(1);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
