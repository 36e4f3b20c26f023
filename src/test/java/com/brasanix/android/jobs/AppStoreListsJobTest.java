/*
 * Drives the app store screens under Robolectric against the backend runner's server, with the
 * demo user logged in before each test. The first test waits for the game categories grid to show
 * two tiles and checks their labels. It then taps the second tile and expects the category list
 * that opens to hold six apps, the first naming that category. The second test goes from the
 * categories to the hot list through the left sub-menu button, then to the latest list through the
 * right one. For both lists it checks a first page of ten rows plus a "more" row, and a second
 * page that arrives without touching the rows off the screen's thread.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryListActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreHotListActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreLatestListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Jobs 16 and 17: the app store's categories of a kind, then a category's apps, the hot list and the latest list (paged). */
@RunWith(BackendTestRunner.class)
public class AppStoreListsJobTest {
	/**
	 * Set again in every setUp, so each test uses the application of its own Robolectric run.
	 */
	private Application app;

	@Before
	public void setUp() throws Exception {
		// The reset runs before the login, so the login happens on the state the reset leaves
		// rather than on whatever an earlier test left behind.
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		CoreTestSupport.login(app, "demo", "123456");
	}

	/**
	 * Reads the title of the item at position i from the adapter data rather than from a built row
	 * view.
	 */
	private static String name(ListView list, int i) {
		return ((AppInfo) list.getAdapter().getItem(i)).getTitle();
	}

	@Test
	public void gameCategoriesThenACategorysApps() throws Exception {
		// CATEGORY_ID carries TYPE_GAME, so the screen asks for game categories; setup() takes the
		// activity through create, start and resume before the grid is looked up.
		AppStoreCategoryActivity categories = Robolectric.buildActivity(AppStoreCategoryActivity.class,
				new Intent(app, AppStoreCategoryActivity.class).putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_GAME)).setup().get();
		GridView grid = categories.findViewById(R.id.app_store_category_grid_view);
		// This waits for two laid-out children, not just an adapter, because getChildAt is read
		// next and returns null for tiles that are not laid out yet.
		assertTrue("the game categories", Screens.until(() -> grid.getAdapter() != null && grid.getChildCount() == 2, 20000));
		assertEquals("益智休闲", ((TextView) grid.getChildAt(0).findViewById(R.id.categoryItemName)).getText().toString());
		assertEquals("动作射击", ((TextView) grid.getChildAt(1).findViewById(R.id.categoryItemName)).getText().toString());
		// The click on the second tile starts the category list screen, which Screens.next picks
		// up.
		grid.getChildAt(1).performClick();

		AppStoreCategoryListActivity apps = Screens.next(AppStoreCategoryListActivity.class);
		ListView list = apps.findViewById(R.id.appListView);
		assertTrue("the category's six apps", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 6, 20000));
		// Builds row 0 from the adapter and checks that its texts include the tapped category's
		// label.
		assertTrue(Screens.texts(list.getAdapter().getView(0, null, list)).contains("动作射击"));
	}

	@Test
	public void hotAndLatestGamesPageByTen() throws Exception {
		AppStoreCategoryActivity categories = Robolectric.buildActivity(AppStoreCategoryActivity.class,
				new Intent(app, AppStoreCategoryActivity.class).putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_GAME)).setup().get();
		GridView grid = categories.findViewById(R.id.app_store_category_grid_view);
		// Only a bound adapter is needed here, because this test leaves the screen at once.
		assertTrue("the game categories", Screens.until(() -> grid.getAdapter() != null, 20000));
		// The left sub-menu button finishes this screen and starts the hot list; waiting for
		// isFinishing comes before Screens.next so the next screen has been started.
		categories.findViewById(R.id.subMenuLeftButton).performClick();
		assertTrue(Screens.until(() -> categories.isFinishing(), 20000));
		AppStoreHotListActivity hot = Screens.next(AppStoreHotListActivity.class);
		ListView list = hot.findViewById(R.id.appListView);
		// 12 games: a page of 10 and the "more" row, which loads page 2 when it is shown
		assertTrue("hot page 1", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11, 20000));
		// Building the view at position 10, the "more" row, is what starts the fetch of page 2.
		list.getAdapter().getView(10, null, list);
		// A false result means that for the 2000 ms it watched, the adapter's rows did not change
		// from any thread other than the main one.
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(list, 2000));
		// Twelve items means the eleventh and twelfth games replaced the "more" row; the check on
		// item 11's isChecked flag is also part of the wait.
		assertTrue("hot page 2", Screens.until(() -> list.getAdapter().getCount() == 12
				&& !((AppInfo) list.getAdapter().getItem(11)).isChecked(), 20000));
		// Compares each item with the one before it, eleven pairs for twelve games; getPermissions
		// is parsed as an int, and each value must be no larger than the previous one.
		for (int i = 1; i < 12; i++) {
			int before = Integer.parseInt(((AppInfo) list.getAdapter().getItem(i - 1)).getPermissions());
			assertTrue("most downloaded first", before >= Integer.parseInt(((AppInfo) list.getAdapter().getItem(i)).getPermissions()));
		}

		// On the hot list, the right sub-menu button leads to the latest list.
		hot.findViewById(R.id.subMenuRightButton).performClick();
		assertTrue(Screens.until(() -> hot.isFinishing(), 20000));
		AppStoreLatestListActivity latest = Screens.next(AppStoreLatestListActivity.class);
		ListView newest = latest.findViewById(R.id.appListView);
		assertTrue("latest page 1", Screens.until(() -> newest.getAdapter() != null && newest.getAdapter().getCount() == 11, 20000));
		assertEquals("消消乐", name(newest, 2)); // updated 2026-12-03, after the two of 12-06
		// The latest list pages the same way: showing row 10 fetches the last two games.
		newest.getAdapter().getView(10, null, newest);
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(newest, 2000));
		assertTrue("latest page 2", Screens.until(() -> newest.getAdapter().getCount() == 12, 20000));
	}
}
