/*
 * Click listener that only dismisses the ConfirmDialog it was created for and runs no action.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	
	private ConfirmDialog owner;
	
	CancelClickListener(ConfirmDialog owner) { this.owner = owner; }
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
