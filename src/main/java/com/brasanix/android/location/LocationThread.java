/*
 * Background thread that registers the shared GPS listener at most once, requesting updates every
 * 2000 ms with no minimum distance.
 */
package com.brasanix.android.location;

import android.location.LocationManager;
import android.os.Looper;

final class LocationThread extends Thread{
	private final LocationManager locationManager;

	LocationThread(LocationManager locationManager) {
		this.locationManager = locationManager;
	}

	@Override
	public final void run() {
		// Gives this thread a Looper, which requestLocationUpdates needs when it is called off the
		// main thread.
		Looper.prepare();
		synchronized (LocationHelper.class) {
			if (LocationHelper.listener == null) {
				LocationHelper.listener = new LocationCallback(this);
				locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
						2000L, 0f, LocationHelper.listener);
			}
		}
	}
}
