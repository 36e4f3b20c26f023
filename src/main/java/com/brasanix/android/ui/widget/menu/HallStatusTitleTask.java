package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

/**
 * Sets the activity title to the hall-status string when run.
 */
final class HallStatusTitleTask implements Runnable {
	
	private MicroblogMenu owner;

	HallStatusTitleTask(MicroblogMenu owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_mb_hall_status_title);
	}

}
