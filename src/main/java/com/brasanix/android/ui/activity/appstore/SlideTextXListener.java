/*
 * Second slide of the middle main button. Once the first slide of 0 to 60 pixels ends, it runs
 * from 60 to 93 pixels over 200 ms and snaps back afterwards, since fill-after is off. It hands
 * the text and id taken from the left button to TabAnimationEndListener.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

final class SlideTextXListener
  implements Animation.AnimationListener
{
  final TabTouchListener owner;
  private final String text;
  private final int itemId;

  SlideTextXListener(TabTouchListener owner, String text, int itemId)
  {
    this.owner = owner;
    this.text = text;
    this.itemId = itemId;
  }

  public final void onAnimationEnd(Animation animation)
  {
    TranslateAnimation fadein = new TranslateAnimation(60.0F, 93.0F, 0.0F, 0.0F);
    fadein.setInterpolator(new LinearInterpolator());
    fadein.setDuration(200L);
    fadein.setFillAfter(false);
    this.owner.activity.mainMiddleButton.startAnimation(fadein);

    fadein.setAnimationListener(new TabAnimationEndListener(this, this.text, this.itemId));
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
