/*
 * Attached to every bound message row as its context-menu listener; onCreateContextMenu leaves the
 * menu untouched, so no items are added from here.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.ContextMenu;
import android.view.View;

final class RowContextMenuListener implements
		View.OnCreateContextMenuListener {
	
	private PrivateMsgListAdapter adapter;

	RowContextMenuListener(PrivateMsgListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo) {
	}
}
