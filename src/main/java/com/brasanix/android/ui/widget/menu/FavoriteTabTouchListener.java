package com.brasanix.android.ui.widget.menu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Selects tab on finger-up only. Returning true for every event keeps the view's own click
 * handling from running, so its click listener fires only through performClick.
 */
public final class FavoriteTabTouchListener implements View.OnTouchListener {
    
    private FriendsTabController list;
    private int tab;

    public FavoriteTabTouchListener(FriendsTabController list, int tab) {
        this.list = list;
        this.tab = tab;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN != event.getAction()) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                
                // set the active tab to the current tab
                list.selectedTab = tab;
                
                // refresh the selection
                list.updateTabStyles();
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
