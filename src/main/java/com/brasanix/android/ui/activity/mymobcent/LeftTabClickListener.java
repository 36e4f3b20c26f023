/*
 * Switches the screen to the inbox: msgType becomes 100, the two tab colours swap, and the right
 * cursor slides 140 pixels left over 200 ms at a linear pace. TabAnimationEndListener then swaps
 * which cursor is visible and reloads 100 ms later, so msgType is already set when the reload
 * runs.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

final class LeftTabClickListener implements View.OnClickListener {
  
  final MyBrasaNixPrivateMsgsActivity activity;
  
  LeftTabClickListener(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.msgType = 100;
    activity.incomingTab.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
    activity.sendTab.setTextColor(activity.getResources().getColor(R.color.white));
    TranslateAnimation animation = new TranslateAnimation(0, -140, 0, 0);
    animation.setInterpolator(new LinearInterpolator());
    animation.setDuration(200);
    animation.setFillAfter(false);
    animation.setAnimationListener(new TabAnimationEndListener(this));
    activity.rightCursorButton.startAnimation(animation);
  }

}
