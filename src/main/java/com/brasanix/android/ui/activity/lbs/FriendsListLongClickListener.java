/*
 * Long-pressing a row in the friend list opens a user context menu for that row. The handler
 * stores the position on the activity, installs a UserContextMenu built from the friendList
 * element cast to TopicDetail, and then shows the menu.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.UserContextMenu;
import com.brasanix.android.ui.activity.model.TopicDetail;

final class FriendsListLongClickListener implements AdapterView.OnItemLongClickListener {
	
	private LBSFriendsEventsActivity activity;
	
	FriendsListLongClickListener(LBSFriendsEventsActivity parent) {
		activity = parent;
	}

	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		TopicDetail userInfo = (TopicDetail) activity.friendList.get(position);
		activity.selectedPosition = position;
		activity.listView.setOnCreateContextMenuListener(new UserContextMenu(userInfo));
		activity.listView.showContextMenu();

		// Returning true consumes the long press, so no click is delivered for it.
		return true;
	}
}
