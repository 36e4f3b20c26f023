/*
 * Calls rateApp(-1) on the detail activity when tapped; NextPageClickListener sends 1 instead.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;

final class PreviousPageClickListener implements View.OnClickListener {
    private DetailLoadRunnable owner;

    PreviousPageClickListener(DetailLoadRunnable detailRunnable) {
        this.owner = detailRunnable;
    }

    public final void onClick(View paramView) {
        this.owner.activity.rateApp(-1);
    }
}
