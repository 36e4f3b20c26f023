package com.brasanix.android.ui.activity.mymobcent;

import android.os.Handler;
import android.os.Message;

final class PrivateMsgsHandler extends Handler {
  
  private MyBrasaNixPrivateMsgsActivity activity;
  
  PrivateMsgsHandler(MyBrasaNixPrivateMsgsActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Dispatches on msg.what. Codes 6 and 8 share the error path, and any other code is ignored. The
   * static helpers take the activity explicitly.
   */
  public final void handleMessage(Message msg) {
    if (msg.what == 2) {
      MyBrasaNixPrivateMsgsActivity.onRefreshMessage(activity);
    } else if (msg.what == 3) {
      MyBrasaNixPrivateMsgsActivity.onCancelMessage(activity);
    } else if (msg.what == 6
        || msg.what == 8) {
      MyBrasaNixPrivateMsgsActivity.onErrorMessage(activity);
    } else if (msg.what == 7) {
      MyBrasaNixPrivateMsgsActivity.onSuccessMessage(activity);
    }
  }

}
