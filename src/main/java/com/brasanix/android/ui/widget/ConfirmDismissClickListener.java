/*
 * Click listener that dismisses its ConfirmDialog and then runs the dialog's confirmAction.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class ConfirmDismissClickListener implements View.OnClickListener {
	
	private ConfirmDialog owner;
	
	ConfirmDismissClickListener(ConfirmDialog owner) { this.owner = owner; }
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
		owner.confirmAction.execute();
	}
}
