/*
 * Closes the delete confirmation dialog when its negative button is pressed and does nothing else.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	private PrivateMsgListAdapter adapter;

	DialogDismissListener(PrivateMsgListAdapter adapter) {
		this.adapter = adapter;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
