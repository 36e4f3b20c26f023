/*
 * Builds the long-press menu for a user entry from a TopicDetail, comparing the signed-in user id
 * from ApiServiceImpl with the entry's getTopicId. Home page, chat history and back items are
 * added in every case.
 */
package com.brasanix.android.ui.activity.menu;

import android.view.ContextMenu;
import android.view.View;

import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.model.TopicDetail;

public final class UserContextMenu implements View.OnCreateContextMenuListener {
	private TopicDetail info;

	public UserContextMenu(TopicDetail topicsBean) {
		this.info = topicsBean;
	}

	public final void onCreateContextMenu(ContextMenu menu, View view,
			ContextMenu.ContextMenuInfo menuInfo) {
		// Talk, follow and message entries are only offered for other users
		if (new ApiServiceImpl(view.getContext()).getUserId() != this.info
				.getTopicId()) {
			menu.add(0, 2, 0, "对“" + this.info.getTitle() + "”说");

			// isSticky picks the label for item 1: unfollow when set, follow otherwise, so the
			// same id serves both directions.
			if (this.info.isSticky()) {
				menu.add(0, 1, 1, "取消关注");
			} else {
				menu.add(0, 1, 1, "关注");
			}
			menu.add(0, 3, 2, "发私信");
		}

		menu.add(0, 5, 4, "去“" + this.info.getTitle() + "”首页");

		menu.add(0, 8, 5, "聊天记录");
		menu.add(0, 6, 6, "返回");
	}
}
