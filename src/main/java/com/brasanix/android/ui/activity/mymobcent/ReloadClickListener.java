/*
 * A click only calls the activity's showClearDialog; no messages are loaded here.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
  
  private MyBrasaNixPrivateMsgsActivity activity;
  
  ReloadClickListener(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }

  public final void onClick(View v) {
    activity.showClearDialog();
  }

}
