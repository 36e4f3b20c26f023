/*
 * Handles a long press on a main-list row by recording the position on the activity, building a
 * ThreadContextMenu for that entry and opening it on the list view.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.ThreadContextMenu;
import com.brasanix.android.ui.activity.model.UserProfile;

/**
 * 主体消息项目长按监听器。
 * 
 *
 */
final class BundledItemLongClickListener implements AdapterView.OnItemLongClickListener {

  private MicroblogBundledActivity activity;

  /**
   * 创建监听器实例。
   * @param activity Activity实例
   */
  BundledItemLongClickListener(MicroblogBundledActivity activity) {
    this.activity = activity;
  }

  @Override
  public final boolean onItemLongClick(AdapterView parent, View view,
      int position, long id) {
    // The adapter position indexes the activity's statuses list directly, so both must hold the
    // same entries in the same order, and each entry must be a UserProfile.
    UserProfile data = (UserProfile) activity.statuses.get(position);
    activity.selectedPosition = position;
    activity.listView.setOnCreateContextMenuListener(
        new ThreadContextMenu(data));
    activity.listView.showContextMenu();
    // Returning true consumes the press, so no ordinary click follows it.
    return true;
  }

}
