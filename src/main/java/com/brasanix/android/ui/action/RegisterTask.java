/*
 * Runs registration. Each startRegistration shows an indeterminate progress dialog and launches a
 * new RegisterLoginThread. RetryRegisterListener can call it again after an error.
 */
package com.brasanix.android.ui.action;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.brasanix.android.ui.callback.Startable;

public final class RegisterTask implements Startable
{
	Activity activity;
	
	ProgressDialog progressDialog;
	
	Handler handler;

	public RegisterTask(Activity activity,
			ProgressDialog progressDialog, Handler handler) {
		this.activity = activity;
		this.progressDialog = progressDialog;
		this.handler = handler;
	}

	final void startRegistration() {
		// This replaces the dialog passed to the constructor, so progressDialog always holds the
		// most recently shown dialog.
		progressDialog = ProgressDialog.show(activity, "请稍候……", "用户注册中，请稍候……", true);
		new RegisterLoginThread(this).start();
	}

	// Shows the registration error dialog shortly afterwards on the UI handler
	static void postRegisterError(RegisterTask task) {
		task.handler.postDelayed(new RegErrorDialogRunnable(task), 10L);
	}
	
	@Override
	public final void execute() {
    	startRegistration();
    }
}
