/*
 * Context-menu listener for the private message list whose callback leaves the menu untouched, so
 * it adds no entries for the view it is registered on.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.ContextMenu;
import android.view.View;

final class BlankContextMenuListener implements View.OnCreateContextMenuListener {

	private PrivateMsgListAdapter owner;
	
	BlankContextMenuListener(PrivateMsgListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
	}
}
