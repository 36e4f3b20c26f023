/*
 * Builds the download list adapter once from the active, pending and completed lists, appended in
 * that order. The same instance goes to both the status receiver and the list view.
 */
package com.brasanix.android.ui.activity.mymobcent;

import com.brasanix.android.ui.activity.mymobcent.download.DownloadListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loader that creates and binds a download list adapter to the activity UI.
 */
final class DownloadsAdapterLoader implements Runnable {

	private MyBrasaNixDownloadsActivity activity;

	DownloadsAdapterLoader(MyBrasaNixDownloadsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// A non-null adapter means the binding already happened, so later runs do nothing and keep
		// the items first bound.
		if (activity.adapter == null) {
			final List items = new ArrayList();
			items.addAll(activity.downloadList);
			items.addAll(activity.pendingList);
			items.addAll(activity.completedList);
			activity.adapter = new DownloadListAdapter(activity, items);
			
			activity.statusReceiver.setAdapter(activity.adapter);
			activity.downloadListView.setAdapter(activity.adapter);
		}
	}
}
