/*
 * Logs in off the UI thread with the entered name, password, device identifiers and checkbox
 * choices. On success it dismisses the progress dialog, clears homeData so the home screen fetches
 * fresh data, opens BrasaNixHomeActivity and finishes this screen; on failure it dismisses the
 * dialog and calls postMessage with the name.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;

import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.util.DeviceInfo;

final class LoginThread extends Thread {
	private LoginRegActivity activity;
	private final String emailOrPassword;
	private final String password;
	private final boolean rememberPassword;
	private final boolean autoLogin;

	LoginThread(LoginRegActivity activity, String emailOrPassword,
			String password, boolean rememberPassword, boolean autoLogin) {
		this.activity = activity;
		this.emailOrPassword = emailOrPassword;
		this.password = password;
		this.rememberPassword = rememberPassword;
		this.autoLogin = autoLogin;
	}

	@Override
	public final void run() {
		if (new ApiServiceImpl(activity).login(-1,
				emailOrPassword.indexOf("@")>=0?"-1":emailOrPassword,
				emailOrPassword.indexOf("@")==-1?"-1":emailOrPassword,
				password, DeviceInfo.getUserAgent(),
						DeviceInfo.getSubscriberId(activity),
						DeviceInfo.getDeviceId(activity), rememberPassword, autoLogin,
						"false")) {
			activity.progressDialog.dismiss();
			BrasaNixHomeActivity.homeData = null;
			Intent intent = null;
				intent = new Intent(activity, BrasaNixHomeActivity.class);

			activity.startActivity(intent);
			activity.finish();
		} else {
			activity.progressDialog.dismiss();
			LoginRegActivity.postMessage(activity, emailOrPassword);
		}
	}
}
