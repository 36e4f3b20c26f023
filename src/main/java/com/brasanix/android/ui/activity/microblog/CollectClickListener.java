/*
 * Sends the detail screen's item to ItemActionDispatcher with action code 108 and an empty extra
 * string on each click.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;

/**
 * 收藏按钮监听器。
 * 
 *
 */
final class CollectClickListener implements View.OnClickListener {

  private MicroblogDetailActivity activity;
  
  /**
   * 创建按钮监听器实例。
   * @param activity 微博详情Activity
   */
  CollectClickListener(MicroblogDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    // A root id of -1 means none is set, so the status's own id is sent instead.
    new ItemActionDispatcher().handle(this.activity,
        this.activity.rootId == -1L ? this.activity.statusId : this.activity.rootId,
            108, "");
  }

}
