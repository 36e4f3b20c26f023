/*
 * Closes the photo selection dialog on a back tap; no photo is chosen and the callback is not
 * called.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class PhotoDialogCloseListener implements View.OnClickListener {

	private PhotoSelectDialog owner;
	
	PhotoDialogCloseListener(PhotoSelectDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		owner.dismiss();
	}

}
