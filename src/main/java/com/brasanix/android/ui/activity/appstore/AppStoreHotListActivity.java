/*
 * Shows the paged "hottest" app list for one category, with the main menu's left tab selected.
 * onCreate creates handler4, finds the views and reads the category and domain from the intent. It
 * then sets the title, binds the menu and starts HotListLoadThread. Paging and sorting go through
 * onStateChanged, which starts a HotListPageThread. updateList and getUiHandler share handler4, so
 * list updates are posted to the UI thread.
 */
package com.brasanix.android.ui.activity.appstore;

import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.ui.activity.appstore.category.AppListAdapter;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.callback.StateChangeListener;

import java.util.List;

public class AppStoreHotListActivity extends AppStoreBaseActivity implements StateChangeListener {

	/**
	 * Defaults to the game category when the intent carries no "CATEGORY_ID".
	 */
	int categoryId = TYPE_GAME.intValue();
	
	String domainUrl;
	
	List items;
	
	AppListAdapter adapter;
	
	/**
	 * Built in onCreate on the main thread; anything posted to it runs there.
	 */
	Handler handler4;

	final void updateList() {
		handler4.post(new HotListUpdateTask(this));
	}

	/**
	 * Each change starts a fresh HotListPageThread with the requested page, sort type and load
	 * flag.
	 */
	@Override
	public final void onStateChanged(int pageIndex, int sortType, boolean needLoad) {
		(new HotListPageThread(this, pageIndex, sortType, needLoad)).start();
	}

	@Override
	public final String getDomainUrl() {
		return domainUrl;
	}

	@Override
	public final Handler getUiHandler() {
		return handler4;
	}

	@Override
	public final void refresh() {
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler4 = new Handler();
		setContentView(com.brasanix.android.R.layout.app_store_hot_list);
		listView = (ListView) findViewById(com.brasanix.android.R.id.appListView);
		waitText = (TextView) findViewById(com.brasanix.android.R.id.plsWait);
		loadingBar = (ProgressBar) findViewById(com.brasanix.android.R.id.loadingProgressBar);
		listView.setOnItemClickListener(new ItemClickDelegate());

		initViews(0);

		// Without extras no menu is bound and no load starts, so the list stays empty.
		if(getIntent().getExtras() != null) {
			if(getIntent().getExtras().get("CATEGORY_ID") != null) {
				categoryId = ((Integer) getIntent().getExtras().get("CATEGORY_ID")).intValue();
				domainUrl = getIntent().getExtras().getString("domainUrl");
			}
			
			// Game and novel have dedicated titles; any other id gets the software title.
			if(categoryId == TYPE_GAME.intValue()) {
				setTitle(com.brasanix.android.R.string.brasanix_app_hotest_game);
			} else if(categoryId ==TYPE_NOVEL.intValue()) {
				setTitle(com.brasanix.android.R.string.brasanix_app_hotest_novel);
			}else {
				setTitle(com.brasanix.android.R.string.brasanix_app_hotest_software);
			}
						
			// INDEX_LEFT marks the left tab as current, and the load thread starts after the menu
			// is bound.
			bindMainMenu(this, getCategoryMenus(categoryId), true, INDEX_LEFT.intValue());			
			
			(new HotListLoadThread(this, categoryId)).start();
		}
	}
	
}
