/*
 * Closes the WordsDialog on tap; the typed text is not read here.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class TextLimitCloseListener implements View.OnClickListener {

	private WordsDialog dialog;
	
	TextLimitCloseListener(WordsDialog dlg) {
		dialog = dlg;
	}
	
	@Override
	public void onClick(View view) {
		dialog.dismiss();
	}

}
