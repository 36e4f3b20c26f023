/*
 * Runnable that sets the FavoriteTabsController activity's title to the favorite-apps string
 * resource when run.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FavoriteAppsTitleTask implements Runnable {
	
    private FavoriteTabsController owner;

	FavoriteAppsTitleTask(FavoriteTabsController owner2) {
		owner = owner2;
	}

	public final void run() {
		owner.activity.setTitle(R.string.brasanix_favorite_apps_title);
	}

}
