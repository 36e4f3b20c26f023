/*
 * Closes the FriendListDialog it was built with when the clicked view is tapped; the view itself
 * is ignored.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class CloseFriendDialogListener implements View.OnClickListener {

	private FriendListDialog owner;
	
	CloseFriendDialogListener(FriendListDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		owner.dismiss();
	}

}
