/*
 * Button handler for the adapter's dialogs that only dismisses the dialog whose button was
 * pressed, leaving the list unchanged.
 */
package com.brasanix.android.ui.widget.actions;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {

	private PrivateMsgListAdapter owner;
	
	DismissDialogListener(PrivateMsgListAdapter owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
