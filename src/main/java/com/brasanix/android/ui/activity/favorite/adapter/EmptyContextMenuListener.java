/*
 * Set on every favourite row by FavoriteAdapter. It adds no items, so a long press builds no menu
 * entries.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.view.ContextMenu;
import android.view.View;

final class EmptyContextMenuListener implements View.OnCreateContextMenuListener {
	
	private FavoriteAdapter adapter;
	
	EmptyContextMenuListener(FavoriteAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
	}

}
