/*
 * Fetches another page for the life list and merges it into lifeItems in place. It then posts a
 * list update every time, even after a failed fetch.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

import java.util.ArrayList;
import java.util.List;

final class ListMoreLoadThread extends Thread {

	private LBSLifeListActivity activity;

	private final int startIndex;
	
	private final int count;
	
	ListMoreLoadThread(LBSLifeListActivity activity, final int startIndex, final int count){
		this.activity = activity;
		this.startIndex = startIndex;
		this.count = count;
	}

	@Override
	public final void run() {
		int total = 0;
		
		if(SharedInstanceHolder.sharedService != null){
			total = SharedInstanceHolder.sharedService.getCount();
		}

		List additionalItems = new ArrayList<>();
		
		try {
			ApiResult result = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);
			additionalItems.addAll(new LbsRemoteSource(activity).getLbsList(result.getStatus(), result.getExtra(),
					result.getCode(), result.getMessage(), activity.lifeId, total, startIndex, count));
		} catch (Exception e) {
			e.printStackTrace();
			// Clearing the list sends any failure down the empty-page path below.
			additionalItems.clear();
		}

		// The last entry is dropped before appending, so 11 items plus 10 fetched gives 20. An
		// empty page still drops it when the list is non-empty. Unlike EventsMoreLoadThread, this
		// changes lifeItems itself rather than a copy.
		if (additionalItems.size() > 0) {
			activity.lifeItems.remove(activity.lifeItems.size() - 1);
			activity.lifeItems.addAll(additionalItems);
		} else if (activity.lifeItems.size() > 0){
			activity.lifeItems.remove(activity.lifeItems.size() - 1);
		}

		LBSLifeListActivity.postListUpdate(activity);
	}
}
