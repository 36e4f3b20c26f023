package com.brasanix.android.ui.activity.favorite.adapter;

import android.content.DialogInterface;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.action.CancelFavoriteTask;

/**
 * Runs the delete through CancelFavoriteTask for the local user. The action is given the
 * adapter, its handler and its current list.
 */
final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private FavoriteAdapter adapter;
	private final int itemId, itemType, flag;

	DeleteConfirmListener(FavoriteAdapter adapter, int id, int type, int flag) {
		this.adapter = adapter;
		this.itemId = id;
		this.itemType = type;
		this.flag = flag;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		final ApiService service = new ApiServiceImpl(adapter.getContext());
		// adapter.getContext() must be a BaseActivity, or this cast throws.
		new CancelFavoriteTask(service.getUserId(), itemId, itemType,
				adapter.handler, (BaseActivity) adapter.getContext(), adapter,
				adapter.items, flag).execute();
	}

}
