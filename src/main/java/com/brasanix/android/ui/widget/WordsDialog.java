/*
 * Text-entry dialog that collects a string up to a character limit and passes it to a
 * StringCallback. onCreate wires three collaborators to the same views. WordsSubmitListener checks
 * the input and calls the callback, TextLimitCloseListener handles the cancel button, and
 * TextCounterWatcher receives the input and the limit counter. The first constructor uses a hint
 * resource and a default limit of 140. The second takes a caller-chosen limit. When limitEnabled
 * is set, closing the dialog also clears CoverLoader's static isPlaying flag.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.image.CoverLoader;

public final class WordsDialog extends Dialog {

	private String title;
	/**
	 * Package-private so that WordsSubmitListener can deliver the entered text through it.
	 */
	StringCallback callback;
	private int hintRes;
	/**
	 * Maximum allowed character count; package-private because the submit listener compares it
	 * with the input's length.
	 */
	int wordLimit;
	private boolean limitEnabled;

	public WordsDialog(Context context, String title, StringCallback callback, int hintRes) {
		super(context);
		this.title = title;
		this.callback = callback;
		this.hintRes = hintRes;
		// Default limit for the hint-based constructor: 140 characters.
		wordLimit = 140;
	}
	
	/**
	 * This constructor leaves hintRes at 0, so onCreate keeps the hint text from the layout.
	 */
	public WordsDialog(Context context, String title, StringCallback callback,  int textLimit,  byte stub) {
		super(context);
		this.title = title;
		this.callback = callback;
		wordLimit = textLimit;
	}

	@Override
	public final void dismiss() {
		super.dismiss();
		// The static flag is cleared only after super.dismiss has run, and only when limitEnabled
		// is set.
		if(limitEnabled) {
			CoverLoader.isPlaying = false;
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_publish_words);
		setTitle(title);

		final EditText input = (EditText) findViewById(R.id.contentDialogText);
		final Button yesButton = (Button) findViewById(R.id.dialogYesButton);
		final TextView hintText = (TextView) findViewById(R.id.dialogHint);
		// A hintRes of 0 means no resource, so the layout's own hint stays in place.
		if (hintRes != 0)
			hintText.setText(hintRes);
		TextView textLimitNumbers = (TextView) findViewById(R.id.wordsUpperLimit);
		// The counter starts by showing the full limit. With the default this reads 140 followed
		// by the 字 suffix. The watcher and the submit listener both receive this same view.
		textLimitNumbers.setText(String.valueOf(wordLimit) + "字");
		
		final Button noButton = (Button) findViewById(R.id.dialogNoButton);
		// The submit listener is given the cancel button so it can hide both buttons once a valid
		// text is sent.
		yesButton.setOnClickListener(new WordsSubmitListener(this, input, textLimitNumbers, noButton));
		noButton.setOnClickListener(new TextLimitCloseListener(this));
		input.addTextChangedListener(new TextCounterWatcher(this, input, textLimitNumbers));
	}

	@Override
	public final boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// With limitEnabled set, the back key goes through this class's dismiss so the
			// CoverLoader flag is cleared.
			if (limitEnabled) {
				dismiss();
			}
		}
		// Defers to the default handling, so the back key can close the dialog.
		return super.onKeyDown(keyCode, event);
	}
}
