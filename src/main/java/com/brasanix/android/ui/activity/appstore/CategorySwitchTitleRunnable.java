/*
 * Sets the app store screen's title for a category id, reaching the activity through
 * holder.outer.owner. Game and novel ids get their own titles, and any other id falls back to the
 * software title.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;

final class CategorySwitchTitleRunnable implements Runnable {
    private CategorySwitchAnimationListener holder;
    private final int categoryId;

    CategorySwitchTitleRunnable(CategorySwitchAnimationListener holder, int categoryId) {
        this.holder = holder;
        this.categoryId = categoryId;
    }

    @Override
    public final void run() {
        // Change category title
        if (categoryId == AppStoreCategoryActivity.TYPE_GAME.intValue()) {
            holder.outer.owner.activity.setTitle(R.string.brasanix_app_category_game);
        } else if (categoryId == AppStoreCategoryActivity.TYPE_NOVEL.intValue()) {
            holder.outer.owner.activity.setTitle(R.string.brasanix_app_category_novel);
        } else {
            holder.outer.owner.activity.setTitle(R.string.brasanix_app_category_software);
        }
    }
}
