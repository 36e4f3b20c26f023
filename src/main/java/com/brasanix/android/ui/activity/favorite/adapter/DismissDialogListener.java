/*
 * Handles the dialog's negative button. It only dismisses the dialog, and the favourite is left as
 * it was.
 */
package com.brasanix.android.ui.activity.favorite.adapter;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	private FavoriteAdapter adapter;
	
	DismissDialogListener(FavoriteAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
