package com.brasanix.android.ui.activity.mymobcent;

import android.os.Handler;
import android.os.Message;

final class PrivateMsgsHandler extends Handler {
  
  private MyBrasaNixPrivateMsgsActivity activity;
  
  PrivateMsgsHandler(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Dispatches on msg.what. Codes 6 and 8 both build the adapter, and any other code is ignored. The
   * static helpers take the activity explicitly.
   */
  public final void handleMessage(Message msg) {
    if (msg.what == 2) {
      MyBrasaNixPrivateMsgsActivity.hideLoading(activity);
    } else if (msg.what == 3) {
      MyBrasaNixPrivateMsgsActivity.showNoData(activity);
    } else if (msg.what == 6
        || msg.what == 8) {
      MyBrasaNixPrivateMsgsActivity.createAdapter(activity);
    } else if (msg.what == 7) {
      MyBrasaNixPrivateMsgsActivity.updateAdapter(activity);
    }
  }

}
