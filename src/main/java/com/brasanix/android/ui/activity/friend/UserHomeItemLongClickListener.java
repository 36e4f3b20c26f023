/*
 * Opens a context menu for a long-pressed row of UserHomeActivity's list, choosing the menu by
 * page type. It stores the row's position in currentPosition.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.ThreadContextMenu;
import com.brasanix.android.ui.activity.menu.UserContextMenu;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;

final class UserHomeItemLongClickListener implements AdapterView.OnItemLongClickListener {

	private UserHomeActivity activity;

	UserHomeItemLongClickListener(UserHomeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onItemLongClick(AdapterView parent, View view,
			int position, long id) {
		// Page types 2 and 3 list users as TopicDetail. Every other type, 1 included, reads
		// microblogList as UserProfile and gets a ThreadContextMenu.
		if (activity.pageType == 3 || activity.pageType == 2) {
			TopicDetail u = (TopicDetail) activity.userList.get(position);
			activity.currentPosition = position;
			activity.userListView
					.setOnCreateContextMenuListener(new UserContextMenu(u));
			activity.userListView.showContextMenu();
		} else {
			UserProfile mb = (UserProfile) activity.microblogList
					.get(position);
			activity.currentPosition = position;
			activity.userListView
					.setOnCreateContextMenuListener(new ThreadContextMenu(
							mb));
			activity.userListView.showContextMenu();
		}
		// True consumes the long press so no item click follows it.
		return true;
	}
}
