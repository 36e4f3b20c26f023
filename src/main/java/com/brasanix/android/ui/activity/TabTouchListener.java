/*
 * Touch listener for a tab that toggles the slide panel and swaps the menu button background.
 */
package com.brasanix.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class TabTouchListener implements View.OnTouchListener {
    private BaseActivity activity;
    private final int position;

    TabTouchListener(BaseActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent evt) {
        // A null slide panel counts as closed, so a press then sets the highlighted background.
        if (evt.getAction() == MotionEvent.ACTION_DOWN) {
            if (activity.slidePanel != null && activity.slidePanel.getVisibility() != View.INVISIBLE) {
                activity.showMainMenuButton.setBackgroundResource(R.drawable.adbar1_n);
            } else {
                activity.showMainMenuButton.setBackgroundResource(R.drawable.adbar1_h);
            }

        } else if (MotionEvent.ACTION_UP == evt.getAction()) {

            // On release, an open panel is hidden; otherwise the panel is shown at this tab's
            // position.
            if (activity.slidePanel != null && activity.slidePanel.getVisibility() != View.INVISIBLE) {
                activity.hideSlidePanel();
            } else {

                // 滑动到指定位置

                activity.showSlidePanel(position);

            }
        }


        // Every event is consumed, so the view's own click handling does not run for touches here.
        return true;
    }
}
