/*
 * Runs UserHomeActivity's UI updates on the handler's thread, one activity method per message
 * code. Codes 1 and 5 create the adapter, 2 refreshes it, 3 and 4 hide and show progress, 6 shows
 * the profile, 8 binds it and 7 updates the follow button. Any other code is ignored.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Handler;
import android.os.Message;

final class UserHomeHandler extends Handler {

	private UserHomeActivity activity;

	UserHomeHandler(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 1
				|| msg.what == 5) {
			activity.createAdapter();
		} else if (msg.what == 2) {
			activity.refreshAdapter();
		} else if (msg.what == 3) {
			activity.hideProgress();
		} else if (msg.what == 4) {
			activity.showProgress();
		} else if (msg.what == 7) {
			activity.updateFollowButton();
		} else if (msg.what == 6) {
			activity.showUserInfo();
		} else if (msg.what == 8) {
			activity.bindUserInfo();
		}
	}
}
