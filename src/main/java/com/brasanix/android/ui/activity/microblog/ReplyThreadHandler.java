package com.brasanix.android.ui.activity.microblog;

import android.os.Handler;
import android.os.Message;

/**
 * 默认的微博评论列表处理类。
 * 
 *
 */
final class ReplyThreadHandler extends Handler {
  
  private MicroblogReplyThreadActivity activity;
  
  /**
   * 创建处理者实例。
   * @param activity MicroblogReplyThreadActivity实例
   */
  ReplyThreadHandler(MicroblogReplyThreadActivity activity) {
    this.activity = activity;
  }

  /**
   * Codes: 1 builds the adapter and 2 refreshes it; 3 hides the progress views and 4 shows them;
   * 5 shows the empty-list tip. Other codes are ignored.
   */
  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1) {
      this.activity.createAdapter();
    } else if (msg.what == 2) {
      this.activity.updateAdapter();
    } else if (msg.what == 3) {
      this.activity.hideProgress();
    } else if (msg.what == 4) {
      this.activity.showProgress();
    } else if (msg.what == 5) {
      this.activity.showEmptyTip();
    }
  }

}
