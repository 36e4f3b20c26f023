/*
 * Puts the type screen into its locating state: it shows the spinner and replaces the place text
 * with the parsing message. Each view is skipped while it is unset.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;

import com.brasanix.android.R;

final class LocationProgressRunnable implements Runnable {
	
	private LBSLifeTypeActivity activity;
	
	LocationProgressRunnable(LBSLifeTypeActivity activity){
		this.activity = activity;
	}

	@Override
	public final void run() {
		if(activity.locationProgress != null){
			activity.locationProgress.setVisibility(View.VISIBLE);
		}
		
		if(activity.currentPlaceText != null){
			activity.currentPlaceText.setText(R.string.parsing_user_location);
		}
	}
}
