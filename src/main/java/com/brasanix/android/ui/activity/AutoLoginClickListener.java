/*
 * Starts automatic registration only when the terms checkbox is ticked, running RegisterTask with
 * the activity's progress dialog and handler; otherwise shows a TipView asking the user to read
 * and accept the user terms first.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.ui.action.RegisterTask;
import com.brasanix.android.ui.widget.menu.TipView;

final class AutoLoginClickListener implements View.OnClickListener {
	private LoginRegActivity activity;

	AutoLoginClickListener(LoginRegActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean check = activity.declarationCheckBox.isChecked();

		if (check)
			new RegisterTask(activity, activity.progressDialog,
					activity.handler).execute();
		else
			new TipView(activity, "请阅读并同意用户条款后再自动注册", 0,
					4, activity.mainFrame).show();
	}
}
