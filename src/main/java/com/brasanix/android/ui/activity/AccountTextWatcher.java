/*
 * Fills in the login form from a list of stored account items: after each edit of the user-name
 * field, any item whose task id equals the field's exact text has its title handed to a
 * SetTextRunnable posted on the activity's handler.
 */
package com.brasanix.android.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.brasanix.android.model.PublishItem;

import java.util.List;

final class AccountTextWatcher implements TextWatcher {
	final LoginRegActivity activity;
	private final List accounts;

	AccountTextWatcher(LoginRegActivity activity, List accounts) {
		this.activity = activity;
		this.accounts = accounts;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		String currentValue = activity.userNameOrEmailField.getText()
				.toString();
		// The raw list is cast item by item, and each match posts its own runnable, so duplicate
		// ids post more than once.
		for (PublishItem item : (List<PublishItem>) accounts) {
			if (currentValue != null && currentValue.equals(item.getTaskId())) {
				String password = item.getTitle();
				activity.handler.post(new SetTextRunnable(this, password));
			}
		}
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after){
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {
	}
}
