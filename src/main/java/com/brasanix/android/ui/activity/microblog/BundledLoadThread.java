package com.brasanix.android.ui.activity.microblog;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载主体数据线程。
 * 
 */
final class BundledLoadThread extends Thread {

  private MicroblogBundledActivity activity;
  private final int mode;
  private final int pageSize;
  private final boolean cacheFirst;
  /**
   * 创建加载实例。
   * @param activity 主体Activity实例
   * @param mode 加载模式，为1时重新加载
   * @param pageSize 数据页的大小
   * @param cacheFirst 是否缓存优先
   */
  BundledLoadThread(MicroblogBundledActivity activity, int mode, int pageSize,
      boolean cacheFirst) {
    this.activity = activity;
    this.mode = mode;
    this.pageSize = pageSize;
    this.cacheFirst = cacheFirst;
  }
  
  @Override
  public final void run() {
    // Mode 1 reloads: an empty list replaces the shown one and the list view is told of it before
    // fetching. The shown list is never changed here: the screen's handler hands each new list to
    // the adapter (message 2).
    if (mode == 1) {
      this.activity.statuses = new ArrayList();
      this.activity.notifyStatusesLoaded();
      this.activity.handler.sendEmptyMessage(4);
    }
    List newStatuses = null;
    // cacheFirst is honoured only when rows are already present. An empty or null list always
    // fetches with it off.
    if (this.activity.statuses != null && !this.activity.statuses.isEmpty()) {
      newStatuses = activity.loadStatuses(
          this.activity.statusType.intValue(), mode, pageSize, cacheFirst);
    } else {
      newStatuses = activity.loadStatuses(
          this.activity.statusType.intValue(), mode, pageSize, false);
    }
    // Mode 1 swaps in the new list. Other modes drop the last entry of a copy and append.
    List statuses = new ArrayList(this.activity.statuses);
    if (newStatuses != null && newStatuses.size() > 0 && mode == 1) {
      statuses = newStatuses;
    } else if (newStatuses != null && newStatuses.size() > 0){
      statuses.remove(statuses.size() - 1);
      statuses.addAll(newStatuses);
    } else {
      try {
        // Also reached with an empty list; the exception that follows is swallowed.
        statuses.remove(statuses.size() - 1);
      } catch (Exception e) {
        // 列表为空时没有可移除的项
      }
    }
    this.activity.statuses = statuses;
    this.activity.handler.sendEmptyMessage(3); 
    // Notified here in every mode. Mode 1 also notified once before the fetch.
    this.activity.notifyStatusesLoaded();
  }
  
}
