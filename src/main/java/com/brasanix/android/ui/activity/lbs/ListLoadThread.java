/*
 * Loads the first page of the life list on a background thread. It uses the device location and
 * the count held in SharedInstanceHolder, stores the result in lifeItems and posts a list update.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.LbsService;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

final class ListLoadThread extends Thread {
	
	private LBSLifeListActivity activity;

	private final int startIndex;
	
	private final int step;
	
	private final int pageSize;
	
	ListLoadThread(LBSLifeListActivity activity, final int startIndex){
		this.activity = activity;
		this.startIndex = startIndex;
		// step is fixed at 1 and pageSize at 10; only startIndex comes from the caller.
		this.step = 1;
		this.pageSize = 10;
	}

	@Override
	public final void run() {
		try {
			// total stays 0 while no shared location holder exists.
			int total = 0;
			
			if(SharedInstanceHolder.sharedService != null){
				total = SharedInstanceHolder.sharedService.getCount();
			}

			ApiResult result = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);
			LbsService lbsService = new LbsRemoteSource(activity);

			activity.lifeItems = lbsService.getLbsList(result.getStatus(), result.getExtra(),
					result.getCode(), result.getMessage(), startIndex, total, step, pageSize);

			// A null or empty result runs hideWaitViews and then showNoDataDelayed, and the list
			// view is not updated.
			if (activity.lifeItems != null && activity.lifeItems.size() > 0) {
				LBSLifeListActivity.postListUpdate(activity);
			} else {
	   			activity.hideWaitViews();
	   			activity.showNoDataDelayed();
			}
		} catch (Exception ex) {
			// An exception is only printed, so the wait views are left as they were.
			ex.printStackTrace();
		}
	}
}
