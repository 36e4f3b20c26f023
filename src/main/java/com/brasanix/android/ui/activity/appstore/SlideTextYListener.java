/*
 * Second slide of the right main button. Once its first slide of 0 to 30 pixels ends, the button
 * moves from 220 to 186 pixels left of its place over 200 ms without holding the end.
 * ThirdButtonDelayListener then gets the text and id that came from the middle button.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class SlideTextYListener
  implements Animation.AnimationListener
{
  final TabTouchListener owner;
  private final String text;
  private final int itemId;

  SlideTextYListener(TabTouchListener owner, String text, int itemId)
  {
    this.owner = owner;
    this.text = text;
    this.itemId = itemId;
  }

  public final void onAnimationEnd(Animation animation)
  {
    TranslateAnimation fadeout = new TranslateAnimation(-220.0F, -186.0F, 0.0F, 0.0F);
    fadeout.setInterpolator(new LinearInterpolator());
    fadeout.setDuration(200L);
    fadeout.setFillAfter(false);
    this.owner.activity.mainRightButton.startAnimation(fadeout);
    fadeout.setAnimationListener(new ThirdButtonDelayListener(this, this.text, this.itemId));
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
