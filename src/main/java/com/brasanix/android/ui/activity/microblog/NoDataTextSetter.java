/*
 * Shows the no-data string in the activity's loading text view when run; because it changes views
 * it must run on the UI thread.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.R;

/**
 * 无消息提示设置器。
 * 
 *
 */
final class NoDataTextSetter implements Runnable {
  
  private MicroblogBaseActivity activity;
  private final int messageRes;
  
  /**
   * 创建设置器实例。
   * @param activity Activity实例
   */
  NoDataTextSetter(MicroblogBaseActivity activity) {
    this.activity = activity;
    messageRes = R.string.no_such_data;
  }
  
  @Override
  public final void run() {
    activity.loadingText.setText(messageRes);
    activity.loadingText.setVisibility(View.VISIBLE);    
  }

}
