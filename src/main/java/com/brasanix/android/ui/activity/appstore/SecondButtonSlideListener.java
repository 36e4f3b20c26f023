/*
 * Second leg of the middle button's move during a tab rotation. It carries the right button's old
 * label and tag. When the 0 to -60 slide ends, it slides the middle button from -60 to -93 and
 * hands the label and tag to a TextColorAnimListener.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class SecondButtonSlideListener implements Animation.AnimationListener {
    final TabSlideTouchListener owner;
    private final String text;
    private final int tag;

    SecondButtonSlideListener(TabSlideTouchListener touchListener,
            String text, int tag) {
        this.owner = touchListener;
        this.text = text;
        this.tag = tag;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
       // It starts at -60, where TabSlideTouchListener's middle-button slide stopped, and
       // continues 33 px further left.
       TranslateAnimation localTranslateAnimation = new TranslateAnimation(-60.0F, -93.0F, 0.0F, 0.0F);
       localTranslateAnimation.setInterpolator(new LinearInterpolator());
       localTranslateAnimation.setDuration(200L);
       // Because fill-after is off, the button returns to its layout position when the slide ends
       // instead of staying at -93.
       localTranslateAnimation.setFillAfter(false);
       this.owner.activity.mainMiddleButton.startAnimation(localTranslateAnimation);
       localTranslateAnimation.setAnimationListener(new TextColorAnimListener(this, this.text, this.tag));
      }

      public final void onAnimationRepeat(Animation paramAnimation)
      {
      }

      public final void onAnimationStart(Animation paramAnimation)
      {
      }
}
