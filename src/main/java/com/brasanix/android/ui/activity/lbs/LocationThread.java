/*
 * Refreshes the location for the type screen after a tap. On a background thread it reads the
 * system telephony and location services and gets the location through LocationHelper. The LBS
 * service resolves it for the user with the last flag set to true, and the answer is stored in
 * SharedInstanceHolder before TypeLocationRunnable is posted.
 */
package com.brasanix.android.ui.activity.lbs;

import android.content.Context;
import android.location.LocationManager;
import android.telephony.TelephonyManager;

import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.model.ApiResult;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.LbsService;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

final class LocationThread extends Thread {

	final LBSLifeTypeActivity activity;
	
	LocationThread(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			ApiService service = new ApiServiceImpl(activity);
			// The system managers are fetched here rather than taken from the activity fields that
			// LocationFetchThread uses.
			TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
	  	    LocationManager locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);	// 取得系统定位服务
	  	    
			int userId = service.getUserId();
			LbsService lbsService = new LbsRemoteSource(activity);
			ApiResult result = LocationHelper.getLocationInfo(locationManager, telephonyManager);

			SharedInstanceHolder.sharedService = lbsService.fetchLocation(result.getStatus(), result.getExtra(),
					result.getCode(), result.getMessage(), userId, true);

			activity.mainHandler.post(new TypeLocationRunnable(this));
		} catch (Exception ex) {
			// An exception is only printed, so the spinner shown by LocationProgressRunnable stays
			// visible.
			ex.printStackTrace();
		}
	}
}
