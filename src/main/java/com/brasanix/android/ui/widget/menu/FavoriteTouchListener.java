package com.brasanix.android.ui.widget.menu;

import android.view.MotionEvent;
import android.view.View;

/**
 * Selects tab on finger-up only. Returning true for every event stops the view's own click
 * handling, so a click listener on the same view never fires from a touch.
 */
public final class FavoriteTouchListener implements View.OnTouchListener {
    
    private MicroblogMenu bar;
    private int tab;

    public FavoriteTouchListener(MicroblogMenu bar, int tab) {
        this.bar = bar;
        this.tab = tab;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_DOWN != event.getAction()) {
            if (MotionEvent.ACTION_UP == event.getAction()) {
                
                // set the active tab to the current tab
                bar.selectedIndex = tab;
                
                // refresh the selection
                bar.refreshSelection();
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
