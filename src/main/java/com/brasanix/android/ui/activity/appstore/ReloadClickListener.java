package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    ReloadClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        // Shares the app; RefreshClickListener adds it to the favourites instead.
        this.owner.activity.shareApp();
    }
}
