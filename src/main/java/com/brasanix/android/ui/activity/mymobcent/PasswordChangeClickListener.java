/*
 * Checks the new password on the settings screen in three steps: length, characters and
 * confirmation. It stops at the first failure with a tip. A password that passes all three goes to
 * changePassword. On success it is saved through UserDbHelper and both fields are cleared.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;

import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.widget.menu.TipView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Click listener for password change button.
 */
final class PasswordChangeClickListener implements View.OnClickListener {

	private MyBrasaNixSettingsActivity activity;

	PasswordChangeClickListener(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		String newPwd = activity.newPwdEdit.getText().toString();
		final String confirmPwd = activity.confirmPwdEdit.getText().toString();
		// Length must be 6 to 12, so a 5-character entry like abc12 fails here before the
		// character check.
		if (newPwd == null || newPwd.length() > 12 || newPwd.length() < 6) {
			new TipView(activity, "密码请控制在6到12位", 0, 2, activity.mainFrame).show();
		} else {
			boolean invalid;
			if (newPwd == null) {
				invalid = true;
			} else {
				final Pattern p = Pattern.compile("[A-Za-z0-9]+");
				final Matcher m = p.matcher(newPwd);
				// matches() requires the whole string to fit [A-Za-z0-9]+, so abc-123 is rejected
				// while Abc123 passes.
				invalid = !m.matches();
			}
			if (invalid) {
				new TipView(activity, "密码必须由数字或大小写字母组成", 0, 2, activity.mainFrame).show();
			} else {
				if (!newPwd.equals(confirmPwd)) {
					new TipView(activity, "新密码和确认密码不一致", 0, 2, activity.mainFrame).show();
				} else {
					final ApiService service = new ApiServiceImpl(activity);
					final String resultState = service.changePassword(service.getUserId(), newPwd);
					if (resultState.equals("rs_succ")) {
						// The stored record carries three values: the task id from the service's
						// user info, the profile's topic id as type, and the new password as
						// title.
						final PublishItem item = new PublishItem();
						item.setTaskId(service.getUserInfo().getTaskId());
						item.setType(activity.userInfo.getTopicId());
						item.setTitle(newPwd);
						UserDbHelper.getInstance(activity).saveUser(item);
						new TipView(activity, "保存成功!", 1, 1, activity.mainFrame).show();
						activity.newPwdEdit.setText("");
						activity.confirmPwdEdit.setText("");
					} else {
						new TipView(activity, resultState, 0, 2, activity.mainFrame).show();
					}
				}
			}
		}
	}
}
