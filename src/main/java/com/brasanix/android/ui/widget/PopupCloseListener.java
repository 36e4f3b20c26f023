package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.view.View;

/**
 * Close button handler for HelpDialog and TermsDialog. It dismisses the dialog and does nothing
 * else.
 */
final class PopupCloseListener implements View.OnClickListener {

	private Dialog popup;
	
	PopupCloseListener(Dialog dialog) {
		popup = dialog;
	}
	
	@Override
	public void onClick(View view) {
		popup.dismiss();
	}

}
