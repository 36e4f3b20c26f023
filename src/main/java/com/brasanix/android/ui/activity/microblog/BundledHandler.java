package com.brasanix.android.ui.activity.microblog;

import android.os.Handler;
import android.os.Message;

/**
 * 主体列表的消息处理类。
 * 
 */
final class BundledHandler extends Handler {
  
  private MicroblogBundledActivity activity;
  
  /**
   * 创建处理实例。
   * @param activity 主体Activity
   */
  BundledHandler(MicroblogBundledActivity activity) {
    this.activity = activity;
  }
  
  /**
   * Codes 1 and 5 both build a new adapter, 2 refreshes the existing one, 3 hides the loading
   * views and 4 shows them.
   */
  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1
        || msg.what == 5) {
      this.activity.createAdapter();
    } else if (msg.what == 2) {
      this.activity.updateAdapter();
    } else if (msg.what == 3) {
      this.activity.hideProgress();
    } else if (msg.what == 4) {
      this.activity.showProgress();
    }
  }

}
