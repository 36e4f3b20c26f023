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
   * Codes: 1 shows progress and 3 hides it; 2 shows the loading text and 4 hides it; 5 shows the
   * no-data view. Other codes are ignored.
   */
  @Override
  public final void handleMessage(Message msg) {
    if (msg.what == 1) {
      MicroblogReplyThreadActivity.showProgress(this.activity);
    } else if (msg.what == 2) {
      MicroblogReplyThreadActivity.showLoadingText(this.activity);
    } else if (msg.what == 3) {
      MicroblogReplyThreadActivity.hideProgress(this.activity);
    } else if (msg.what == 4) {
      MicroblogReplyThreadActivity.hideLoadingText(this.activity);
    } else if (msg.what == 5) {
      MicroblogReplyThreadActivity.showNoData(this.activity);
    }
  }

}
