/*
 * Opens whatever a list row stands for when it is clicked. Follow items (flags 12, 13, 14) go to
 * ItemActionDispatcher; all other items start MicroblogDetailActivity with the item's fields
 * copied into intent extras. Flag 3 items take their content from the parent entry and send zero
 * or empty reply fields, while other items use their own content and copy the reply fields from
 * the parent when one exists.
 */
package com.brasanix.android.ui.activity.microblog.adapter;

import android.content.Intent;
import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * 消息详情点击事件监听器。
 * 
 *
 */
final class ItemDetailClickListener implements View.OnClickListener {

  private MicroblogListAdapter adapter;
  private final UserProfile item;
  
  /**
   * 创建消息项目点击监听器。
   * @param adapter 微博列表适配器
   * @param item 条目
   */
  ItemDetailClickListener(final MicroblogListAdapter adapter,
      final UserProfile item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public final void onClick(final View v) {
    // Follow items (12–14) are opened by ItemActionDispatcher using the second user's id from getWidth.
    // All other items open the detail screen.
    if (item.getExtraFlags() == 14
        || item.getExtraFlags() == 13
        || item.getExtraFlags() == 12) {
      // The flag itself serves as the action code, and the banner URL as the extra string.
      new ItemActionDispatcher().handle(this.adapter.activity,
          item.getWidth(), item.getExtraFlags(), item.getBannerUrl());
    } else {
      Intent intent = new Intent(adapter.activity, MicroblogDetailActivity.class);
      // Flag 3 rows show the parent's text as their content, so the reply fields below are fixed
      // at zero or empty rather than read from the parent.
      if (item.getExtraFlags() == 3) {
        intent.putExtra("userId", item.getTypeId());
        intent.putExtra("id", item.getLevel());
        intent.putExtra("rootId", item.getAmount());
        intent.putExtra("icon", item.getBirthday());
        intent.putExtra("userName", item.getEmail());
        intent.putExtra("toUserId", item.getScore());
        intent.putExtra("toUserName", item.getAvatarUrl());
        // Falls back to an empty string when the parent or its nickname is null; the adapter shows
        // the same parent text in the row.
        intent.putExtra("content", item.getParent() == null || item.getParent().getNickname() == null ? "" : item.getParent().getNickname());
        intent.putExtra("time", item.getLocation());
        intent.putExtra("replyNum", item.getSequence());
        intent.putExtra("forwardNum", item.getIndex());
        intent.putExtra("type", item.getExtraFlags());
        intent.putExtra("replyFromUid", 0);
        intent.putExtra("replyToUid", 0);
        intent.putExtra("replyFromName", "");
        intent.putExtra("replyToName", "");
        intent.putExtra("replyContent", "");
        // A mark id of -1 tells the detail screen that none is held, so its favorite button first
        // sends a FavoriteRequest.
        intent.putExtra("markId", -1);
        intent.putExtra("replyCommType",
            item.getParent() == null ? 0 : item.getParent().getExtraFlags());
        this.adapter.activity.startActivity(intent);
      } else {
        // Same keys as the flag 3 branch, but content is the item's own nickname and each reply
        // field comes from the parent, defaulting to 0 or an empty string without one.
        intent.putExtra("userId", this.item.getTypeId());
        intent.putExtra("id", this.item.getLevel());
        intent.putExtra("rootId", this.item.getAmount());
        intent.putExtra("icon", this.item.getBirthday());
        intent.putExtra("userName", this.item.getEmail());
        intent.putExtra("toUserName", this.item.getAvatarUrl());
        intent.putExtra("toUserId", this.item.getScore());
        intent.putExtra("content", this.item.getNickname());
        intent.putExtra("time", this.item.getLocation());
        intent.putExtra("replyNum", this.item.getSequence());
        intent.putExtra("forwardNum", this.item.getIndex());
        intent.putExtra("type", this.item.getExtraFlags());
        intent.putExtra("replyFromUid",
            this.item.getParent() == null ? 0 : this.item.getParent().getTypeId());
        intent.putExtra("replyToUid",
            this.item.getParent() == null ? 0 : this.item.getParent().getScore());
        intent.putExtra("replyFromName",
            this.item.getParent() == null ? "" : this.item.getParent().getEmail());
        intent.putExtra("replyToName",
            this.item.getParent() == null ? "" : this.item.getParent().getAvatarUrl());
        intent.putExtra("replyContent",
            this.item.getParent() == null ? "" : this.item.getParent().getNickname());
        intent.putExtra("replyCommType",
            this.item.getParent() == null ? 0 : this.item.getParent().getExtraFlags());
        intent.putExtra("markId", -1);
        this.adapter.activity.startActivity(intent);
      }
    }
  }

}
