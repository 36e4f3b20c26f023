package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.widget.TermsDialog;

final class ShowPopupClickListener implements View.OnClickListener {
	private LoginRegActivity activity;

	ShowPopupClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		// Shows the user terms. TermsDialog takes the handler but does not use it.
		new TermsDialog(activity, activity.handler).show();
	}

}
