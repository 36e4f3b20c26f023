/*
 * When the reset animation ends, restores the main cursor button's normal background. It then
 * simulates a click on the left main button, so that button's click handler runs as if the user
 * had tapped it.
 */
package com.brasanix.android.ui.activity.appstore;

import android.view.animation.Animation;

import com.brasanix.android.R;

final class MenubarResetListener
  implements Animation.AnimationListener
{
  private CursorResetListener owner;

  MenubarResetListener(CursorResetListener cursorResetListener)
  {
    this.owner = cursorResetListener;
  }

  public final void onAnimationEnd(Animation animation)
  {
    this.owner.owner.activity.mainCursorButton.setBackgroundResource(R.drawable.menubar_button_n);
    this.owner.owner.activity.mainLeftButton.performClick();
  }

  public final void onAnimationRepeat(Animation animation)
  {
  }

  public final void onAnimationStart(Animation animation)
  {
  }
}
