/*
 * Startable whose execute only dismisses the MagicActionPreviewDialog it was created for.
 */
package com.brasanix.android.ui.widget;

import com.brasanix.android.ui.callback.Startable;

final class ShowDismissListener implements Startable {
	
	private MagicActionPreviewDialog owner;
	
	ShowDismissListener(MagicActionPreviewDialog owner) {
		this.owner = owner;
	}

	@Override
	public final void execute() {
		owner.dismiss();
	}
}
