/*
 * Runnable that sets the FavoriteTabsController activity's title to the favorite-status string
 * resource when run.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FavoriteStatusTitleTask implements Runnable {
	
    private FavoriteTabsController owner;

	FavoriteStatusTitleTask(FavoriteTabsController owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_favorite_status_title);
	}


}
