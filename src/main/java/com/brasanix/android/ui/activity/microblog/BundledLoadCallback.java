/*
 * Restarts loading of the main list on a state change: it empties the activity's statuses, posts
 * codes 5 and 4 to its handler, then starts a LoadStatusesThread with the same mode and cache
 * flag.
 */
package com.brasanix.android.ui.activity.microblog;

import java.util.ArrayList;

import com.brasanix.android.ui.callback.StateChangeListener;

/**
 * 默认的消息加载回调。
 * 
 */
final class BundledLoadCallback implements StateChangeListener {
  
  final MicroblogBundledActivity activity;
  
  /**
   * 创建实例。
   * @param activity 主体Activity实例
   */
  BundledLoadCallback(MicroblogBundledActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onStateChanged(int mode, int selectedPosition,
      boolean cacheFirst) {
    // The list is created on first use and cleared in place afterwards; selectedPosition is not
    // used here.
    if (this.activity.statuses == null) {
      this.activity.statuses = new ArrayList<>();
    } else {
      this.activity.statuses.clear();
    }
    this.activity.handler.sendEmptyMessage(5);
    this.activity.handler.sendEmptyMessage(4);
    new LoadStatusesThread(this, mode, cacheFirst).start();
  }

}
