/*
 * Looks up the device location on a background thread and asks the LBS service to resolve it for
 * the current user. It stores the answer as SharedInstanceHolder.sharedService and posts
 * LocationFetchedRunnable to update the screen.
 */
package com.brasanix.android.ui.activity.lbs;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.LbsService;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

final class LocationFetchThread extends Thread {

	final LBSLifeTypeActivity activity;
	
	LocationFetchThread(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ApiService service = new ApiServiceImpl(activity);
			int userId = service.getUserId();
			LbsService lbsService = new LbsRemoteSource(activity);
			ApiResult result = LocationHelper.getLocationInfo(activity.locationManager, activity.telephonyManager);

			// The last argument here is false, while the tap-driven lookup in LocationThread
			// passes true.
			SharedInstanceHolder.sharedService = lbsService.fetchLocation(result.getStatus(), result.getExtra(),
					result.getCode(), result.getMessage(), userId, false);

			activity.mainHandler.post(new LocationFetchedRunnable(this));
		} catch (Exception ex) {
			// On any exception nothing is posted, so the screen is left in its loading state.
			ex.printStackTrace();
		}
	}
}
