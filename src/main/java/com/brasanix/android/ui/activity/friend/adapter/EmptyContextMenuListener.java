/*
 * Supplies a context menu listener that adds no items. UserListAdapter attaches a fresh one to
 * each user row it binds.
 */
package com.brasanix.android.ui.activity.friend.adapter;

import android.view.ContextMenu;
import android.view.View;

final class EmptyContextMenuListener implements android.view.View.OnCreateContextMenuListener {

	private UserListAdapter adapter;

	EmptyContextMenuListener(UserListAdapter adapter) {
		this.adapter = adapter;
	}

	public final void onCreateContextMenu(ContextMenu contextmenu, View view, android.view.ContextMenu.ContextMenuInfo contextmenuinfo) {
	}

}
