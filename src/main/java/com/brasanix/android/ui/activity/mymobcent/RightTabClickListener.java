/*
 * Switches the screen to the send box: msgType becomes 101, the tab colours swap, and the left
 * cursor slides 140 pixels right over 200 ms at a linear pace. The end of the animation goes to a
 * DownloadTabAnimationListener built around this listener, which exposes the activity through its
 * field.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

import com.brasanix.android.R;

final class RightTabClickListener implements View.OnClickListener {
  
  final MyBrasaNixPrivateMsgsActivity activity;
  
  RightTabClickListener(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.msgType = 101;
    activity.incomingTab.setTextColor(activity.getResources().getColor(R.color.white));
    activity.sendTab.setTextColor(activity.getResources().getColor(R.color.main_menu_touch));
    TranslateAnimation animation = new TranslateAnimation(0, 140, 0, 0);
    animation.setInterpolator(new LinearInterpolator());
    animation.setDuration(200);
    animation.setFillAfter(false);
    animation.setAnimationListener(new DownloadTabAnimationListener(this));
    activity.leftCursorButton.startAnimation(animation);

  }

}
