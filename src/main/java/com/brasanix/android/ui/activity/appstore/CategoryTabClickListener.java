/*
 * Handles a tap on a category tab by opening AppStoreCategoryActivity for the category id given at
 * construction, then closing the base activity.
 */
package com.brasanix.android.ui.activity.appstore;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class CategoryTabClickListener implements View.OnClickListener {
    private AppStoreBaseActivity baseActivity;
    private int categoryId;
    private Activity context;

    public CategoryTabClickListener(AppStoreBaseActivity baseActivity,
            Activity context, int categoryId) {
        this.baseActivity = baseActivity;
        this.categoryId = categoryId;
        this.context = context;
    }

    public final void onClick(View paramView) {
        Intent localIntent = new Intent(this.context,
                AppStoreCategoryActivity.class);
        // The id goes under "CATEGORY_ID", the same key SubMenuAnimationListener uses for this
        // activity.
        localIntent.putExtra("CATEGORY_ID", this.categoryId);
        this.context.startActivity(localIntent);
        // The base activity is finished only after the new one has started, so the new screen
        // replaces it instead of stacking on top.
        this.baseActivity.finish();
    }
}
