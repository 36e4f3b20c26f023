package com.brasanix.android.ui.activity;

/**
 * Puts the stored password of the typed account into the password field, on the UI thread.
 */
final class SetTextRunnable implements Runnable {
	private AccountTextWatcher watcher;
	private final String text;

	SetTextRunnable(AccountTextWatcher watcher, String text) {
		this.watcher = watcher;
		this.text = text;
	}

	@Override
	public final void run() {
		watcher.activity.passwordField.setText(text);
	}
}
