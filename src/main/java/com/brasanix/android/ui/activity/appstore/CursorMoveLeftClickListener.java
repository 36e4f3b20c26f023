/*
 * On a click, slides subCursorButton left over 200 ms with a linear interpolator. When the slide
 * ends, HotListOpenListener receives the clicked view's Integer tag.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class CursorMoveLeftClickListener implements View.OnClickListener {

    private final int position;

    @Override
    public final void onClick(View view) {
        // The tag must be an Integer; the activities set one as a page index, and a missing tag
        // throws NullPointerException.
        int i = ((Integer) view.getTag()).intValue();
        // Positions 0 and 1 move the cursor -88 pixels and position 2 moves it -176, twice the
        // step; any other position keeps -88.
        int j = -88;
        if(position == 1)
            j = -88;
        else
        if(position == 0)
            j = -88;
        else
        if(position == 2)
            j = -176;
        TranslateAnimation translateanimation = new TranslateAnimation(0.0F, j, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(200L);
        // setFillAfter keeps the cursor at its end offset instead of snapping back when the
        // animation ends.
        translateanimation.setFillAfter(true);
        translateanimation.setAnimationListener(new HotListOpenListener(this, i));
        owner.subCursorButton.startAnimation(translateanimation);
    }

    CursorMoveLeftClickListener(AppStoreBaseActivity appstorebaseactivity, int i) {
        owner = appstorebaseactivity;
        position = i;
    }

    final AppStoreBaseActivity owner;
}
