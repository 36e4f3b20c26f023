/*
 * On a click, slides subCursorButton right over 200 ms with a linear interpolator. When the slide
 * ends, LatestListOpenListener receives the clicked view's Integer tag.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class CursorMoveRightClickListener implements View.OnClickListener {

    private final int position;

    @Override
    public final void onClick(View view) {
        // The view must carry an Integer tag; a null tag throws NullPointerException when unboxed.
        int i = ((Integer) view.getTag()).intValue();
        // Position 0 moves the cursor 176 pixels, two 88-pixel steps; positions 1 and 2, and any
        // other value, move it 88.
        int j = 88;
        if(position == 1)
            j = 88;
        else
        if(position == 0)
            j = 176;
        else
        if(position == 2)
            j = 88;
        TranslateAnimation translateanimation = new TranslateAnimation(0.0F, j, 0.0F, 0.0F);
        translateanimation.setInterpolator(new LinearInterpolator());
        translateanimation.setDuration(200L);
        // setFillAfter leaves the cursor at the new offset after the 200 ms slide.
        translateanimation.setFillAfter(true);
        translateanimation.setAnimationListener(new LatestListOpenListener(this, i));
        owner.subCursorButton.startAnimation(translateanimation);
    }

    CursorMoveRightClickListener(AppStoreBaseActivity appstorebaseactivity, int i) {
        owner = appstorebaseactivity;
        position = i;
    }

    final AppStoreBaseActivity owner;
}
