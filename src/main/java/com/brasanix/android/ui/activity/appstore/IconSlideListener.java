/*
 * Second leg of the cursor button's move during a tab rotation. When the 0 to 20 slide ends, it
 * slides the cursor from 20 back to 0 and passes the right button's old tag to a
 * CategorySwitchAnimListener.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class IconSlideListener implements Animation.AnimationListener {
    final TabSlideTouchListener owner;
    private final int tag;

    IconSlideListener(TabSlideTouchListener touchListener, int tag) {
        this.owner = touchListener;
        this.tag = tag;
    }

    public final void onAnimationEnd(Animation paramAnimation) {
        // This return leg starts at the 20 px offset where TabSlideTouchListener's cursor
        // animation stopped.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(20.0F, 0.0F, 0.0F, 0.0F);
        localTranslateAnimation.setInterpolator(new LinearInterpolator());
        localTranslateAnimation.setDuration(200L);
        localTranslateAnimation.setFillAfter(false);
        this.owner.activity.mainCursorButton.startAnimation(localTranslateAnimation);
        // tag is the right button's tag read before the rotation, k in TabSlideTouchListener.
        localTranslateAnimation.setAnimationListener(new CategorySwitchAnimationListener(this,this.tag));
    }

      public final void onAnimationRepeat(Animation paramAnimation)
      {
      }

      public final void onAnimationStart(Animation paramAnimation)
      {
      }
}
