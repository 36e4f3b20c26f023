/*
 * Toggles the favorite state of the detail screen's status: each click reads the current user id
 * through an ApiServiceImpl and runs either a FavoriteRequest or a CancelFavoriteParams request,
 * both reporting to the activity's handler.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.action.CancelFavoriteParams;
import com.brasanix.android.ui.action.FavoriteRequest;

/**
 * 微博详情操作回复点击监听器。
 * 
 *
 */
final class DetailActionClickListener implements View.OnClickListener {
  
  private MicroblogDetailActivity activity;
  
  /**
   * 创建监听器实例。
   * @param activity 微博详情Activity
   */
  DetailActionClickListener(MicroblogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(final View v) {
    // A mark id of -1 means none is held, so a new request is made for the status id; otherwise
    // the stored mark id is what gets cancelled.
    if (this.activity.markId == -1L) {
      ApiService apiService = new ApiServiceImpl(this.activity);
      new FavoriteRequest(apiService.getUserId(),
          this.activity.statusId, this.activity.handler, this.activity).execute();
    } else {
      ApiService apiService = new ApiServiceImpl(this.activity);
      new CancelFavoriteParams(apiService.getUserId(),
          this.activity.markId, this.activity.handler, this.activity).execute();
    }
  }

}
