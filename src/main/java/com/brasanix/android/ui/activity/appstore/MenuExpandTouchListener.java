/*
 * Expands the menu bar when a finger lifts: four 200 ms linear slides start together, moving the
 * left button +40, the right +30, the middle +60 and the cursor -20 pixels, each held at its end
 * by fill-after. The listener attached to each slide takes over from there; the activity field is
 * package-visible so they can reach the buttons.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

public final class MenuExpandTouchListener implements View.OnTouchListener {
    final AppStoreBaseActivity activity;

    public MenuExpandTouchListener(AppStoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // first button slide in
            TranslateAnimation a = new TranslateAnimation(0, 40, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            activity.mainLeftButton.startAnimation(a);

            // This is set after startAnimation but before a is reassigned, which is enough because
            // the animation only starts drawing on a later frame.
            a.setAnimationListener(new LeftTabSlideListener(this));

            // third button slide in
            a = new TranslateAnimation(0, 30, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            activity.mainRightButton.startAnimation(a);

            a.setAnimationListener(new RightTabSlideListener(this));

            // second button slide in
            a = new TranslateAnimation(0, 60, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            activity.mainMiddleButton.startAnimation(a);

            a.setAnimationListener(new MiddleTabSlideListener(this));

            // cursor button slide in
            a = new TranslateAnimation(0, -20, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            a.setAnimationListener(new CursorResetListener(this));
            activity.mainCursorButton.setBackgroundResource(R.drawable.menubar_button_h);
            activity.mainCursorButton.startAnimation(a);
        }
        // Returning true for every event, the down event included, keeps the gesture's later
        // ACTION_UP coming to this listener.
        return true;
    }

}
