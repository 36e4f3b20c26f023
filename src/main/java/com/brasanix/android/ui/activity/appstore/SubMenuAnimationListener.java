/*
 * Animates a sub-menu tab selection, then reopens AppStoreCategoryActivity for the chosen category
 * id. The current domain URL is passed along, and the current activity is finished. At the start
 * of the animation, the sub-cursor button is highlighted and its text is set from the page's
 * getPageCount().
 */
package com.brasanix.android.ui.activity.appstore;

import android.content.Intent;
import android.view.animation.Animation;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.model.AppListPage;

final class SubMenuAnimationListener implements Animation.AnimationListener {
    private TabClickListener owner;
    private final AppListPage category;
    private final int categoryId;

    SubMenuAnimationListener(TabClickListener tabClickListener,
            AppListPage category, int categoryId) {
        this.owner = tabClickListener;
        this.category = category;
        this.categoryId = categoryId;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        Intent intent = new Intent(this.owner.owner,
                AppStoreCategoryActivity.class);
        intent.putExtra("CATEGORY_ID", this.categoryId);
        // The domain URL is forwarded so the new activity instance keeps using the same server
        // domain as this one.
        intent.putExtra("domainUrl", owner.owner.getDomainUrl());
        owner.owner.startActivity(intent);
        // Finishing after startActivity swaps the screen instead of stacking a second category
        // activity.
        owner.owner.finish();
    }

    public final void onAnimationRepeat(Animation paramAnimation) {
        
    }

    public final void onAnimationStart(Animation paramAnimation) {
        // These changes happen at the start of the animation, so the highlight shows while the
        // slide runs.
        this.owner.owner.subCursorButton
                .setBackgroundResource(R.drawable.submenubar2_h);
        this.owner.owner.subCursorButton.setText(category.getPageCount());
    }
}
