package com.brasanix.android.ui.callback.action;

import com.brasanix.android.ui.callback.Startable;

/**
 * Receives the nickname confirmed in NickNameDialog: setNickname with the checked name, then
 * execute to save it.
 */
public interface NickNameAction extends Startable {
	public void setNickname(String nickname);
}
