/*
 * Fetches the first page of local events on a background thread and stores it in the activity's
 * eventList. A non-empty list triggers a list refresh; an empty list, a null result or an
 * exception all lead to the no-data display.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.ContentService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class EventsInitLoadThread extends Thread {

	private LBSFriendsEventsActivity activity;
	
	private final int page;
	
	private final int pageSize;
	
	EventsInitLoadThread(LBSFriendsEventsActivity activity){
		this.activity = activity;
		// The page is always 1 with 10 items; further pages are loaded by EventsMoreLoadThread.
		this.page = 1;
		this.pageSize = 10;
	}

	@Override
	public final void run() {
		try {
			ApiService service = new ApiServiceImpl(activity);
			ContentService forumService = new SnsApiClient(activity);
			
			activity.eventList = forumService.getLocalEvents(service.getUserId(), page, pageSize);

			// A null or empty result runs hideWaitViews then showNoDataDelayed, and the event view
			// is not updated.
			if (activity.eventList != null && activity.eventList.size() > 0) {
				LBSFriendsEventsActivity.postListRefresh(activity);
			} else {
	   			activity.hideWaitViews();
	   			activity.showNoDataDelayed();
			}
		} catch (Exception ex) {
			// Any exception, such as a failed request, ends in the same no-data path as an empty
			// result.
			ex.printStackTrace();
			activity.hideWaitViews();
			activity.showNoDataDelayed();
		}
	}

}
