/*
 * Runnable that sets the owning MicroblogMenu activity's title to the at-me string resource.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class AtMeTitleTask implements Runnable {
	
    private MicroblogMenu owner;

	AtMeTitleTask(MicroblogMenu owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_mb_at_me_title);

	}

}
