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
		// mode 1 starts over with an empty list in place of the shown one. The shown list is never
		// changed here: RefreshRunnable hands each new list to the adapter on the screen's thread.
		if (mode == 1)
		{
			owner.records = new ArrayList();
			owner.loadRecords();
			owner.showLoading();
		}
		final ApiService service = new ApiServiceImpl(owner.activity);
		final DownloadStore store = new ItemRemoteSource(owner.activity);
		final List tempList = new ArrayList();
		List newRecords = store.getPrivateMessages(service.getUserId(), owner.conversationId, mode, pageSize);
		tempList.addAll(newRecords);
		// A non-empty page replaces the list only in mode 1. Other modes append to a copy of the
		// existing list.
		List records = new ArrayList(owner.records);
		if (tempList.size() > 0 && mode == 1)
		{
			owner.releaseAdapter();
			records = tempList;
		}
		else if (tempList.size() > 0)
		{
			// The last record is dropped before appending. With 20 records and 10 fetched, the
			// list ends at 29.
			records.remove(records.size() - 1);
			records.addAll(tempList);
		}
		else if (records.size() > 0)
		{
			// The last record is dropped even when nothing new arrived.
			records.remove(records.size() - 1);
		}
		owner.records = records;
		owner.loadRecords();
	}
}
