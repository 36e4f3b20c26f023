package com.brasanix.android.ui.widget.menu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Selects tab value on finger-up only. Returning true for every event keeps the view's own click
 * handling from running, so click listeners on the same view fire only through performClick.
 */
public final class BundledFavoriteTouchListener implements View.OnTouchListener {

    private FavoriteTabsController panel;
    private int value;

    public BundledFavoriteTouchListener(FavoriteTabsController panel, int value) {
        this.panel = panel;
        this.value = value;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN != event.getAction()) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                // set the active tab to the current tab
                panel.selectedTab = value;

                // refresh the selection
                panel.highlightSelected();
            } else if (MotionEvent.ACTION_CANCEL != event.getAction()
                    && MotionEvent.ACTION_MOVE != event.getAction()) {

                // ignore DPAD Actions and such
                event.getAction();
            }
        }

        // indicate the event was consumed
        return true;
    }
}
