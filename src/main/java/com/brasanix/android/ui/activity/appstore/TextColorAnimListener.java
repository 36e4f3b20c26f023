/*
 * Reaches the activity through its SecondButtonSlideListener owner. When the animation starts, the
 * middle main button's text turns white. Ten milliseconds after it ends, the activity's handler
 * runs a CategoryTitleTextRunnable with the carried text and item id.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class TextColorAnimListener
  implements Animation.AnimationListener
{
  final SecondButtonSlideListener owner;
  private final String text;
  private final int itemId;

  TextColorAnimListener(SecondButtonSlideListener owner, String text, int itemId)
  {
    this.owner = owner;
    this.text = text;
    this.itemId = itemId;
  }

  public final void onAnimationEnd(Animation animation)
  {
	this.owner.owner.activity.handler.postDelayed(new CategoryTitleTextRunnable(this, this.text, this.itemId), 10L);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
	this.owner.owner.activity.mainMiddleButton.setTextColor(this.owner.owner.activity.getResources().getColor(R.color.white));
  }
}
