package com.brasanix.android.ui.widget;

import android.view.View;

/**
 * Close button handler for HelpDialog. It dismisses the dialog and does nothing else.
 */
final class PopupCloseListener implements View.OnClickListener {

	private HelpDialog popup;
	
	PopupCloseListener(HelpDialog dialog) {
		popup = dialog;
	}
	
	@Override
	public void onClick(View view) {
		popup.dismiss();
	}

}
