/*
 * Sends the detail screen's user id to ItemActionDispatcher with action code 105 and an empty
 * extra string on each click.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;

/**
 * 微博举报点击监听器。
 * 
 *
 */
final class ReportClickListener implements View.OnClickListener {
  
  private MicroblogDetailActivity activity;
  
  /**
   * 创建点击监听器实例。
   * @param activity 微博详情Activity
   */
  ReportClickListener(MicroblogDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    // Code 105 is also what the list adapter's avatar clicks send.
    new ItemActionDispatcher().handle(this.activity, this.activity.userId,
        105, "");
  }

}
