package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Appends the next page to whichever list menuType selects, then redraws that view.
 */
final class EventsMoreLoadThread extends Thread {
	
	private LBSFriendsEventsActivity activity;
	
	private final int startIndex;
	
	private final int pageSize;
	
	EventsMoreLoadThread(LBSFriendsEventsActivity activity, final int startIndex, final int pageSize){
		this.activity = activity;
		this.startIndex = startIndex;
		this.pageSize = pageSize;
	}

	@Override
	public final void run() {
		// 101 pages the friend list by location, 103 pages the event list, and any other menuType
		// does nothing.
		if (activity.menuType == 101) {
			List additionalItems = new ArrayList<>();
			ApiResult result = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);
			
			ApiService service = new ApiServiceImpl(activity);
			additionalItems.addAll(service.getNearbyUsers(result.getStatus(), 
					result.getExtra(), result.getCode(), result.getMessage(), service.getUserId(), startIndex, pageSize));

			// The tail entry is dropped before appending, e.g. 11 items plus 10 new gives 20. An
			// empty page still drops it when the list is non-empty.
			if (additionalItems.size() > 0) {
				activity.friendList.remove(activity.friendList.size() - 1);
				activity.friendList.addAll(additionalItems);
			} else if (activity.friendList.size() > 0){
				activity.friendList.remove(activity.friendList.size() - 1);
			}

			LBSFriendsEventsActivity.postListUpdate(activity);
		} else if (activity.menuType == 103) {
			ApiService service = new ApiServiceImpl(activity);
			List additionalItems = new SnsApiClient(activity).getLocalEvents(service.getUserId(), startIndex, pageSize);

			// A null page is treated like an empty one.
			if (additionalItems != null && additionalItems.size() > 0) {
				activity.eventList.remove(activity.eventList.size() - 1);
				activity.eventList.addAll(additionalItems);
			} else if (activity.eventList.size() > 0) {
				activity.eventList.remove(activity.eventList.size() - 1);
			}
			
			LBSFriendsEventsActivity.postListRefresh(activity);
		}
	}
}
