package com.brasanix.android.ui.activity;

import android.text.Html;
import android.view.View;

import com.brasanix.android.ui.activity.state.SharedInstanceHolder;

final class LocationUpdateRunnable implements Runnable {
	private LocationFetchThread task;

	LocationUpdateRunnable(LocationFetchThread task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Either view may be null, so each is checked on its own. A failed first lookup leaves no
		// location to show.
		if (task.activity.myLocationProgress != null)
			task.activity.myLocationProgress.setVisibility(View.INVISIBLE);

		if (task.activity.placeText != null && SharedInstanceHolder.sharedService != null)
			task.activity.placeText.setText(Html
					.fromHtml("您的位置是 <font color=white>"
							+ SharedInstanceHolder.sharedService
									.getData() + "</font> [刷新]"));
	}
}
