/*
 * Handles a tap on a private-message row's delete button by asking the adapter for its
 * confirmation dialog, passing the row's getLevel() value as the message id along with the row's
 * bound list position.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;

import com.brasanix.android.ui.activity.model.UserProfile;

final class DeleteClickListener implements View.OnClickListener {

	private final UserProfile row;
	private final int position;
	private PrivateMsgListAdapter adapter;

	DeleteClickListener(PrivateMsgListAdapter adapter, UserProfile row, int position) {
		this.adapter = adapter;
		this.row = row;
		this.position = position;
	}

	public void onClick(View v) {
		adapter.showDeleteDialog(row.getLevel(), position);
	}
}
