/*
 * Fetches a further page of history off the UI thread for the selected tab. It merges the page
 * into a copy of the activity's list, stores the copy and then calls notifyListLoaded.
 */
package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.ArrayList;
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
		// A copy is changed; message 5 hands it to the adapter on the screen's thread.
		final List items = new ArrayList(activity.historyItems);
		if (softs != null && softs.size() > 0) {
			// The last entry of the current list is dropped before the page is appended, so 11
			// entries plus a page of 10 give 20. This needs at least one entry, or remove(-1)
			// throws.
			items.remove(items.size() - 1);
			items.addAll(softs);
		} else {
			// With nothing fetched, the last entry is still dropped, guarded so that an empty list
			// stays empty.
			if (items.size() > 0) {
				items.remove(items.size() - 1);
			}
		}
		activity.historyItems = items;
		MyBrasaNixDownloadHistoryActivity.notifyListLoaded(activity);
	}
}
