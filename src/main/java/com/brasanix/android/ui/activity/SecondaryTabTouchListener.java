/*
 * Touch listener for a secondary tab that toggles the slide panel and swaps the menu button
 * background.
 */
package com.brasanix.android.ui.activity;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class SecondaryTabTouchListener implements View.OnTouchListener {
    private BaseActivity activity;
    private final int position;

    SecondaryTabTouchListener(BaseActivity activity, int position) {
        super();
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent evt) {
        // On press, the background depends on whether the panel exists and is not INVISIBLE; a
        // null panel counts as closed and gets the highlighted image.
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


        // Returning true consumes every event, including moves.
        return true;
    }
}
