/*
 * Loads the first page of nearby users on a background thread. It reads the device location
 * through LocationHelper and passes the four location fields, together with the user id, to
 * getNearbyUsers. The result is stored in friendList and a list update is posted.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;

final class EventsLoadThread extends Thread {
	
	private LBSFriendsEventsActivity activity;
	
	private final int page;
	
	private final int pageSize;
	
	EventsLoadThread(LBSFriendsEventsActivity activity){
		this.activity = activity;
		this.page = 1;
		this.pageSize = 10;
	}

	@Override
	public final void run() {
		try {
			ApiResult result = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);

			ApiService apiService = new ApiServiceImpl(activity);
			activity.friendList = apiService.getNearbyUsers(result.getStatus(), result.getExtra(), result.getCode(),
					result.getMessage(), apiService.getUserId(), page, pageSize);

			// A null or empty result runs hideWaitViews then showNoDataDelayed, and the friends
			// view is left as it was.
			if (activity.friendList != null && activity.friendList.size() > 0) {
				LBSFriendsEventsActivity.postListUpdate(activity);
			} else {
	   			activity.hideWaitViews();
	   			activity.showNoDataDelayed();
			}
		} catch (Exception ex) {
			// An exception from either the location lookup or the request ends in the same no-data
			// display as an empty list.
			ex.printStackTrace();
			activity.hideWaitViews();
			activity.showNoDataDelayed();
		}
	}
}
