/*
 * Location listener, registered by LocationThread, that only writes log entries. It logs the
 * coordinates on a location change and a fixed message for provider on, off and status events.
 */
package com.brasanix.android.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.util.Log;

final class LocationCallback implements LocationListener{
	private LocationThread thread;

	LocationCallback(LocationThread thread) {
		this.thread = thread;
	}

	@Override
	public final void onLocationChanged(Location location) {
		// Null locations are skipped so that the log line never reads from null.
		if (location != null) {
			Log.i("SuperMap", "Location changed : Lat: " + location.getLatitude() + " Lng: " + location.getLongitude());
		}
	}

	@Override
	public final void onProviderDisabled(String provider) {
		Log.i("locationOff", "off");
	}

	@Override
	public final void onProviderEnabled(String provider) {
		Log.i("LocationOn", "on");
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		Log.i("LocationChanged", "changed");
	}
}
