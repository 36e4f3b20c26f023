/*
 * Handles a tap on a favourite row's remove button by asking for confirmation in a dialog.
 * Confirming runs DeleteConfirmListener, and cancelling only dismisses the dialog.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.brasanix.android.ui.activity.model.ItemInfo;

final class DeleteClickListener implements View.OnClickListener {
	
	private FavoriteAdapter adapter;
	
	private final int position;
	private final ItemInfo item; 
	
	DeleteClickListener(FavoriteAdapter adapter, ItemInfo item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(adapter.getContext());
		builder.setTitle("确认");
		builder.setMessage("您确定要取消收藏吗？");
		// The item's type fills the id argument, its position fills the type argument, and the row
		// position becomes the flag.
		builder.setPositiveButton("确定", new DeleteConfirmListener(adapter,
				item.getType(), item.getPosition(), position));
		builder.setNegativeButton("取消", new DismissDialogListener(adapter));
		builder.show();
	}
	
}
