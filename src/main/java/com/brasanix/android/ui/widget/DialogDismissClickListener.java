package com.brasanix.android.ui.widget;

import android.view.View;

/**
 * Closes the owning dialog on any click; the clicked view is ignored.
 */
final class DialogDismissClickListener implements View.OnClickListener {
	
	private UserActionDialog owner;
	
	DialogDismissClickListener(UserActionDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) { 
		owner.dismiss();
	}
}
