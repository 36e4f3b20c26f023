/*
 * Fetches the first page of replies for the reply screen's status off the UI thread and reports
 * through the screen's handler and notifyStatusesLoaded.
 */
package com.brasanix.android.ui.activity.microblog;

import com.brasanix.android.heartbeat.SnsApiClient;

import java.util.List;

/**
 * 加载评论线程。
 * 
 *
 */
final class LoadRepliesThread extends Thread {

  private MicroblogReplyThreadActivity activity;
  
  /**
   * 创建线程实例。
   * @param activity 评论列表Activity实例
   */
  LoadRepliesThread(MicroblogReplyThreadActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void run() {
    try {
      List datas = new SnsApiClient(this.activity).getStatusReplies(
          activity.userId, activity.statusId, 1, 10);
      // Code 3 is sent before the result is checked, so progress is hidden on success and on an
      // empty result alike.
      activity.handler.sendEmptyMessage(3);
      if (datas != null && datas.size() > 0) {
        activity.statuses = datas;
        activity.notifyStatusesLoaded();
      } else {
        // A null or empty result leaves statuses as they were.
        activity.handler.sendEmptyMessage(5);
      }
    } catch (Exception e) {
      // Any failure is only logged, and progress is still hidden.
      e.printStackTrace();
      activity.handler.sendEmptyMessage(3);
    }
  }
  
}
