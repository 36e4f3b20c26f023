/*
 * Sends a tap on a user row to ItemActionDispatcher with the adapter's activity, the row's
 * getTopicId(), action code 105 and an empty string. That getTopicId() is the same one the adapter
 * compares with the signed-in user's id.
 */
package com.brasanix.android.ui.activity.friend.adapter;

import android.view.View;

import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.activity.model.TopicDetail;

final class StartChatClickListener implements View.OnClickListener {

	private UserListAdapter adapter;
	private final TopicDetail user;

	StartChatClickListener(UserListAdapter adapter, TopicDetail user) {
		this.adapter = adapter;
		this.user = user;
	}

	@Override
	public final void onClick(View v) {
		(new ItemActionDispatcher()).handle(adapter.activity, user.getTopicId(), 105, "");
	}

}
