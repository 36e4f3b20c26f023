/*
 * Runnable that sets the owning MicroblogMenu activity's title to the friends-event string
 * resource.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FriendsEventTitleTask implements Runnable {
	
    private MicroblogMenu owner;

	FriendsEventTitleTask(MicroblogMenu owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_mb_friends_event_title);
	}

}
