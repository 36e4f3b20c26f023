/*
 * Closes the nickname dialog without calling its callback, so nothing entered is passed on.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class NickNameCancelListener implements View.OnClickListener {

	private NickNameDialog owner;
	
	NickNameCancelListener(NickNameDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		owner.dismiss();
	}

}
