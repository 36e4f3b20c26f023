/*
 * Starts a fresh location lookup on tap: it posts LocationProgressRunnable to show the spinner,
 * then starts LocationThread.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.view.View.OnClickListener;

final class LocationClickListener implements OnClickListener {

	private LBSLifeTypeActivity activity;

	LocationClickListener(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.mainHandler.post(new LocationProgressRunnable(activity));
		new LocationThread(activity).start();
	}
}
