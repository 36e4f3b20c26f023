/*
 * Runs the category screen, which shows a grid of apps and a main bar of three tabs. onCreate
 * reads the category id from the intent and loads that category's pages with getCategoryMenus. It
 * then sets the title, binds the three tabs to the first three pages, builds the sub menu for the
 * middle page and starts CategoryLoadThread. Results come back through showList, which posts a
 * CategoryListUpdater to the handler so the grid changes on the UI thread. Listeners in this
 * package, such as CategorySwitchAnimationListener, read and write the domainUrl and categories
 * fields when the user switches category.
 */
package com.brasanix.android.ui.activity.appstore;

import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.ui.activity.appstore.model.AppItem;
import com.brasanix.android.ui.activity.appstore.model.AppListPage;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class AppStoreCategoryActivity extends AppStoreBaseActivity {

	/**
	 * Set by CategorySwitchAnimationListener to the file path of the first item of the chosen menu
	 * list, and returned by getDomainUrl.
	 */
	String domainUrl;
	/**
	 * Page list from getCategoryMenus; onCreate needs at least three entries, one for each main
	 * bar tab.
	 */
	List categories;

	/**
	 * Linear search on getPageIndex; when nothing matches it falls back to the first page, so an
	 * unknown id never yields null, but an empty list makes get(0) throw
	 * IndexOutOfBoundsException.
	 */
	protected static AppListPage findCategoryById(int categoryId, List categoryList) {
		for(Iterator i = categoryList.iterator(); i.hasNext();) {
			AppListPage category = (AppListPage) i.next();
			if(category.getPageIndex() == categoryId) {
				return category;
			}
		}
		return (AppListPage) categoryList.get(0);
	}

	// Keeps only the menu items that belong to the given category.
	static List filterByType(List menus, int categoryId) {
		List result = new ArrayList();
		for(AppItem item : (List<AppItem>) menus) {
			// Matching is on getAppId, and input order is kept; an empty or non-matching list
			// gives an empty result.
			if(item.getAppId() == categoryId) {
				result.add(item);
			}
		}
		return result;
	}
	
	/**
	 * Loader threads may call this; posting the updater to the handler moves the grid change onto
	 * the UI thread.
	 */
	protected final void showList(List items) {
		handler.post(new CategoryListUpdater(this, items));
	}

	@Override
	public final String getDomainUrl() {
		return domainUrl;
	}

	@Override
	public final Handler getUiHandler() {
		return handler;
	}

	@Override
	public final void refresh() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(com.brasanix.android.R.layout.app_store_category);

		// With no extras the screen defaults to the game category; extras that lack "CATEGORY_ID"
		// make the unboxing throw NullPointerException.
		int categoryId = TYPE_GAME.intValue();
		if(getIntent().getExtras() != null) {
			categoryId = ((Integer) getIntent().getExtras().get("CATEGORY_ID")).intValue();
		}

		categories = getCategoryMenus(categoryId);

		// Novel and game get their own titles; any other id falls through to the software title.
		if(categoryId == TYPE_GAME.intValue()) {
			setTitle(com.brasanix.android.R.string.brasanix_app_category_game);
		} else if(categoryId == TYPE_NOVEL.intValue()) {
			setTitle(com.brasanix.android.R.string.brasanix_app_category_novel);
		}else {
			setTitle(com.brasanix.android.R.string.brasanix_app_category_software);
		}

		gridView = (GridView) findViewById(com.brasanix.android.R.id.app_store_category_grid_view);
		waitText = (TextView) findViewById(com.brasanix.android.R.id.plsWait);
		loadingBar = (ProgressBar) findViewById(com.brasanix.android.R.id.loadingProgressBar);
		this.initViews(0);

		mainLeftButton = (TextView) findViewById(com.brasanix.android.R.id.mainBarLeftButton);
		mainMiddleButton = (TextView) findViewById(com.brasanix.android.R.id.mainbarMiddleButton);
		mainRightButton = (TextView) findViewById(com.brasanix.android.R.id.mainBarRightButton);
		mainCursorButton = (Button) findViewById(com.brasanix.android.R.id.mainbarCursorButton);

		// Tabs map to pages in list order: left to index 0, middle to 1, right to 2; fewer than
		// three pages throws IndexOutOfBoundsException.
		AppListPage category1 = (AppListPage) categories.get(0);
		AppListPage category2 = (AppListPage) categories.get(1);
		AppListPage category3 = (AppListPage) categories.get(2);

		// The Integer tag carries the page index that click listeners later read back with
		// view.getTag().
		mainLeftButton.setTag(Integer.valueOf(category1.getPageIndex()));
		mainLeftButton.setText(category1.getPageCount());
		mainLeftButton.setOnFocusChangeListener(new TabFocusColorListener(this));
		mainLeftButton.setOnTouchListener(new TabTouchListener(this));

		mainMiddleButton.setTag(Integer.valueOf(category2.getPageIndex()));
		mainMiddleButton.setText(category2.getPageCount());

		// The cursor button takes the middle page's tag, so a click on it acts on the page shown
		// under the middle tab.
		mainCursorButton.setTag(Integer.valueOf(category2.getPageIndex()));
		mainCursorButton.setOnClickListener(new CategoryClickListener(this));
		mainCursorButton.setOnTouchListener(new MenuButtonTouchListener(this));
		mainCursorButton.setOnFocusChangeListener(new MenuButtonFocusListener(this));

		mainRightButton.setTag(Integer.valueOf(category3.getPageIndex()));
		mainRightButton.setText(category3.getPageCount());
		mainRightButton.setOnFocusChangeListener(new TabFocusColorListener(this));
		mainRightButton.setOnTouchListener(new TabSlideTouchListener(this));

		// The loader thread starts only after every view and listener is bound, so results it
		// posts find the views ready.
		this.bindSubMenu(category2, INDEX_MIDDLE.intValue());
		(new CategoryLoadThread(this, categoryId)).start();
	}
}
