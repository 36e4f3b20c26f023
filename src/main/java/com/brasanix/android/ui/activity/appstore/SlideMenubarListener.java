/*
 * Second stage of the cursor animation started in TabTouchListener. After the cursor slides 20
 * pixels left, this slides it back from -20 to 0 over 210 ms and keeps the end position. It then
 * attaches CategorySelectAnimListener with the saved item id, which switches to that category when
 * the slide-back ends.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class SlideMenubarListener
  implements Animation.AnimationListener
{
  final TabTouchListener owner;
  private final int itemId;

  SlideMenubarListener(TabTouchListener owner, int itemId)
  {
    this.owner = owner;
    this.itemId = itemId;
  }

  public final void onAnimationEnd(Animation animation)
  {
    TranslateAnimation slideBack = new TranslateAnimation(-20.0F, 0.0F, 0.0F, 0.0F);
    slideBack.setInterpolator(new LinearInterpolator());
    slideBack.setDuration(210L);
    slideBack.setFillAfter(true);
    this.owner.activity.mainCursorButton.startAnimation(slideBack);
    slideBack.setAnimationListener(new CategorySelectAnimListener(this, this.itemId));
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
