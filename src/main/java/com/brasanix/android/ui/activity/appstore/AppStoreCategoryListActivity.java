/*
 * Shows a paged list of apps for one category entry. onCreate creates handler3, finds the views
 * and reads the category and domain from the intent. It then binds the main menu with the middle
 * tab selected, sets the title and starts CategoryListLoadThread for CATEGORY_INFO_ID. Page or
 * sort changes arrive through onStateChanged, which starts a CategoryListPageThread. updateList
 * posts CategoryListUpdateTask to handler3, and getUiHandler hands out that same handler, so all
 * list work returns to the UI thread.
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

public class AppStoreCategoryListActivity extends AppStoreBaseActivity implements StateChangeListener {

	private int categoryId = TYPE_GAME.intValue();
	String domainUrl;
	int categoryInfoId;
	List items;
	AppListAdapter adapter;
	/**
	 * Created in onCreate on the main thread, so posts to it run there; it is null before
	 * onCreate.
	 */
	Handler handler3;

	final void updateList() {
		handler3.post(new CategoryListUpdateTask(this));
	}

	/**
	 * Each call starts its own CategoryListPageThread carrying the new page index, sort type and
	 * load flag.
	 */
	@Override
	public final void onStateChanged(int pageIndex, int sortType, boolean needLoad) {
		(new CategoryListPageThread(this, pageIndex, sortType, needLoad)).start();
	}

	@Override
	public final String getDomainUrl() {
		return domainUrl;
	}

	@Override
	public final Handler getUiHandler() {
		return handler3;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		handler3 = new Handler();
		setContentView(com.brasanix.android.R.layout.app_store_category_list);
		listView = (ListView) findViewById(com.brasanix.android.R.id.appListView);
		waitText = (TextView) findViewById(com.brasanix.android.R.id.plsWait);
		loadingBar = (ProgressBar) findViewById(com.brasanix.android.R.id.loadingProgressBar);
		listView.setOnItemClickListener(new ItemClickDelegate());

		this.initViews(0);

		// With no extras nothing is bound or loaded, and the default title stays in place.
		if(getIntent().getExtras() != null) {
			// domainUrl is read only together with the category id; without "CATEGORY_ID" it stays
			// null and categoryId keeps TYPE_GAME.
			if(getIntent().getExtras().get("CATEGORY_ID") != null) {
				categoryId = ((Integer) getIntent().getExtras().get("CATEGORY_ID")).intValue();
				domainUrl = getIntent().getExtras().getString("domainUrl");
			}

			this.bindMainMenu(this, getCategoryMenus(categoryId), true, INDEX_MIDDLE.intValue());

			// CATEGORY_INFO_ID must be present whenever extras exist, or unboxing the missing
			// value throws NullPointerException.
			categoryInfoId = ((Integer) getIntent().getExtras().get("CATEGORY_INFO_ID")).intValue();

			if(categoryId == TYPE_GAME.intValue()) {
				setTitle(com.brasanix.android.R.string.brasanix_app_category_list_game);
			} else if(categoryId == TYPE_NOVEL.intValue()) {
				setTitle(com.brasanix.android.R.string.brasanix_app_category_list_novel);
			} else {
				setTitle(com.brasanix.android.R.string.brasanix_app_category_list_software);
			}

			(new CategoryListLoadThread(this, categoryInfoId)).start();
		}
	}
}
