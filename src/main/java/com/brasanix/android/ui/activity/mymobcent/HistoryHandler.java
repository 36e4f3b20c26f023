/*
 * Turns message codes from the history screen's threads and listeners into calls on the activity's
 * static UI helpers, run on this handler's thread. Code 2 hides loading and 3 shows it, 4 and 6
 * both create the adapter, and 5 updates it. Any other code is ignored.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.os.Handler;
import android.os.Message;

/**
 * Handler for history screen UI updates.
 */
final class HistoryHandler extends Handler {
	private MyBrasaNixDownloadHistoryActivity activity;

	HistoryHandler(MyBrasaNixDownloadHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(Message msg) {
		if (msg.what == 2) {
			MyBrasaNixDownloadHistoryActivity.hideLoading(activity);
		} else if (msg.what == 3) {
			MyBrasaNixDownloadHistoryActivity.showLoading(activity);		
		} else if (msg.what == 4 || msg.what == 6) {
			MyBrasaNixDownloadHistoryActivity.createAdapter(activity);
		} else if (msg.what == 5) {
			MyBrasaNixDownloadHistoryActivity.updateAdapter(activity);
		}
	}
}
