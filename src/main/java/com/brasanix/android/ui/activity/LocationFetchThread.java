/*
 * Runs off the UI thread. It reads raw location data through LocationHelper and asks the LBS
 * remote source for the current user's address. It stores the result in
 * SharedInstanceHolder.sharedService, then posts LocationUpdateRunnable to the activity's handler
 * so the UI thread can act on it. The runnable is posted both after a lookup and after any
 * Exception.
 */
package com.brasanix.android.ui.activity;

import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.LbsService;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

/**
 * Looks up the user's address for the home screen. The result goes into the shared holder, which
 * the nearby places screens read too, and LocationUpdateRunnable shows it.
 */
final class LocationFetchThread extends Thread {
	/**
	 * Not private, because LocationUpdateRunnable is handed this thread rather than the activity.
	 */
	final BrasaNixHomeActivity activity;

	LocationFetchThread(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ApiService service = new ApiServiceImpl(activity);
			TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
			LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
			LbsService lbsService = new LbsRemoteSource(activity);
			// The status, extra, code and message of this result are passed unchanged as the
			// lookup's arguments.
			ApiResult result = LocationHelper.getLocationInfo(locationManager, telephonyManager);
			// If anything before this assignment throws, the earlier shared value, if any, stays
			// in place.
			SharedInstanceHolder.sharedService = lbsService.fetchLocation(result.getStatus(), result.getExtra(),
					result.getCode(), result.getMessage(), service.getUserId(), false);
			// Posted from this worker thread because views may be changed only on the UI thread.
			activity.handler.post(new LocationUpdateRunnable(this));
		} catch (Exception ex) {
			ex.printStackTrace();
			// Posted on failure too, so the UI still gets its update step after a failed lookup.
			activity.handler.post(new LocationUpdateRunnable(this));
		}
	}
}
