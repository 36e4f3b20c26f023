package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.R;

/**
 * Shows the progress indicator and the parsing message while the address is looked up.
 */
final class LocationProgressRunnable implements Runnable {
	private BrasaNixHomeActivity activity;

	LocationProgressRunnable(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (activity.myLocationProgress != null)
			activity.myLocationProgress.setVisibility(View.VISIBLE);
		if (activity.placeText != null)
			activity.placeText.setText(R.string.parsing_user_location);
	}
}
