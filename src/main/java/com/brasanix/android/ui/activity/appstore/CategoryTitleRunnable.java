/*
 * Sets the category activity's title from a category id. The activity is reached through three
 * nested owner references starting at a CategorySelectAnimListener.
 */
package com.brasanix.android.ui.activity.appstore;

import com.brasanix.android.R;

final class CategoryTitleRunnable implements Runnable {
    private CategorySelectAnimListener owner;
    private final int categoryId;

    CategoryTitleRunnable(CategorySelectAnimListener animListener,
            int categoryId) {
        this.owner = animListener;
        this.categoryId = categoryId;
    }

    public final void run() {
        // intValue() compares the Integer constants by value. Any id that is neither game nor
        // novel, including unknown ids, gets the software title.
        if (AppStoreCategoryActivity.TYPE_GAME.intValue() == this.categoryId)
            this.owner.owner.owner.activity
                    .setTitle(R.string.brasanix_app_category_game);
        else if (AppStoreCategoryActivity.TYPE_NOVEL.intValue() == this.categoryId)
            this.owner.owner.owner.activity
                    .setTitle(R.string.brasanix_app_category_novel);
        else
            this.owner.owner.owner.activity
                    .setTitle(R.string.brasanix_app_category_software);
    }
}
