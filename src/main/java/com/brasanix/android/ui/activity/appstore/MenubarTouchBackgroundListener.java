/*
 * Shows the highlighted main bar background while a finger is down and the normal one when it
 * lifts.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;

final class MenubarTouchBackgroundListener implements android.view.View.OnTouchListener {

    MenubarTouchBackgroundListener(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Actions other than down and up leave the background unchanged.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_h);
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            view.setBackgroundResource(com.brasanix.android.R.drawable.menubar_button_n);
        // Returning true consumes every touch event, so the view's own touch handling, including
        // click dispatch, never sees it.
        return true;
    }

    private AppStoreBaseActivity owner;
}
