/*
 * Frame callback that fetches the current user's info and, when its task id equals its user id,
 * calls onDefaultUserName on the home activity reached through the HomeRefreshRunnable.
 */
package com.brasanix.android.ui.activity;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.Startable;

final class UserInfoCallback implements Startable {
	private HomeRefreshRunnable activity;

	UserInfoCallback(HomeRefreshRunnable activity) {
		this.activity = activity;
	}

	@Override
	public final void execute() {
		ApiServiceImpl snsService = new ApiServiceImpl(activity.activity);
		PublishItem user = snsService.getUserInfo();
		if (user.getTaskId().equals(user.getUserId()))
		{
			BrasaNixHomeActivity.onDefaultUserName(activity.activity);
		}

	}
}
