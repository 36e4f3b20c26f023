/*
 * Exercises the friends screen against four users set up on the server: me following a and b,
 * while a and c follow me. The first test checks the followed list with its friend and followed
 * labels, and the fans list with a and c. It then tries searches with an empty keyword, no match,
 * a name match and an exact number, and checks that inviting opens an SMS intent. The second test
 * adds ten more followed users to check paging by ten. It then shows that a second visit starts
 * from the cache, behind a last-updated header row.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.friend.MyFriendsActivity;
import com.brasanix.android.ui.activity.state.FriendListCache;
import com.brasanix.stub.server.Store;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 11: the friends screen: followed (queryMyFocus.do), fans (queryMyFollower.do), search (searchFriends.do), invite by SMS. */
@RunWith(BackendTestRunner.class)
public class FriendsJobTest {
	private Application app;
	private Store.User me, a, b, c;
	/**
	 * The suffix is System.nanoTime() % 100000, at most five digits, which keeps this run's names
	 * apart from those in other runs.
	 */
	private String tag;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		FriendListCache.primaryList = new ArrayList();
		FriendListCache.secondaryList = new ArrayList();
		FriendListCache.tertiaryList = new ArrayList();
		app = RuntimeEnvironment.getApplication();
		tag = "搜" + System.nanoTime() % 100000;
		me = CoreTestSupport.newUser("frMe");
		a = CoreTestSupport.newUser("frA");
		b = CoreTestSupport.newUser("frB");
		c = CoreTestSupport.newUser("frC");
		// Giving only a and b the tag means a search for the tag expects exactly these two.
		a.nickName = tag + "甲";
		b.nickName = tag + "乙";
		// me follows a and b; a (a friend both ways) and c follow me
		me.focus.add(a.id);
		me.focus.add(b.id);
		a.focus.add(me.id);
		c.focus.add(me.id);
		CoreTestSupport.login(app, me.userName, "123456");
	}

	/**
	 * Joins each row's texts with a '|' after each row; FollowJobTest uses it too.
	 */
	static String rows(ListView list) {
		StringBuilder out = new StringBuilder();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			out.append(Screens.texts(list.getAdapter().getView(i, null, list))).append('|');
		}
		return out.toString();
	}

	private static boolean shows(ListView list, int count) {
		return list.getAdapter() != null && list.getAdapter().getCount() == count;
	}

	@Test
	public void followedThenFansThenSearchAndInvite() throws Exception {
		MyFriendsActivity screen = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.userBundledListView);
		// a follows back, so it shows as a friend, while b shows only as followed.
		assertTrue("followed", Screens.until(() -> shows(list, 2), 20000));
		String followed = rows(list);
		assertTrue(followed, followed.contains(a.nickName + "\n") && followed.contains(b.nickName + "\n"));
		assertTrue(followed, followed.contains("好友") && followed.contains("已关注"));

		screen.findViewById(R.id.fansImg).performClick();
		assertTrue("fans", Screens.until(() -> shows(list, 2) && rows(list).contains(c.nickName), 20000));
		assertTrue(rows(list), rows(list).contains(a.nickName + "\n") && rows(list).contains("未关注"));

		// find friends: a keyword that is left empty keeps the dialog open, one that matches nobody says so
		screen.findViewById(R.id.searchFriendsImg).performClick();
		// The result of this wait is not asserted; it only gives the search tab time to appear.
		Screens.until(() -> screen.findViewById(R.id.searchFriendsNavBtn).isShown(), 20000);
		screen.findViewById(R.id.searchImageBtn).performClick();
		Dialog search = ShadowDialog.getLatestDialog();
		// An empty keyword is refused, so the dialog stays open.
		search.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(search.isShowing());
		((EditText) search.findViewById(R.id.keywords)).setText("无此人" + tag);
		search.findViewById(R.id.dialogYesButton).performClick();
		TextView wait = screen.findViewById(R.id.plsWait);
		// The no-match text appears in plsWait.
		assertTrue(Screens.until(() -> wait.isShown() && wait.getText().toString().equals(app.getString(R.string.no_search_user)), 20000));

		screen.findViewById(R.id.searchImageBtn).performClick();
		search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.keywords)).setText(tag);
		search.findViewById(R.id.dialogYesButton).performClick();
		assertTrue("found", Screens.until(() -> shows(list, 2) && rows(list).contains(a.nickName + "\n") && rows(list).contains(b.nickName + "\n"), 20000));

		// ticked "exact": the keyword is a user's number (星讯号)
		screen.findViewById(R.id.searchImageBtn).performClick();
		search = ShadowDialog.getLatestDialog();
		((EditText) search.findViewById(R.id.keywords)).setText(String.valueOf(c.id));
		((CheckBox) search.findViewById(R.id.isExactSearch)).setChecked(true);
		// With exact ticked, the number matches only c.
		search.findViewById(R.id.dialogYesButton).performClick();
		assertTrue("by number", Screens.until(() -> shows(list, 1) && rows(list).contains(c.nickName + "\n"), 20000));

		// invite: the SMS app opens with the text that names my id
		screen.findViewById(R.id.inviteFriendsNavBtn).performClick();
		// The invite intent has an empty smsto address and a body that contains my user name.
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertEquals("smsto:", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(me.userName));
	}

	/** Twelve followed: a page of ten and the "more" row, which fetches the rest when shown; the next visit starts from the cache. */
	@Test
	public void followedListPagesThenComesFromTheCache() throws Exception {
		// Ten new users plus a and b make twelve followed users: ten rows and the "more" row on
		// page 1.
		Store.User last = null;
		for (int i = 0; i < 10; i++) {
			me.focus.add((last = CoreTestSupport.newUser("frP")).id);
		}
		String lastName = last.nickName + "\n";
		MyFriendsActivity screen = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.userBundledListView);
		assertTrue("page 1", Screens.until(() -> shows(list, 11), 20000));
		// Showing the "more" row displays the loading text and starts the fetch of page 2.
		assertEquals("正在加载...\n", Screens.texts(list.getAdapter().getView(10, null, list)));
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(list, 2000));
		// The last user created is the one expected on page 2.
		assertTrue("page 2", Screens.until(() -> shows(list, 12) && rows(list).contains(lastName), 20000));

		MyFriendsActivity again = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		ListView cached = again.findViewById(R.id.userBundledListView);
		// The cached list starts with a last-updated header row, so it holds more than twelve
		// rows.
		assertTrue("cached", Screens.until(() -> cached.getAdapter() != null && cached.getAdapter().getCount() > 12, 20000));
		assertTrue(Screens.texts(cached.getAdapter().getView(0, null, cached)).startsWith("上次更新："));
		assertTrue(rows(cached).contains(a.nickName + "\n") && rows(cached).contains(b.nickName + "\n"));
	}
}
