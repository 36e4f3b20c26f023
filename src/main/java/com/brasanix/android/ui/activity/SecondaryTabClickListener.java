/*
 * Click listener that shows the activity's slide panel at the tab position fixed at construction.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class SecondaryTabClickListener implements View.OnClickListener {
    private BaseActivity activity;
    private final int position;

    SecondaryTabClickListener(BaseActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        activity.showSlidePanel(position);
    }
}
