/*
 * Asks for a nickname in a dialog. The confirm and cancel listeners read the input and error views
 * through the package-visible fields set in onCreate.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.Startable;

public final class NickNameDialog extends Dialog implements Startable {

	/**
	 * Read by the confirm listener, so onCreate must run before a click can reach it.
	 */
	EditText nickInput;
	TextView errorTip;
	/**
	 * Receives an accepted nickname from the confirm listener through setNickname, followed by
	 * execute.
	 */
	com.brasanix.android.ui.callback.action.NickNameAction callback;
	
	public NickNameDialog(Context context, com.brasanix.android.ui.callback.action.NickNameAction cb) {
		super(context);
		callback = cb;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_basic_text);
		setTitle(R.string.nick_name_setting);
		
		errorTip = (TextView) findViewById(R.id.errorTip);
		nickInput = (EditText) findViewById(R.id.editText);
		nickInput.setHint(R.string.add_nick_name);
		Button yesButton = (Button) findViewById(R.id.dialogYesButton);
		Button noButton = (Button) findViewById(R.id.dialogNoButton);
		
		yesButton.setOnClickListener(new NickNameConfirmListener(this));
		noButton.setOnClickListener(new NickNameCancelListener(this));
	}
	
	/**
	 * Startable's execute does nothing here; the real work runs in callback.execute once a valid
	 * name is confirmed.
	 */
	@Override
	public void execute() {}

}
