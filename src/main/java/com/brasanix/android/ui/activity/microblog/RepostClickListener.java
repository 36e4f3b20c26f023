/*
 * Starts a ForwardRequest for the detail screen's status id on each click, passing the screen's
 * handler to it.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.ui.action.ForwardRequest;

/**
 * 转播按钮点击监听器。
 * 
 */
final class RepostClickListener implements View.OnClickListener {
  
  private MicroblogDetailActivity activity;
  
  /**
   * 创建按钮实例。
   * @param activity 微博详情Activity
   */
  RepostClickListener(MicroblogDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    new ForwardRequest(this.activity, this.activity.statusId,
        this.activity.handler).execute();
  }

}
