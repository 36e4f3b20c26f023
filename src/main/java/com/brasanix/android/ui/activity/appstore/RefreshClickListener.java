package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    RefreshClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        // Adds the app to the favourites; ReloadClickListener shares it instead.
        this.owner.activity.addFavorite();
    }
}
