package com.brasanix.android.ui.widget;

import android.view.View;

/**
 * Closes the dialog; confirmAction is not run.
 */
final class DismissClickListener implements View.OnClickListener {
	
	private ConfirmDialog owner;
	
	DismissClickListener(ConfirmDialog owner) { this.owner = owner; }
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
