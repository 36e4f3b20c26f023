/*
 * Shows how many characters remain under the WordsDialog limit after every edit, and turns the
 * counter red once the text goes over the limit.
 */
package com.brasanix.android.ui.widget;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.brasanix.android.R;

final class TextCounterWatcher implements TextWatcher {

	private WordsDialog dialog;
	private final EditText input;
	private final TextView counter;
	
	TextCounterWatcher(WordsDialog dlg, EditText et, TextView tv) {
		dialog = dlg;
		input = et;
		counter = tv;
	}
	
	@Override
	public void afterTextChanged(Editable editable) {
		// Example: a limit of 140 with 150 characters gives -10, shown in red with the 字 suffix,
		// while text exactly at the limit gives 0 in white.
		int remain = dialog.wordLimit - input.getText().length();
		if (remain < 0) {
			counter.setTextColor(dialog.getContext().getResources().getColor(R.color.red));
		} else {
			counter.setTextColor(dialog.getContext().getResources().getColor(R.color.white));
		}
		counter.setText(remain + "字");
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {}

}
