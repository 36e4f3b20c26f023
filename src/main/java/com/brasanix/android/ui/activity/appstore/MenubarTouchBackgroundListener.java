package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;

/**
 * Swaps the menu bar button background while pressed.
 */
final class MenubarTouchBackgroundListener implements android.view.View.OnTouchListener {

    MenubarTouchBackgroundListener(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP; other actions leave the background
        // unchanged.
        if(motionevent.getAction() == 0)
            view.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_h);
        else
        if(motionevent.getAction() == 1)
            view.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_n);
        // Returning true consumes the touch, so click listeners on this view are not called.
        return true;
    }

    private AppStoreBaseActivity owner;
}
