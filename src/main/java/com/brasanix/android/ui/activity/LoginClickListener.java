/*
 * Checks the login form before logging in: an empty user name turns that field's hint red,
 * otherwise an empty password does, so only the first empty field is flagged. With both filled it
 * checks the network, showing a toast when offline, and otherwise calls startLogin with the
 * credentials and both checkbox states.
 */
package com.brasanix.android.ui.activity;

import android.view.View;
import android.widget.Toast;

import com.brasanix.android.R;
import com.brasanix.android.util.NetworkUtil;

final class LoginClickListener implements View.OnClickListener {
	private LoginRegActivity activity;

	LoginClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String emailOrPassword = activity.userNameOrEmailField.getText()
				.toString();
		String password = activity.passwordField.getText().toString();
		boolean rememberPassword = activity.savePwdCheckBox.isChecked();
		boolean autoLogin = activity.autoLoginCheckBox.isChecked();

		if (emailOrPassword == null || emailOrPassword.equals(""))
		{
			activity.userNameOrEmailField.setHint(R.string.user_email_hint);
			activity.userNameOrEmailField.setHintTextColor(activity.getResources().getColor(R.color.red));
		}
		else if (password == null || password.equals("")){
			activity.passwordField.setHint(R.string.pwd_hint);
			activity.passwordField.setHintTextColor(activity.getResources().getColor(R.color.red));
		}
		else {
			if (!NetworkUtil.isNetworkAvailable(activity))
				Toast.makeText(activity, "无法连接网络，请重试。", Toast.LENGTH_LONG)
						.show();
			else
				LoginRegActivity.startLogin(activity, emailOrPassword, password, rememberPassword, autoLogin);

		}
	}
}
