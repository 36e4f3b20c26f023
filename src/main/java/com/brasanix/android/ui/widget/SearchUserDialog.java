/*
 * Dialog asking for a search keyword and an exact-match choice. Its listeners pass both to the
 * MyFriendsCallback and start the search. Cancelling by button or by the back key calls
 * sendLoadDoneMessage before closing.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.brasanix.android.R;

public final class SearchUserDialog extends Dialog {

	/**
	 * Receives the search settings and page request on confirm, and sendLoadDoneMessage on cancel
	 * or back.
	 */
	com.brasanix.android.ui.activity.friend.MyFriendsCallback callback;
	EditText keywordInput;
	CheckBox exactCheck;
	
	public SearchUserDialog(Context context, com.brasanix.android.ui.activity.friend.MyFriendsCallback cb) {
		super(context);
		callback = cb;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_search_user);
		setTitle(R.string.search_user);
		
		keywordInput = (EditText) findViewById(R.id.keywords);
		exactCheck = (CheckBox) findViewById(R.id.isExactSearch);
		
		Button yesButton = (Button) findViewById(R.id.dialogYesButton);
		Button noButton = (Button) findViewById(R.id.dialogNoButton);
		
		yesButton.setOnClickListener(new SearchConfirmListener(this));
		noButton.setOnClickListener(new SearchCancelListener(this));
	}

	@Override
	//dismiss at the same time.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			callback.sendLoadDoneMessage();
			dismiss();
		}
		// Never calls super and always returns false, reporting every key as unhandled; the back
		// key has already closed the dialog above.
		return false;
	}
	
}
