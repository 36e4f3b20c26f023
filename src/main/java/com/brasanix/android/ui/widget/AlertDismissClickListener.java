/*
 * Handles a button on an alert dialog by dismissing the dialog passed to onClick, whichever button
 * was pressed.
 */
package com.brasanix.android.ui.widget;

import android.content.DialogInterface;

final class AlertDismissClickListener implements DialogInterface.OnClickListener {

	private ConfirmClickListener owner;
	
	AlertDismissClickListener(ConfirmClickListener dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}

}
