/*
 * Startable whose execute only dismisses the MagicActionPreviewDialog it was created for.
 */
package com.brasanix.android.ui.widget;

import com.brasanix.android.ui.callback.Startable;

final class HideDismissListener implements Startable {
	
	private MagicActionPreviewDialog owner;
	
	HideDismissListener(MagicActionPreviewDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		owner.dismiss();
	}
}
