/*
 * Handles a click on the refresh header by asking the adapter's callback for page 1 with page size
 * 10, the same size that loadMoreView asks for.
 */
package com.brasanix.android.ui.activity.adapter;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
	
	private BaseListAdapter adapter;
	
	RefreshClickListener(BaseListAdapter adapter) {
		this.adapter = adapter;
	}
	
	@Override
    public final void onClick(View view) {
		adapter.callback.onStateChanged(1, 10, false);
    }

}
