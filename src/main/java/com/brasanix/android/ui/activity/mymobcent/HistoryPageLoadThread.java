package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.List;

/**
 * Background thread that loads a further page of history data.
 */
final class HistoryPageLoadThread extends Thread {

	private MyBrasaNixDownloadHistoryActivity activity;
	private final int pageIndex;
	private final int pageSize;

	HistoryPageLoadThread(MyBrasaNixDownloadHistoryActivity activity, int pageIndex, int pageSize) {
		this.activity = activity;
		this.pageIndex = pageIndex;
		this.pageSize = pageSize;
	}

	@Override
	public final void run() {
		final ApiService service = new ApiServiceImpl(activity);
		final List softs = new AppRemoteSource(activity).getMyApps(service.getUserId(), 
				activity.selectedTab, pageIndex, pageSize);
		if (softs != null && softs.size() > 0) {
			activity.historyItems.remove(activity.historyItems.size() - 1);
			activity.historyItems.addAll(softs);
		} else {
			if (activity.historyItems.size() > 0) {
				activity.historyItems.remove(activity.historyItems.size() - 1);
			}
		}
		MyBrasaNixDownloadHistoryActivity.notifyListLoaded(activity);
	}
}
