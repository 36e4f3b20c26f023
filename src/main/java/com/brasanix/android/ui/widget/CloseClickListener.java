/*
 * Click listener that only dismisses the UpdateProductDialog it was created for.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	
	private UpdateProductDialog owner;
	
	CloseClickListener(UpdateProductDialog owner) { this.owner = owner; }
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
