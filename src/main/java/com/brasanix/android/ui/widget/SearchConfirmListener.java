/*
 * Starts a user search from the keyword and the exact-match box, then closes the dialog; empty
 * input only shows a hint.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

import com.brasanix.android.R;

final class SearchConfirmListener implements View.OnClickListener {

	private SearchUserDialog owner;
	
	SearchConfirmListener(SearchUserDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		String keyword = owner.keywordInput.getText().toString();
		if(keyword != null && !keyword.equals("")){
			owner.callback.setSearchFlag(owner.exactCheck.isChecked());
			owner.callback.setSearchKeyword(keyword);
			// Requests page 1 with size 10 and no refresh, after the flag and keyword are set so
			// the load sees them.
			owner.callback.onStateChanged(1, 10, false);
			owner.dismiss();
		} else {
			owner.keywordInput.setHint(R.string.user_search_hint);
		}
	}

}
