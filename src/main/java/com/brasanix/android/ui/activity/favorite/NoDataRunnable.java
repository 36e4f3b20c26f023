/*
 * Shows the no-data text in the tip view. It runs on the UI handler's thread after the delay set
 * by showNoDataDelayed, which is later than message 3 hides the tip.
 */
package com.brasanix.android.ui.activity.favorite;

import android.view.View;

import com.brasanix.android.R;

final class NoDataRunnable implements Runnable {

    private MyFavoriteBaseActivity activity;
    private final int textId;

    NoDataRunnable(MyFavoriteBaseActivity activity) {
        this.activity = activity;
        this.textId = R.string.no_such_data;
    }

    @Override
    public final void run() {
        activity.tipView.setText(textId);
        activity.tipView.setVisibility(View.VISIBLE);
    }
}
