/*
 * Swaps an icon's background on touch. ACTION_DOWN sets the pressed drawable at once, and every
 * other action posts a BackgroundSetter built from this listener to the detail activity's handler
 * 200 ms later. Returning false leaves the event unconsumed, so the view's click listener still
 * runs.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Sets the background when the image view is touched. 
 */
public final class TouchHighlightListener implements View.OnTouchListener {

    ImageView imageView;
    int normalRes;
    private MicroblogDetailActivity activity;
    private int pressedRes;

    public TouchHighlightListener(MicroblogDetailActivity activity,
            ImageView imageView, int normalRes, int pressedRes) {
        this.activity = activity;
        this.pressedRes = pressedRes;
        this.normalRes = normalRes;
        this.imageView = imageView;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN)
            imageView.setBackgroundResource(pressedRes);
        else {
            activity.handler.postDelayed(new BackgroundSetter(this), 200);
        }

        return false;
    }

}
