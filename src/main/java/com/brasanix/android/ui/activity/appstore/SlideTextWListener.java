/*
 * Second stage of the left main button's slide. When the first slide starts, the button text turns
 * black. When it ends, the button moves from 40 to 93 pixels right over 200 ms without holding
 * that position. SlideTextListener then receives the carried text and item id, which
 * TabTouchListener took from the right button.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

final class SlideTextWListener
  implements Animation.AnimationListener
{
  final TabTouchListener owner;
  private final String text;
  private final int itemId;

  SlideTextWListener(TabTouchListener owner, String text, int itemId)
  {
    this.owner = owner;
    this.text = text;
    this.itemId = itemId;
  }

  public final void onAnimationEnd(Animation animation)
  {
    TranslateAnimation fadein = new TranslateAnimation(40.0F, 93.0F, 0.0F, 0.0F);
    fadein.setInterpolator(new LinearInterpolator());
    fadein.setDuration(200L);
    fadein.setFillAfter(false);
    this.owner.activity.mainLeftButton.startAnimation(fadein); 
    fadein.setAnimationListener(new SlideTextListener(this, this.text, this.itemId));
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    this.owner.activity.mainLeftButton.setTextColor(this.owner.activity.getResources().getColor(R.color.black));
  }
}
