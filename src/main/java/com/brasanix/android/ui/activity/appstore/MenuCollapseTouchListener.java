/*
 * Collapses the menu bar when a finger lifts: four 200 ms linear slides start together, moving the
 * left button -30, the right -40, the middle -60 and the cursor +20 pixels, each held at its end
 * by fill-after. Each slide's listener carries the sequence on, for instance
 * MenuReturnSlideListener for the cursor; the activity field is package-visible so those listeners
 * can reach the buttons.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

public final class MenuCollapseTouchListener implements View.OnTouchListener {
    final AppStoreBaseActivity activity;

    public MenuCollapseTouchListener(AppStoreBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (MotionEvent.ACTION_UP == event.getAction()) {
            // first button slide out
            TranslateAnimation a = new TranslateAnimation(0, -30, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            activity.mainLeftButton.startAnimation(a);

            // Setting the listener after startAnimation still works because the animation only
            // begins on a later frame; it must happen before a is reused.
            a.setAnimationListener(new MenuCollapseSlideListener(this));

            // third button slide out
            a = new TranslateAnimation(0, -40, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            activity.mainRightButton.startAnimation(a);

            a.setAnimationListener(new ThirdButtonSlideOutListener(this));

            // second button slide out
            a = new TranslateAnimation(0, -60, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            activity.mainMiddleButton.startAnimation(a);

            a.setAnimationListener(new SecondButtonSlideOutListener(this));

            // cursor button reset
            a = new TranslateAnimation(0, 20, 0, 0);
            a.setInterpolator(new LinearInterpolator());
            a.setDuration(200L);
            a.setFillAfter(true);
            a.setAnimationListener(new MenuReturnSlideListener(this));
            activity.mainCursorButton.setBackgroundResource(R.drawable.menubar_button_h);
            activity.mainCursorButton.startAnimation(a);
        }
        // Consuming every event, the down event included, is what keeps the later ACTION_UP coming
        // to this listener.
        return true;
    }
}
