/*
 * A screen of bundled favourites with tabs. A microblog tab (listType 100) and other bookmark tabs
 * share one ListView, one handler and a pair of list/adapter fields per kind. The tab controller
 * receives DataLoadCallback for full reloads. The activity itself is the adapters' callback, so
 * load-more and refresh rows reach onStateChanged, which appends through LoadDataThread.
 * Background threads change the list fields, and ListHandler applies them to the views.
 */
package com.brasanix.android.ui.activity.favorite;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.favorite.adapter.FavoriteAdapter;
import com.brasanix.android.ui.activity.favorite.adapter.MicroblogAdapter;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.widget.menu.FavoriteTabsController;

import java.util.List;

public class MyFavoriteBundledListActivity extends MyFavoriteBaseActivity
		implements StateChangeListener {			

	int userId;
	ListView listView;
	// 100: 微博列表，101/102: 其他收藏列表
	int listType = 101;

	/**
	 * 处理UI界面
	 */
	Handler handler;
	List favoriteList;
	FavoriteAdapter favoriteAdapter;
	List microblogList;
	MicroblogAdapter microblogAdapter;
	/**
	 * The full-reload callback; it is kept apart from this activity's own onStateChanged, which
	 * appends.
	 */
	private StateChangeListener loadCallback;
	
	public MyFavoriteBundledListActivity() {
		loadCallback = new DataLoadCallback(this);
		// Handler's no-argument constructor binds to the constructing thread's looper, and the
		// framework constructs activities on the main thread.
		handler = new ListHandler(this);
	}

	@Override
	public final void onStateChanged(int currentPage, int pageSize, boolean isOperation) {
    	// pageSize and isOperation come from the caller; only the page and size are passed on.
    	new LoadDataThread(this, currentPage, pageSize).start();
    }

	@Override
	public final Handler getUiHandler() {
        // showNoDataDelayed posts through this, so the no-data runnable shares ListHandler's
        // queue.
        return this.handler;
    }

    public final void setListType(int type) {
        this.listType = type;
    }

    @Override
    public final void refresh() {

    }

	@Override public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_favorite_bundled);
        initViews(200);
        //获得本地用户信息
        userId = new ApiServiceImpl(this).getUserId();

        tipView = (TextView) findViewById(R.id.plsWait);
        progressBar = (ProgressBar) findViewById(R.id.favoriteProgressBar);
        listView = (ListView) findViewById(R.id.favoriteBundledListView);

        // The views are looked up before this, so they exist for any load the tabs start through
        // loadCallback and handler.
        new FavoriteTabsController().bind(this, loadCallback, listType, handler);
    }

}
