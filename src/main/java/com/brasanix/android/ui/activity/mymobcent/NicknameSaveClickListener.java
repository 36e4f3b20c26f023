/*
 * Validates the nickname typed on the settings screen. If it passes, the nickname goes to
 * updateProfile with the stored gender code and birthday. Each outcome is shown as a tip on the
 * main frame. A success also updates the local profile and, when present, the shared home data.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.view.View;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.widget.menu.TipView;
import com.brasanix.android.util.InputValidator;

/**
 * Click listener for save nickname.
 */
final class NicknameSaveClickListener implements View.OnClickListener {

	private MyBrasaNixSettingsActivity activity;
	
	NicknameSaveClickListener(MyBrasaNixSettingsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		final ApiService service = new ApiServiceImpl(activity);
		final String nick = activity.nickNameEdit.getText().toString();
		String errorMessage = "";
		// Length is checked first, so a 9-character name gets the length tip whatever its
		// characters. An empty error string means both checks passed.
		if (nick == null || nick.length() < 2 || nick.length() > 8) {
			errorMessage = "昵称请控制在2-8个字";
		} else if (!InputValidator.isValidName(nick)) {
			errorMessage = "昵称请用汉字，字母或数字";
		}
		if (!errorMessage.equals("")) {
			new TipView(activity, errorMessage, 0, 5, activity.mainFrame).show();
		} else {
			final String resultState = service.updateProfile(service.getUserId(), nick, 
					Integer.parseInt(activity.userInfo.getContent()), activity.userInfo.getBoardName());
			if (resultState.equals("rs_succ")) {
				new TipView(activity, "保存成功!", 1, 1, activity.mainFrame).show();
				activity.userInfo.setForumName(nick);
				if (BrasaNixHomeActivity.homeData != null) {
					BrasaNixHomeActivity.homeData.setForumName(nick);
				}
			} else {
				// Any result other than rs_succ is shown to the user as the tip text itself.
				new TipView(activity, resultState, 0, 2, activity.mainFrame).show();
			}
		}		
	}
}
