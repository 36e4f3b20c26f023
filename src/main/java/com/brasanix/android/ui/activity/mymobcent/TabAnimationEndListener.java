/*
 * Follows the left tab's slide animation. When the animation starts, the right cursor takes one
 * background; at the end it takes another and is hidden while the left cursor is shown. A
 * TabAnimationRunnable posted on the activity's handler then reloads the messages 100 ms later.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.Animation;

import com.brasanix.android.R;

final class TabAnimationEndListener implements Animation.AnimationListener {
  
  final LeftTabClickListener tab;
  
  TabAnimationEndListener(LeftTabClickListener tab) {
    this.tab = tab;
  }

  public final void onAnimationEnd(Animation animation) {
    tab.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar3_n);
    tab.activity.leftCursorButton.setVisibility(View.VISIBLE);
    tab.activity.rightCursorButton.setVisibility(View.INVISIBLE);
    tab.activity.handler.postDelayed(new TabAnimationRunnable(this), 100);
  }

  public final void onAnimationRepeat(Animation animation) {
  }

  public final void onAnimationStart(Animation animation) {
    tab.activity.rightCursorButton.setBackgroundResource(R.drawable.submenubar3_h);
  }

}
