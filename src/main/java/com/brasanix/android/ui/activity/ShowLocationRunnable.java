/*
 * Runs on the UI thread. It hides the location progress indicator and writes the address held in
 * SharedInstanceHolder.sharedService into placeText as HTML, with a refresh hint after it.
 */
package com.brasanix.android.ui.activity;

import android.text.Html;
import android.view.View;

import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

/**
 * Shows the address already known from an earlier lookup.
 */
final class ShowLocationRunnable implements Runnable {
	private BrasaNixHomeActivity activity;

	ShowLocationRunnable(BrasaNixHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// INVISIBLE keeps the indicator's space in the layout, so the text beside it does not
		// shift.
		if (activity.myLocationProgress != null)
			activity.myLocationProgress.setVisibility(View.INVISIBLE);
		// Only the views are null-checked, so sharedService must already hold a lookup result.
		if (activity.placeText != null)
			activity.placeText.setText(Html
					.fromHtml("您的位置是 <font color=white>"
							+ SharedInstanceHolder.sharedService
									.getData() + "</font> [刷新]"));
	}
}
