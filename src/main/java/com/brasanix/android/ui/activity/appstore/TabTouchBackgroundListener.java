/*
 * Highlights a sub menu bar button while a finger is down and restores the normal background on
 * lift.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;

final class TabTouchBackgroundListener implements android.view.View.OnTouchListener {

    @Override
    public final boolean onTouch(View view, MotionEvent motionevent) {
        // Actions other than down and up, cancel included, leave the background as it is.
        if(motionevent.getAction() == MotionEvent.ACTION_DOWN)
            view.setBackgroundResource(com.brasanix.android.R.drawable.submenubar2_h);
        else
        if(motionevent.getAction() == MotionEvent.ACTION_UP)
            view.setBackgroundResource(com.brasanix.android.R.drawable.submenubar2_n);
        // Returning true consumes every touch event, so no click reaches the view's own handling.
        return true;
    }

	TabTouchBackgroundListener(AppStoreBaseActivity appstorebaseactivity) {
        owner = appstorebaseactivity;
    }

    private AppStoreBaseActivity owner;
}
