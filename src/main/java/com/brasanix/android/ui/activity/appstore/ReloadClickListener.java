package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    ReloadClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        // Builds the game menu; RefreshClickListener builds the software menu instead.
        this.owner.activity.buildGameMenu();
    }
}
