package com.brasanix.android.ui.callback.action;

/**
 * Receives the nickname confirmed in NickNameDialog: setNickName with the checked name, then
 * submit.
 */
public interface NickNameAction {
	public void setNickName(String nickName);

	public void submit();
}
