/*
 * Runnable that sets the owning MicroblogMenu activity's title to the friends-status string
 * resource when run.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FriendsStatusTitleTask implements Runnable {
	
    private MicroblogMenu owner;

	FriendsStatusTitleTask(MicroblogMenu owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_mb_friends_status_title);
	}

}
