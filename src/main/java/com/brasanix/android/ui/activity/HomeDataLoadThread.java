/*
 * Background thread for the home screen: fetches home data for the current user when none is held
 * or a refresh is asked for, saves its forum name as nickname and last reply time as photo, then
 * notifies the activity. A HomeStartupTask is posted to the handler afterwards, even when loading
 * threw.
 */
package com.brasanix.android.ui.activity;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class HomeDataLoadThread extends Thread {
	final BrasaNixHomeActivity activity;
	private final boolean refresh;

	HomeDataLoadThread(BrasaNixHomeActivity activity, boolean refresh) {
		this.activity = activity;
		this.refresh = refresh;
	}

	@Override
	public final void run() {

		ApiService service = new ApiServiceImpl(
				activity);
		try {
			if (BrasaNixHomeActivity.homeData == null || refresh) {
				BrasaNixHomeActivity.homeData = service
						.getHome(service.getUserId());
				BrasanixDbManager.getInstance(activity).saveNickName(
						(BrasaNixHomeActivity.homeData).getForumName());
				BrasanixDbManager.getInstance(activity).savePhoto(
						(BrasaNixHomeActivity.homeData).getLastReplyTime());
			}
			BrasaNixHomeActivity.onHomeDataLoaded(activity);
		} catch (Exception e) {

			e.printStackTrace();
		}
		activity.handler.post(new HomeStartupTask(this, service));
	}
}
