/*
 * Button listener that closes the dialog it belongs to; LoginErrorDialogRunnable uses it for its
 * retry button.
 */
package com.brasanix.android.ui.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	private LoginErrorDialogRunnable owner;

	DismissDialogListener(LoginErrorDialogRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
