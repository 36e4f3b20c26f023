/*
 * Handles a long press on a reply-list row the same way the main list does: it records the
 * position, builds a ThreadContextMenu for that reply and opens it on the list view.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.ThreadContextMenu;
import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * 评论列表项目的长按事件监听器。
 * 
 *
 */
final class ReplyItemLongClickListener implements AdapterView.OnItemLongClickListener {

  private MicroblogReplyThreadActivity activity;
  
  /**
   * 创建监听器实例。
   * @param activity MicroblogReplyThreadActivity实例
   */
  ReplyItemLongClickListener(MicroblogReplyThreadActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onItemLongClick(AdapterView parent,
      View view, int position, long id) {
    // The position must index the activity's statuses list, and every entry there must be a
    // UserProfile for the cast to hold.
    UserProfile data = (UserProfile) activity.statuses.get(position);
    activity.selectedPosition = position;
    activity.listView.setOnCreateContextMenuListener(
        new ThreadContextMenu(data));
    activity.listView.showContextMenu();
    return true;
  }

}
