/*
 * Fetches one more page on a background thread and merges it into whichever UserHomeActivity list
 * the page type shows, then calls notifyListLoaded.
 */
package com.brasanix.android.ui.activity.friend;

import java.util.ArrayList;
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
		// Page types 2 and 3 extend userList, and 4 and 5 extend microblogList. Any other type
		// does nothing and sends no notification.
		if (activity.pageType == 3 || activity.pageType == 2) {
			List newList = activity
					.loadUserList(page, pageSize);
			List users = new ArrayList(activity.userList);
			if (newList != null && newList.size() > 0) {
				// The old last entry is dropped whether or not a page arrived. So 11 old entries
				// plus 10 new give 20, and with no new ones the list shrinks to 10.
				users.remove(users.size() - 1);
				users.addAll(newList);
			} else if (users.size() > 0) {
				users.remove(users.size() - 1);
			}
			// A copy is changed here; message 2 hands it to the adapter on the screen's thread.
			activity.userList = users;
			activity.notifyListLoaded();
		} else if (activity.pageType == 5 || activity.pageType == 4) {
			List microblogList = activity.loadMicroblogList(page,
					pageSize);
			List microblogs = new ArrayList(activity.microblogList);
			if (microblogList != null && microblogList.size() > 0) {
				microblogs.remove(microblogs.size() - 1);
				microblogs.addAll(microblogList);
			} else if (microblogs.size() > 0) {
				microblogs.remove(microblogs.size() - 1);
			}
			activity.microblogList = microblogs;
			activity.notifyListLoaded();
		}
	}
}
