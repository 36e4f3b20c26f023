package com.brasanix.android.ui.widget.menu;

import android.view.MotionEvent;
import android.view.View;

/**
 * My Brasanix tabs touch listener interface implementation.
 */
public final class MyBrasaNixTabTouchListener implements View.OnTouchListener {
    private MyBrasaNixTabs owner;
    private int tabIndex;

    public MyBrasaNixTabTouchListener(MyBrasaNixTabs owner, int tabIndex) {
        this.owner = owner;
        this.tabIndex = tabIndex;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Seems to do nothing.
        } else if (MotionEvent.ACTION_UP == event.getAction()) {
            // Written before the refresh so refreshSelection reads the new tab.
            owner.selectedTab = tabIndex;
            owner.refreshSelection(true);
        } else if (MotionEvent.ACTION_CANCEL == event.getAction()) {
            // Seems to do nothing.
        } else if (MotionEvent.ACTION_MOVE == event.getAction()) {
            // Seems to do nothing.
        }

        // Every event is consumed, so the view's own click handling never runs from a touch; the
        // tab reacts only to ACTION_UP.
        return true;
    }
}
