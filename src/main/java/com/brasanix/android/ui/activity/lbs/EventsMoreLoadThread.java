/*
 * Appends the next page to one of two lists, chosen by menuType: 101 loads nearby users into
 * friendList, 103 loads local events into eventList, and any other value does nothing. Each branch
 * builds a copy of the current list, merges into the copy, assigns it back to the field and then
 * posts the matching update, so the adapter receives a new list object.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;

import java.util.ArrayList;
import java.util.List;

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
		// The caller's startIndex and pageSize go straight into the request.
		if (activity.menuType == 101) {
			List additionalItems = new ArrayList<>();
			ApiResult result = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);
			
			ApiService service = new ApiServiceImpl(activity);
			additionalItems.addAll(service.getNearbyUsers(result.getStatus(), 
					result.getExtra(), result.getCode(), result.getMessage(), service.getUserId(), startIndex, pageSize));

			// The tail entry of a copy is dropped before appending, e.g. 11 items plus 10 new gives
			// 20. An empty page still drops it when the list is non-empty. The copy reaches the
			// adapter on the screen's thread.
			List friends = new ArrayList(activity.friendList);
			if (additionalItems.size() > 0) {
				friends.remove(friends.size() - 1);
				friends.addAll(additionalItems);
			} else if (friends.size() > 0){
				friends.remove(friends.size() - 1);
			}
			activity.friendList = friends;

			LBSFriendsEventsActivity.postListUpdate(activity);
		} else if (activity.menuType == 103) {
			// A null page from getLocalEvents takes the same path as an empty one because of the
			// check below.
			ApiService service = new ApiServiceImpl(activity);
			List additionalItems = new SnsApiClient(activity).getLocalEvents(service.getUserId(), startIndex, pageSize);

			List events = new ArrayList(activity.eventList);
			if (additionalItems != null && additionalItems.size() > 0) {
				events.remove(events.size() - 1);
				events.addAll(additionalItems);
			} else if (events.size() > 0) {
				events.remove(events.size() - 1);
			}
			activity.eventList = events;
			
			// Events go through postListRefresh and users through postListUpdate, matching the
			// list each branch changed.
			LBSFriendsEventsActivity.postListRefresh(activity);
		}
	}
}
