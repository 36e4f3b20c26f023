/*
 * Exercises another user's home screen and the generic friend list that shows an app's users,
 * against the BackendServer store. setUp gives one user a mood, two follows, two statuses and two
 * fans, then logs in as a different user, so each count on his home reads 2. The tests poll with
 * Screens.until and check lists through listed, which compares the row count and then looks for
 * each expected text in the joined rows from FriendsJobTest.rows. The app-users test also pages a
 * list of twelve and checks that its rows change only on the screen's thread.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.friend.GenericFriendListActivity;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 13: a user's home (hisHome.do) and its tabs: follows, fans, statuses, events (queryHisFeed.do); the list of an app's users. */
@RunWith(BackendTestRunner.class)
public class UserHomeJobTest {
	private Application app;
	private Store.User me, him, x, y, z;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("uhMe");
		him = CoreTestSupport.newUser("uhHim");
		x = CoreTestSupport.newUser("uhX");
		y = CoreTestSupport.newUser("uhY");
		z = CoreTestSupport.newUser("uhZ");
		// The mood is set on the store's user directly and must appear unchanged in moodText.
		him.mood = "晴天";
		// he follows x and y (two events) and says two things; x and z follow him
		CoreTestSupport.login(app, him.userName, "123456");
		new ApiServiceImpl(app).follow(him.id, x.id);
		new ApiServiceImpl(app).follow(him.id, y.id);
		new SnsApiClient(app).publishStatus(him.id, "first " + him.id);
		new SnsApiClient(app).publishStatus(him.id, "second " + him.id);
		// The fans are added by editing the store's focus sets, with no login or API call, so only
		// his own two follows count as events.
		x.focus.add(him.id);
		z.focus.add(him.id);
		// Logging in as me makes the home a view of somebody else's page.
		CoreTestSupport.login(app, me.userName, "123456");
	}

	private static String text(UserHomeActivity home, int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	/**
	 * Returns false while the adapter is missing or holds a different count; after that, each text
	 * must occur somewhere in the joined rows. Texts are matched as substrings, so row order is
	 * not checked.
	 */
	private static boolean listed(ListView list, int count, String... texts) {
		if (list.getAdapter() == null || list.getAdapter().getCount() != count) {
			return false;
		}
		String rows = FriendsJobTest.rows(list);
		for (String t : texts) {
			if (!rows.contains(t)) {
				return false;
			}
		}
		return true;
	}

	@Test
	public void homeThenEachTab() throws Exception {
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
				new Intent(app, UserHomeActivity.class).putExtra("userId", him.id)).setup().get();
		assertTrue("his home", Screens.until(() -> text(home, R.id.userNameText).equals(him.nickName), 20000));
		assertEquals("星讯号: " + him.id, text(home, R.id.userAcountText));
		assertEquals("晴天", text(home, R.id.moodText));
		assertTrue("his photo", Screens.until(() -> Screens.showsItsBackground(home.findViewById(R.id.userPhoto)), 5000));
		// The four counts are compared as one string, so a failure shows all of them at once.
		assertEquals("2 2 2 2", text(home, R.id.followNum) + " " + text(home, R.id.fansNum) + " " + text(home, R.id.statusNum)
				+ " " + text(home, R.id.eventsNum));

		ListView list = home.findViewById(R.id.userBundledListView);
		home.findViewById(R.id.followContainer).performClick();
		assertTrue("his follows", Screens.until(() -> listed(list, 2, x.nickName + "\n", y.nickName + "\n"), 20000));
		home.findViewById(R.id.fansContainer).performClick();
		assertTrue("his fans", Screens.until(() -> listed(list, 2, x.nickName + "\n", z.nickName + "\n"), 20000));
		home.findViewById(R.id.statusContainer).performClick();
		assertTrue("his statuses", Screens.until(() -> listed(list, 2, "second " + him.id, "first " + him.id), 20000));
		home.findViewById(R.id.eventsContainer).performClick();
		// His events are his two follows, so they name y and x.
		assertTrue("his events", Screens.until(() -> listed(list, 2, y.nickName, x.nickName), 20000));
	}

	/** The users of an app, as the app's detail screen opens them (InviteFriendsClickListener); none is said. */
	@Test
	public void usersOfAnApp() throws Exception {
		// App ids come from the nanosecond clock, offset into a high range; app1 gets two users,
		// app2 none, app3 twelve.
		int app1 = 7000000 + (int) (System.nanoTime() % 1000000), app2 = app1 + 1;
		x.downloads.add(app1);
		y.downloads.add(app1);
		// With KEY_FRIEND_TYPE 1 and an app id, the screen lists the users who downloaded that
		// app, and panelTitle becomes the activity title.
		GenericFriendListActivity users = Robolectric.buildActivity(GenericFriendListActivity.class, new Intent(app, GenericFriendListActivity.class)
				.putExtra("KEY_FRIEND_TYPE", 1).putExtra("id", app1).putExtra("panelTitle", "玩游戏的人")).setup().get();
		ListView list = users.findViewById(R.id.userGenericListView);
		assertTrue("two users", Screens.until(() -> listed(list, 2, x.nickName + "\n", y.nickName + "\n"), 20000));
		assertEquals("玩游戏的人", users.getTitle().toString());

		GenericFriendListActivity nobody = Robolectric.buildActivity(GenericFriendListActivity.class, new Intent(app, GenericFriendListActivity.class)
				.putExtra("KEY_FRIEND_TYPE", 1).putExtra("id", app2)).setup().get();
		// With no users, the screen shows its empty tip in mainFrame instead of rows.
		assertTrue(Screens.until(() -> Screens.tip(nobody.mainFrame).equals("用户列表为空……"), 20000));

		// twelve users: a page of ten and the "more" row, which fetches the rest when it is shown
		int app3 = app2 + 1;
		x.downloads.add(app3);
		y.downloads.add(app3);
		// Ten new users plus x and y make twelve, more than one page of ten.
		for (int i = 0; i < 10; i++) {
			CoreTestSupport.newUser("appUser").downloads.add(app3);
		}
		GenericFriendListActivity many = Robolectric.buildActivity(GenericFriendListActivity.class, new Intent(app, GenericFriendListActivity.class)
				.putExtra("KEY_FRIEND_TYPE", 1).putExtra("id", app3)).setup().get();
		ListView rows = many.findViewById(R.id.userGenericListView);
		assertTrue("page 1", Screens.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 11, 20000));
		rows.getAdapter().getView(10, null, rows);
		// The helper watches the rows for 2 s, and the assertion is that they did not change off
		// the screen's thread; the page-2 rows are then expected on it.
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(rows, 2000));
		assertTrue("page 2", Screens.until(() -> rows.getAdapter().getCount() == 12, 20000));
	}
}
