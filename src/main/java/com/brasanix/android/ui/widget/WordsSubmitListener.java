/*
 * Submit handler for WordsDialog. It rejects empty or over-limit input with on-screen feedback.
 * Otherwise it locks the buttons, shows progress and passes the text to the dialog's callback.
 */
package com.brasanix.android.ui.widget;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.android.R;

final class WordsSubmitListener implements View.OnClickListener {

	private WordsDialog dialog;
	private final EditText input;
	private final TextView counter;
	private final Button cancelButton;

	WordsSubmitListener(WordsDialog dialog, EditText input, TextView counter, Button cancelButton) {
		this.dialog = dialog;
		this.input = input;
		this.counter = counter;
		this.cancelButton = cancelButton;
	}

	@Override
	public final void onClick(View v) {
		String content = input.getText().toString();
		// Empty input only replaces the hint with a prompt string, and nothing is sent.
		if (content == null || content.equals("")) {
			input.setHint(R.string.say_something);
		} else if(dialog.wordLimit - input.getText().length() < 0){
			counter.setText("请控制输入在" + dialog.wordLimit + "字之内");
		} else {
			// Both buttons are hidden and the progress bar is shown before the callback runs, so
			// the user cannot submit again while the result is handled.
			v.setVisibility(View.INVISIBLE);
			cancelButton.setVisibility(View.INVISIBLE);
			dialog.findViewById(R.id.pubProgressBar).setVisibility(View.VISIBLE);
			dialog.callback.onResult(content);
		}
	}
}
