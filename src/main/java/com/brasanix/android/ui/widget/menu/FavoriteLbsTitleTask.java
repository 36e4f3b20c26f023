/*
 * Runnable that sets the FavoriteTabsController activity's title to the favorite-LBS string
 * resource when the handler runs it.
 */
package com.brasanix.android.ui.widget.menu;

import com.brasanix.android.R;

final class FavoriteLbsTitleTask
    implements Runnable {

    FavoriteLbsTitleTask(FavoriteTabsController owner2) {
        owner = owner2;
    }

    public final void run() {
        owner.activity.setTitle(R.string.brasanix_favorite_lbs_title);
    }

	private FavoriteTabsController owner;
}
