/*
 * Loads the first page of ten history entries off the UI thread, passing selectedTab to getMyApps.
 * Loading is hidden in every outcome. A non-empty page becomes historyItems and triggers
 * notifyListLoaded. An empty or null page, or any exception, posts the no-data message.
 */
package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.List;

/**
 * Background thread for the initial load of data into the download history screen.
 */
final class HistoryInitialLoadThread extends Thread {
	private final int pageIndex;
	private final int pageSize;
	private MyBrasaNixDownloadHistoryActivity activity;

	HistoryInitialLoadThread(MyBrasaNixDownloadHistoryActivity activity) {
		this.activity = activity;
		pageIndex = 1;
		pageSize = 10;
	}

	@Override
	public final void run() {
		try {
			final ApiService service = new ApiServiceImpl(activity);
			final List softs = new AppRemoteSource(activity).getMyApps(service.getUserId(), 
					activity.selectedTab, pageIndex, pageSize);
			activity.messageHandler.sendEmptyMessage(2);
			if (softs != null && softs.size() > 0) {
				activity.historyItems = softs;
				MyBrasaNixDownloadHistoryActivity.notifyListLoaded(activity);				
			} else {
				// The message changes a view, so it is posted to the UI handler rather than set
				// from this thread.
				activity.getUiHandler().postDelayed(new NoDataMessageRunnable(activity), 100L);
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			activity.messageHandler.sendEmptyMessage(2);
			activity.getUiHandler().postDelayed(new NoDataMessageRunnable(activity), 100L);
		}		
	}
}
