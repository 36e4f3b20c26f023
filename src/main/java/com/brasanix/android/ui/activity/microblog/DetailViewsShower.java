/*
 * Makes the four reference views of the detail screen visible when run; since it changes views, it
 * has to run on the UI thread, for example through a handler or View.post.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

/**
 * 微博详情界面的视图显示器。
 * 
 *
 */
final class DetailViewsShower implements Runnable {
  
  private MicroblogDetailActivity activity;

  /**
   * 创建显示器。
   * @param activity MicroblogDetailActivity实例
   */
  DetailViewsShower(MicroblogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void run() {
    this.activity.referHeadImage.setVisibility(View.VISIBLE);
    this.activity.referTitleText.setVisibility(View.VISIBLE);
    this.activity.referContentText.setVisibility(View.VISIBLE);
    this.activity.referFootImage.setVisibility(View.VISIBLE);
  }

}
