/*
 * Checks the download history screen against a fresh user whose server record holds three
 * downloaded app ids. The games tab, shown first, must list two apps in the asserted order. The
 * software tab must list one app whose row opens the app detail screen for id 14. The novels tab
 * must be empty and show the no-data text. Each tab switch reuses the same ListView, and each wait
 * uses a 10000 limit.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.AppStoreAppDetailActivity;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadHistoryActivity;
import com.brasanix.stub.server.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 20: the apps the user downloaded (queryMyApp.do), by kind: games, software, and none among novels. */
@RunWith(BackendTestRunner.class)
public class DownloadHistoryJobTest {

	/**
	 * Reads the title from the adapter's AppInfo item, not from a row view.
	 */
	private static String title(ListView list, int i) {
		return ((AppInfo) list.getAdapter().getItem(i)).getTitle();
	}

	@Test
	public void gamesThenSoftwareThenNoNovels() throws Exception {
		CoreTestSupport.reset();
		Application app = RuntimeEnvironment.getApplication();
		// A new user is used so the history holds only the three ids added below.
		Store.User me = CoreTestSupport.newUser("hist");
		CoreTestSupport.login(app, me.userName, "123456");
		// The ids go into the server's record after login but before the screen opens, so the
		// screen's first query already sees all three; only id 14 is shown under software.
		me.downloads.add(1);
		me.downloads.add(14);
		me.downloads.add(8);

		MyBrasaNixDownloadHistoryActivity history = Robolectric.buildActivity(MyBrasaNixDownloadHistoryActivity.class).setup().get();
		ListView list = history.findViewById(R.id.downloadHistoryListView);
		assertTrue("the games, last downloaded first", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
		assertEquals("太空射手", title(list, 0));
		assertEquals("连连看", title(list, 1));

		// The software label switches the kind, and the same adapter then holds the software list.
		history.findViewById(R.id.softItemText).performClick();
		assertTrue("the software", Screens.until(() -> list.getAdapter().getCount() == 1 && title(list, 0).equals("省电助手"), 10000));
		list.getAdapter().getView(0, null, list).performClick();
		// Robolectric records the started intent instead of opening the screen, so the row's
		// target and the APP_ID extra can be read directly.
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(AppStoreAppDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(14, detail.getIntExtra("APP_ID", 0));

		history.findViewById(R.id.novelItemText).performClick();
		// The plsWait view doubles as the empty-list message once the query returns nothing.
		TextView wait = history.findViewById(R.id.plsWait);
		assertTrue("no novels", Screens.until(() -> list.getAdapter().getCount() == 0
				&& wait.getText().toString().equals(app.getString(R.string.no_such_data)), 10000));
	}
}
