package com.brasanix.android.ui.widget.menu;

import android.view.MotionEvent;
import android.view.View;

/**
 * LBS tab touch listener interface implementation.
 */
public final class LbsTabTouchListener implements View.OnTouchListener {
    private LbsTabs owner;
    private int tabIndex;

    public LbsTabTouchListener(LbsTabs owner, int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Seems to do nothing.
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            // Written before the refresh so refreshSelection lights the touched tab.
            owner.selectedTab = tabIndex;
            owner.refreshSelection(true);
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            // Seems to do nothing.
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            // Seems to do nothing.
        }

        // Every event is consumed, so the view's click handling never runs from a touch; only
        // ACTION_UP changes the tab.
        return true;
    }
}
