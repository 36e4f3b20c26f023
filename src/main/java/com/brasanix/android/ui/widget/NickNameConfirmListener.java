/*
 * Validates the entered nickname and hands it to the dialog's callback. Empty input only resets
 * the hint. A length outside 2 to 8, or a name InputValidator rejects, shows the rule text, and
 * the dialog stays open in each failing case.
 */
package com.brasanix.android.ui.widget;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.util.InputValidator;

final class NickNameConfirmListener implements View.OnClickListener {

	private NickNameDialog owner;
	
	NickNameConfirmListener(NickNameDialog dialog) {
		owner = dialog;
	}
	
	@Override
	public void onClick(View view) {
		String nick = owner.nickInput.getText().toString();
		if(nick != null && !nick.equals("")) {
			// Length counts UTF-16 chars, so "ab" passes while one character or nine fail.
			if(nick.length() >= 2 && nick.length() <= 8){
				if(!InputValidator.isValidName(nick)){
					owner.errorTip.setText(R.string.nick_name_rule);
				} else{
					// The name is set before execute so execute sees it. The dialog closes only on
					// this path.
					owner.callback.setNickname(nick);
					owner.callback.execute();
					owner.dismiss();
				}
			} else {
				owner.errorTip.setText(R.string.nick_name_rule);
			}
		} else {
			owner.nickInput.setHint(R.string.add_nick_name);
		}
	}

}
