package com.brasanix.android.ui.activity.friend;

import java.util.List;

final class LoadMoreThread extends Thread {

	private UserHomeActivity activity;
	private final int page;
	private final int pageSize;

	LoadMoreThread(UserHomeActivity activity, int page, int pageSize) {
		this.activity = activity;
		this.page = page;
		this.pageSize = pageSize;
	}

	@Override
	public final void run() {
		// Each branch drops the list's last entry before appending a page. An empty or null page
		// still removes that entry if the list has one. Page types other than 2 to 5 do nothing.
		if (activity.pageType == 3 || activity.pageType == 2) {
			List newList = activity
					.loadUserList(page, pageSize);
			if (newList != null && newList.size() > 0) {
				activity.userList.remove(activity.userList.size() - 1);
				activity.userList.addAll(newList);
			} else if (activity.userList.size() > 0) {
				activity.userList.remove(activity.userList.size() - 1);
			}
			// The lists are changed on this background thread before the list view is refreshed.
			activity.notifyListLoaded();
		} else if (activity.pageType == 5 || activity.pageType == 4) {
			List microblogList = activity.loadMicroblogList(page,
					pageSize);
			if (microblogList != null && microblogList.size() > 0) {
				activity.microblogList
						.remove(activity.microblogList.size() - 1);
				activity.microblogList.addAll(microblogList);
			} else if (activity.microblogList.size() > 0) {
				activity.microblogList
						.remove(activity.microblogList.size() - 1);
			}
			activity.notifyListLoaded();
		}
	}
}
