package com.brasanix.android.ui.activity.microblog;

import com.brasanix.android.heartbeat.SnsApiClient;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载更多评论线程。
 * 
 */
final class LoadMoreRepliesThread extends Thread {

  /**
   * Fetches one page of replies and puts it in place of the list's last entry. With no result,
   * only that last entry is dropped.
   */
  private MicroblogReplyThreadActivity activity;
  private final int start;
  private final int count;

  /**
   * 创建实例。
   * @param activity 评论列表Activity实例
   * @param start 起始位置
   * @param count 每页评论的数量
   */
  LoadMoreRepliesThread(MicroblogReplyThreadActivity activity, int start, int count) {
    this.activity = activity;
    this.start = start;
    this.count = count;
  }
  
  @Override
  public final void run() {
    List datas = new SnsApiClient(this.activity).getStatusReplies(
        activity.userId, activity.statusId, start, count);
    // A copy is changed; the screen's handler hands it to the adapter on its thread.
    List statuses = new ArrayList(activity.statuses);
    if (datas != null && datas.size() > 0) {
      statuses.remove(statuses.size() - 1);
      statuses.addAll(datas);
    } else {
      // An empty list has nothing to drop, so this guard avoids remove(-1).
      if (statuses.size() > 0) {
        statuses.remove(statuses.size() - 1);
      }
    }
    activity.statuses = statuses;
    // Runs in both branches, so the dropped row also disappears when no page came back.
    activity.notifyStatusesLoaded();
  }
  
}
