/*
 * Shows a login error alert whose retry button only closes it.
 */
package com.brasanix.android.ui.activity;

import android.app.AlertDialog;

import com.brasanix.android.R;

final class LoginErrorDialogRunnable implements Runnable {
	private LoginRegActivity activity;
	private final String message;

	LoginErrorDialogRunnable(LoginRegActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public final void run() {
		AlertDialog.Builder alert = new AlertDialog.Builder(activity);
		alert.setTitle("错误提示");
		// An "@" in the entered name selects the email-and-password message; any other text gets
		// the account-and-password message.
		if (message.indexOf("@")>=0)
			alert.setMessage(R.string.login_email_pwd_error_msg);
		else
			alert.setMessage(R.string.login_account_pwd_error_msg);
		alert.setPositiveButton("再试一次", new DismissDialogListener(this));
		alert.show();
	}
}
