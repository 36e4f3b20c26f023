/*
 * Reloads MyFriendsActivity by calling its listener with 1, 10 and false, the same arguments
 * RefreshClickListener passes in UserHomeActivity.
 */
package com.brasanix.android.ui.activity.friend;

import android.view.View;

/**
 * 刷新点击监听器
 */
final class MyFriendsClickListener implements View.OnClickListener {

	private MyFriendsActivity activity;

	MyFriendsClickListener(MyFriendsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		activity.listener.onStateChanged(1, 10, false);
	}

}
