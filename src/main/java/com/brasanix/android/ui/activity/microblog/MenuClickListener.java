/*
 * Passes the detail screen's content text to the onMessage method of a SmsShareCallback built for
 * the detail activity, on each click.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.ui.action.SmsShareCallback;

/**
 * 主体菜单按钮点击监听器。
 * 
 *
 */
final class MenuClickListener implements View.OnClickListener {
  
  private MicroblogDetailActivity activity;
  
  /**
   * 创建按钮监听器实例。
   * @param activity 微博详情Activity
   */
  MenuClickListener(MicroblogDetailActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public final void onClick(final View v) {
    new SmsShareCallback(this.activity).onMessage(this.activity.content);
  }

}
