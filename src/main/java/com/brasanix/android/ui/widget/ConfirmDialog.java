/*
 * Builds a message, a wait text and a row of confirm and cancel buttons in code, with no layout
 * resource. The buttons start invisible and are revealed by a runnable posted after onCreate. The
 * confirm listener and cancel listener get this dialog, and confirmAction is package-visible for
 * them.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.Startable;

/**
 * Asks to confirm one action. The buttons appear through ShowButtonsRunnable in place of the wait
 * text; confirming dismisses the dialog and then runs confirmAction.
 */
public class ConfirmDialog extends Dialog {

	/**
	 * Package-private so the listeners in this package can reach it.
	 */
	Startable confirmAction;

	private final String message;

	public ConfirmDialog(Context context, String message, Startable confirmAction) {
		super(context);
		this.message = message;
		this.confirmAction = confirmAction;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LinearLayout box = new LinearLayout(getContext());
		box.setOrientation(LinearLayout.VERTICAL);
		box.setPadding(10, 10, 10, 10);

		TextView messageText = new TextView(getContext());
		messageText.setText(message);
		box.addView(messageText);

		TextView waitText = new TextView(getContext());
		waitText.setText(R.string.pls_wait);
		box.addView(waitText);

		LinearLayout buttons = new LinearLayout(getContext());
		buttons.setOrientation(LinearLayout.HORIZONTAL);
		Button confirmButton = new Button(getContext());
		confirmButton.setText("确定");
		Button cancelButton = new Button(getContext());
		cancelButton.setText("取消");
		// Width 0 with weight 1 splits the row equally between the two buttons.
		buttons.addView(confirmButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		buttons.addView(cancelButton, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		box.addView(buttons);
		setContentView(box);

		// Hidden until ShowButtonsRunnable runs, after the dialog is laid out.
		confirmButton.setVisibility(View.INVISIBLE);
		cancelButton.setVisibility(View.INVISIBLE);
		confirmButton.setOnClickListener(new ConfirmDismissClickListener(this));
		cancelButton.setOnClickListener(new CancelClickListener(this));
		// Posting defers ShowButtonsRunnable until after onCreate returns, and it is handed the
		// wait text to replace.
		new Handler().post(new ShowButtonsRunnable(this, confirmButton, cancelButton, waitText));
	}
}
