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
   * Codes 1 and 5 both refresh the list. 2 and 3 show and hide the loading view, and 4 shows the
   * no-data text.
   */
  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1
        || msg.what == 5) {
      MicroblogBundledActivity.refreshList(this.activity);
    } else if (msg.what == 2) {
      MicroblogBundledActivity.showLoadingView(this.activity);
    } else if (msg.what == 3) {
      MicroblogBundledActivity.hideLoadingView(this.activity); 
    } else if (msg.what == 4) {
      MicroblogBundledActivity.showNoDataText(this.activity);
    }
  }

}
