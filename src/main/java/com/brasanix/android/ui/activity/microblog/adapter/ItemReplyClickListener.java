package com.brasanix.android.ui.activity.microblog.adapter;

import android.view.View;

import com.brasanix.android.ui.callback.ItemActionHandler;
import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * 消息项目头像的点击事件监听器。
 * 
 *
 */
final class ItemReplyClickListener implements View.OnClickListener {

  private MicroblogListAdapter adapter;
  private final UserProfile item;
  
  /**
   * 创建项目头像的点击事件监听器。
   * @param adapter 微博列表适配器
   * @param item 条目数据
   */
  ItemReplyClickListener(final MicroblogListAdapter adapter,
      final UserProfile item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(final View v) {
    ItemActionHandler actioner = new ItemActionDispatcher();
    // Follow items (12–14) keep the acting user's id in getPosition, and other items keep it in
    // getTypeId. The adapter compares both against the current user.
    if (item.getExtraFlags() == 14
        || item.getExtraFlags() == 13
        || item.getExtraFlags() == 12) {
      actioner.handle(adapter.activity, item.getPosition(),
          105, item.getBannerUrl());
    } else {
      actioner.handle(adapter.activity, item.getTypeId(),
          105, item.getBannerUrl());
    }
  }

}
