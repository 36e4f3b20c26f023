/*
 * Click handler that closes the owning chat history dialog by calling its dismiss method on every
 * click.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class DismissListener implements View.OnClickListener {

	private ChatHistoryDialog owner;
	
	DismissListener(ChatHistoryDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.dismiss();
	}
}
