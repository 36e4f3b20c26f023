/*
 * Runnable that sets the owning MicroblogMenu activity's title to the my-status string resource
 * when run.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class MyStatusTitleTask implements Runnable {
	
    private MicroblogMenu owner;

	MyStatusTitleTask(MicroblogMenu owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_mb_my_status_title);

	}

}
