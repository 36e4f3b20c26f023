package com.brasanix.android.ui.callback.action;

/**
 * Told of the face picked in PhotoSelectDialog: onSelected with the face's key, then onComplete and
 * onDismiss, while the dialog is still showing.
 */
public interface PhotoSelectAction {
	public void onSelected(String key);

	public void onComplete();

	public void onDismiss();
}
