package com.brasanix.android.ui.activity;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.util.DeviceInfo;

/**
 * Reads the stored login off the UI thread. With auto login on, the stored account logs in again
 * the way LoginThread does; the welcome screen then goes home (target page 1), otherwise to the
 * login screen (target page 2).
 */
final class LoginCheckThread extends Thread {
	private WelcomeActivity activity;

	LoginCheckThread(WelcomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		ApiService service = new ApiServiceImpl(activity);
		PublishItem user = service.getUserInfo();
		String account = user.getTaskId();
		String password = user.getTitle();
		boolean loggedIn = false;
		if (service.isLoggedIn() && account != null && password != null) {
			loggedIn = service.login(-1,
					account.indexOf("@")>=0?"-1":account,
					account.indexOf("@")==-1?"-1":account,
					password, DeviceInfo.getUserAgent(),
					DeviceInfo.getSubscriberId(activity),
					DeviceInfo.getDeviceId(activity),
					BrasanixDbManager.getInstance(activity).isSavePwd(), true,
					"false");
		}
		activity.targetPage = loggedIn ? 1 : 2;
	}
}
