/*
 * Groups the user and favorite ids, the type, the UI handler, the activity and the list-adapter
 * state for one favorite cancellation. The fields are package-private so classes in this package
 * can read them.
 */
package com.brasanix.android.ui.action;

import android.os.Handler;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.favorite.adapter.FavoriteAdapter;
import com.brasanix.android.ui.callback.Startable;

import java.util.List;

/**
 * Bundles what CancelFavoriteThread needs. Each execute starts a new thread, so calling it
 * twice sends two requests.
 */
public final class CancelFavoriteTask implements Startable
{
	int userId;
	
	int favoriteId;
	
	int type;
	
	Handler handler;
	
	BaseActivity activity;
	
	FavoriteAdapter adapter;
	
	/**
	 * A raw List; position is stored beside it, but nothing here checks position against the
	 * list's size.
	 */
	List items;
	
	int position;

	public CancelFavoriteTask(int userId, int favoriteId, int type,
			Handler handler, BaseActivity activity, FavoriteAdapter adapter,
			List items, int position) {
		this.userId = userId;
		this.favoriteId = favoriteId;
		this.type = type;
		this.handler = handler;
		this.activity = activity;
		this.adapter = adapter;
		this.items = items;
		this.position = position;
	}

	@Override
	public final void execute() {
        new CancelFavoriteThread(this).start();
    }
}
