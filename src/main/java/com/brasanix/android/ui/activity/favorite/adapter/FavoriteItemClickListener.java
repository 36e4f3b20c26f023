/*
 * Opens a favourite when its row is tapped. It hands the item's count and summary to
 * ItemActionDispatcher, with the code chosen by the item's position.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.view.View;

import com.brasanix.android.ui.activity.model.ItemInfo;
import com.brasanix.android.ui.callback.ItemActionHandler;
import com.brasanix.android.ui.action.ItemActionDispatcher;

final class FavoriteItemClickListener implements View.OnClickListener {
	
	private FavoriteAdapter adapter;
	private final ItemInfo item;
	
	FavoriteItemClickListener(FavoriteAdapter adapter, ItemInfo item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View view) {
		ItemActionHandler share = new ItemActionDispatcher();
        // Example: getPosition() equal to 1 sends code 109, and any other value sends 110.
        if (item.getPosition() == 1) {
            share.handle(adapter.getContext(), item.getCount(), 109,
            		item.getSummary());
        } else {
            share.handle(adapter.getContext(), item.getCount(), 110,
            		item.getSummary());
        }
	}
	
}
