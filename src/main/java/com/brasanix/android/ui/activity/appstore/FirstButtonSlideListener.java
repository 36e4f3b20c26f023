/*
 * Second leg of the left button's move during a tab rotation. It carries the middle button's old
 * label and tag. When the first slide ends, the left button jumps to 220 px right of its layout
 * position and slides back to 186. A FirstButtonDelayListener then applies the new label.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class FirstButtonSlideListener implements Animation.AnimationListener {
    final TabSlideTouchListener owner;
    private final String text;
    private final int tag;

    FirstButtonSlideListener(TabSlideTouchListener touchListener,
            String text, int tag) {
        this.owner = touchListener;
        this.text = text;
        this.tag = tag;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // From 220 to 186 is a 34 px leftward slide over 200 ms, so the button seems to come in
        // from the right.
        TranslateAnimation localTranslateAnimation= new TranslateAnimation(220.0F, 186.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new LinearInterpolator());
        localTranslateAnimation.setDuration(200L);
        localTranslateAnimation.setFillAfter(false);
        this.owner.activity.mainLeftButton.startAnimation(localTranslateAnimation);
        // The text and tag go to FirstButtonDelayListener, which posts the actual label change.
        localTranslateAnimation.setAnimationListener(new FirstButtonDelayListener(this, this.text, this.tag));
    }

      public final void onAnimationRepeat(Animation paramAnimation)
      {
      }

      public final void onAnimationStart(Animation paramAnimation)
      {
      }
}
