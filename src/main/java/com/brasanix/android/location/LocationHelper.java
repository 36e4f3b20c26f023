/*
 * Builds a one-off position snapshot in an ApiResult and manages one shared GPS listener.
 * getLocationInfo stores the GSM cell id and lac in status and extra, and the last known GPS
 * latitude and longitude in code and message, all as strings. When GPS is enabled it starts a
 * LocationThread that registers listener once. stopLocationUpdates unregisters it.
 */
package com.brasanix.android.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.gsm.GsmCellLocation;
import android.util.Log;

import com.brasanix.android.model.ApiResult;

public final class LocationHelper {
	/**
	 * Shared with LocationThread, which sets it under the LocationHelper class lock. Null means no
	 * listener is registered.
	 */
	public static LocationListener listener;

	public static ApiResult getLocationInfo(LocationManager locationManager, TelephonyManager telephonyManager) {
		CellLocation location = telephonyManager.getCellLocation();
		// A non-GSM cell location, or none at all, gives null here, leaving status and extra
		// unset.
		GsmCellLocation cellLocation = location instanceof GsmCellLocation ? (GsmCellLocation)location : null;
		// 获得基站cellId，lac
		ApiResult apiResult = new ApiResult();
		if(cellLocation != null){
			int cellId = cellLocation.getCid();
			int lac = cellLocation.getLac();
			apiResult.setStatus(cellId+"");
			apiResult.setExtra(lac+"");
		}
		// 获得经纬度
		Location lastLocation = locationManager.getLastKnownLocation("gps");
		if((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))){
			Log.e(LocationManager.GPS_PROVIDER, "enable");
		}
		else {
			Log.e(LocationManager.GPS_PROVIDER, "gps not enable");
		}
		if ((locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER))) {
			Log.e(LocationManager.GPS_PROVIDER, "enable");
			(new LocationThread(locationManager)).start();
		}
		if(lastLocation != null){
			double latitude = lastLocation.getLatitude();
			double longitude = lastLocation.getLongitude();
			apiResult.setCode(latitude+"");
			apiResult.setMessage(longitude+"");
			Log.i("ll", "lat="+latitude+"  lng="+longitude);
		}
		return apiResult;
	}

	public static void stopLocationUpdates(LocationManager locationManager) {
		if (listener != null) {
			locationManager.removeUpdates(listener);
			// Clearing the field lets a later getLocationInfo register a new listener.
			listener = null;
		}
	}
}
