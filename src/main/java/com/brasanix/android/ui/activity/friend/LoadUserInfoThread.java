/*
 * Loads the profile for UserHomeActivity on a background thread when none is set yet. It then
 * sends the handler messages that hide progress and show and bind that profile.
 */
package com.brasanix.android.ui.activity.friend;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class LoadUserInfoThread extends Thread {

	final UserHomeActivity activity;

	LoadUserInfoThread(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			// A profile already present is not fetched again; only the messages below are sent.
			if (activity.userInfo == null) {
				ApiService snsService = new ApiServiceImpl(
						activity);
				activity.userInfo = snsService.getUserHome(
						activity.loginUserId, activity.targetUserId);
				activity.handler.post(new SetHomeTitleRunnable(this));
			}
			// Message 3 hides the progress even if the fetch returned null; messages 6 and 8 follow
			// only for a loaded profile.
			activity.handler
					.sendEmptyMessage(3);
			if (activity.userInfo != null) {
				activity.pageType = 1;
				activity.handler.sendEmptyMessage(6);
				activity.handler.sendEmptyMessage(8);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
