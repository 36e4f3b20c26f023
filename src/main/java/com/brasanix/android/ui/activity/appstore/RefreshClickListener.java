package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    RefreshClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        // Builds the software menu; ReloadClickListener builds the game menu instead.
        this.owner.activity.buildSoftwareMenu();
    }
}
