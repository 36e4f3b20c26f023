/*
 * Reaches the activity through its FirstButtonSlideBackListener owner. When the animation starts,
 * the right main button's text turns black. Ten milliseconds after it ends, the activity's handler
 * runs a ButtonTextRunnable with the carried text and item id.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class TextHighlightAnimListener
  implements Animation.AnimationListener
{
  final FirstButtonSlideBackListener owner;
  private final String text;
  private final int itemId;

  TextHighlightAnimListener(FirstButtonSlideBackListener owner, String text, int itemId)
  {
    this.owner = owner;
    this.text = text;
    this.itemId = itemId;
  }

  public final void onAnimationEnd(Animation animation)
  {
    this.owner.owner.activity.handler.postDelayed(new ButtonTextRunnable(this, this.text, this.itemId), 10L);
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
    this.owner.owner.activity.mainRightButton.setTextColor(this.owner.owner.activity.getResources().getColor(R.color.black));
  }
}
