/*
 * Opens the comment dialog on the detail activity when its view is tapped.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    DetailClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        AppStoreAppDetailActivity.showCommentDialog(this.owner.activity);
    }
}
