/*
 * Second leg of the right button's move during a tab rotation. It carries the left button's old
 * label and tag. When the first slide ends, it starts a slide from -40 to -93 and hands the label
 * and tag to a TextHighlightAnimListener.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

final class FirstButtonSlideBackListener implements
        Animation.AnimationListener {
    final TabSlideTouchListener owner;
    private final String text;
    private final int tag;

    FirstButtonSlideBackListener(TabSlideTouchListener slideListener,
            String text, int tag) {
        this.owner = slideListener;
        this.text = text;
        this.tag = tag;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // It starts at -40, where the first right-button slide (0 to -40) stopped, so the button
        // moves on without a jump.
        TranslateAnimation localTranslateAnimation=new TranslateAnimation(-40.0F, -93.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new LinearInterpolator());
        localTranslateAnimation.setDuration(200L);
        // Because fill-after is off, the button snaps back to its layout position when the slide
        // ends, ready to show the new label.
        localTranslateAnimation.setFillAfter(false);
        this.owner.activity.mainRightButton.startAnimation(localTranslateAnimation);
        localTranslateAnimation.setAnimationListener(new TextHighlightAnimListener(this, this.text, this.tag));
      }

      public final void onAnimationRepeat(Animation paramAnimation)
      {
      }

      public final void onAnimationStart(Animation paramAnimation)
      {
        // The text is black while the button moves; ButtonTextRunnable later turns it white again.
        this.owner.activity.mainRightButton.setTextColor(this.owner.activity.getResources().getColor(R.color.black));
      }
}
