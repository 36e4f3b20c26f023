/*
 * Cancels the user search: it tells the callback loading is done, then closes the dialog without
 * searching.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

final class SearchCancelListener implements View.OnClickListener {

	private SearchUserDialog owner;
	
	SearchCancelListener(SearchUserDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		owner.callback.sendLoadDoneMessage();
		owner.dismiss();
	}

}
