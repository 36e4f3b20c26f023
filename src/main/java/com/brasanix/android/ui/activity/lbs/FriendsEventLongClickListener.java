/*
 * Long-pressing a row in the friend-event list opens a context menu for that row's entry. The
 * handler stores the pressed position on the activity, installs a ThreadContextMenu built from the
 * matching eventList element on listView, and then shows that menu.
 */
package com.brasanix.android.ui.activity.lbs;

import android.view.View;
import android.widget.AdapterView;

import com.brasanix.android.ui.activity.menu.ThreadContextMenu;
import com.brasanix.android.ui.activity.model.UserProfile;

final class FriendsEventLongClickListener implements AdapterView.OnItemLongClickListener {
	
	private LBSFriendsEventsActivity activity;
	
	FriendsEventLongClickListener(LBSFriendsEventsActivity parent) {
		activity = parent;
	}

	public final boolean onItemLongClick(AdapterView parent, View view, int position, long id) {
		// The position indexes eventList directly, so the list must line up with the rows the
		// adapter shows.
		UserProfile userInfo = (UserProfile) activity.eventList.get(position);
		activity.selectedPosition = position;
		activity.listView.setOnCreateContextMenuListener(new ThreadContextMenu(userInfo));
		activity.listView.showContextMenu();

		return true;
	}
}
