package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.favorite.adapter.FavoriteAdapter;
import com.brasanix.android.ui.callback.Startable;

import java.util.List;

/**
 * Bundles what CancelFavoriteTaskThread needs. Each execute starts a new thread, so calling it
 * twice sends two requests.
 */
public final class CancelFavoriteTask implements Startable
{
	int type;
	
	int itemId;
	
	int position;
	
	Handler handler;
	
	BaseActivity activity;
	
	FavoriteAdapter adapter;
	
	List items;
	
	int index;

	public CancelFavoriteTask(int type, int itemId, int position,
			Handler handler, BaseActivity activity, FavoriteAdapter adapter,
			List items, int index) {
		this.type = type;
		this.itemId = itemId;
		this.position = position;
		this.handler = handler;
		this.activity = activity;
		this.adapter = adapter;
		this.items = items;
		this.index = index;
	}

	@Override
	public final void execute() {
        new CancelFavoriteTaskThread(this).start();
    }
}
