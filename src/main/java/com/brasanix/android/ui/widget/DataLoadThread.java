package com.brasanix.android.ui.widget;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.DownloadStore;
import com.brasanix.android.heartbeat.ItemRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of chat records for the owner's conversation on a background thread and merges it
 * into owner.records.
 */
final class DataLoadThread extends Thread {

	private ChatHistoryDialog owner;
	private final int mode;
	private final int pageSize;

	DataLoadThread(ChatHistoryDialog owner, int mode, int pageSize) {
		this.owner = owner;
		this.mode = mode;
		this.pageSize = pageSize;
	}
	
	@Override
	public final void run() {
		// mode 1 starts over with an empty list
		if (mode == 1)
		{
			// records can still be null before the first load.
			if(owner.records != null) {
				owner.records.clear();
			}
			owner.loadRecords();
			owner.showLoading();
		}
		final ApiService service = new ApiServiceImpl(owner.activity);
		final DownloadStore store = new ItemRemoteSource(owner.activity);
		final List tempList = new ArrayList();
		List newRecords = store.getPrivateMessages(service.getUserId(), owner.conversationId, mode, pageSize);
		tempList.addAll(newRecords);
		// A non-empty page replaces the list only in mode 1. Other modes append to the existing
		// list.
		if (tempList.size() > 0 && mode == 1)
		{
			owner.releaseAdapter();
			owner.records = tempList;
		}
		else if (tempList.size() > 0)
		{
			// The last record is dropped before appending. With 20 records and 10 fetched, the
			// list ends at 29.
			owner.records.remove(owner.records.size() - 1);
			owner.records.addAll(tempList);
		}
		else if (owner.records.size() > 0)
		{
			// The last record is dropped even when nothing new arrived.
			owner.records.remove(owner.records.size() - 1);
		}
		owner.loadRecords();
	}
}
