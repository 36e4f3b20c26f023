/*
 * Listener for a left-button animation: the text goes black when the animation starts, and 10 ms
 * after it ends SlideTextRunnable applies the new text, the white colour and the tag.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class SlideTextListener implements Animation.AnimationListener {
    final SlideTextWListener holder;
    private final String text;
    private final int tag;

    SlideTextListener(SlideTextWListener holder, String text, int tag) {
        this.holder = holder;
        this.text = text;
        this.tag = tag;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The change is posted on the activity's handler rather than made inside the end callback.
        holder.owner.activity.handler.postDelayed(new SlideTextRunnable(this, text, tag), 10L);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {

    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Change Text color to black
        holder.owner.activity.mainLeftButton.setTextColor(
                holder.owner.activity.getResources().getColor(R.color.black));
    }

}
