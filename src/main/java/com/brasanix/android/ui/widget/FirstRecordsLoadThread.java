package com.brasanix.android.ui.widget;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ItemRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;

/**
 * Fetches the first page of the owner's conversation off the UI thread, then shows it.
 */
final class FirstRecordsLoadThread extends Thread {

	private ChatHistoryDialog owner;

	FirstRecordsLoadThread(ChatHistoryDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ApiService snsService = new ApiServiceImpl(owner.activity);
		ItemRemoteSource data = new ItemRemoteSource(owner.activity);
		owner.records = data.getPrivateMessages(snsService.getUserId(), owner.conversationId, 1, 20);
		owner.loadRecords();
	}
}
