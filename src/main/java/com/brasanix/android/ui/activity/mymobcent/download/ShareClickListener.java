/*
 * Handles a tap on a row's avatar by passing the activity, the row's getPosition() value, the
 * constant 105 and the row's banner URL to a new ItemActionDispatcher.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.model.UserProfile;

final class ShareClickListener implements View.OnClickListener {

	private final UserProfile row;
	private PrivateMsgListAdapter adapter;

	ShareClickListener(PrivateMsgListAdapter adapter, UserProfile row) {
		this.adapter = adapter;
		this.row = row;
	}

	public void onClick(View v) {
		ItemActionDispatcher dispatcher = new ItemActionDispatcher();
		dispatcher.handle(adapter.activity, row.getPosition(),
				105, row.getBannerUrl());
	}
}
