/*
 * Shows a UserContextMenu for the long-pressed friend in MyFriendsActivity and stores its position
 * in currentPosition.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.UserContextMenu;
import com.brasanix.android.ui.activity.model.TopicDetail;

/**
 * 长按弹出上下文菜单
 */
final class MyFriendsLongClickListener implements AdapterView.OnItemLongClickListener {

	private MyFriendsActivity activity;

	MyFriendsLongClickListener(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		TopicDetail u = (TopicDetail) activity.userList.get(position);
		activity.currentPosition = position;
		// The menu listener is replaced on every press so that the menu is built for this entry.
		activity.listView.setOnCreateContextMenuListener(new UserContextMenu(u));
		activity.listView.showContextMenu();
		// True consumes the press, so no item click follows it.
		return true;
	}

}
