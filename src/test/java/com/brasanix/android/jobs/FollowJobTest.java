/*
 * Follows a user from that user's home screen and checks the result on both sides: the server's
 * follow set, the followed user's fans list, and my own followed list. Unfollowing is done from my
 * list's row context menu. A second test adds the follow on the server first, so the tap is
 * refused and the button keeps its follow label and stays usable. Each step waits on the screen's
 * text with a 20000 limit.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.friend.MyFriendsActivity;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.activity.state.FriendListCache;
import com.brasanix.stub.server.Store;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;

/** Job 12: follow from a user's home (addFocus.do), seen in both users' lists; unfollow from my list (deleteFocus.do). */
@RunWith(BackendTestRunner.class)
public class FollowJobTest {
	private Application app;
	private Store.User me, a;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		// FriendListCache holds static lists, so replacing them keeps rows cached by another test
		// from appearing here.
		FriendListCache.primaryList = new ArrayList();
		FriendListCache.secondaryList = new ArrayList();
		FriendListCache.tertiaryList = new ArrayList();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("fwMe");
		a = CoreTestSupport.newUser("fwA");
		CoreTestSupport.login(app, me.userName, "123456");
	}

	/** Opens a user's home as a tap on a user row does (ItemActionDispatcher), and waits for the follow button. */
	private UserHomeActivity home(Store.User who) throws Exception {
		// Passes the user id in userId; an enabled follow button is taken to mean the home screen
		// has finished loading.
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
				new Intent(app, UserHomeActivity.class).putExtra("userId", who.id)).setup().get();
		assertTrue("home of " + who.nickName, Screens.until(() -> home.followButton.isEnabled(), 20000));
		return home;
	}

	@Test
	public void followShowsInBothListsThenUnfollow() throws Exception {
		UserHomeActivity home = home(a);
		assertEquals(app.getString(R.string.user_home_follow), home.followButton.getText().toString());
		home.followButton.performClick();
		// The wait needs both the cancel-follow label and an enabled button, so it ends only after
		// the request has returned.
		assertTrue(Screens.until(() -> home.followButton.getText().toString().equals(app.getString(R.string.user_home_cancel_follow))
				&& home.followButton.isEnabled(), 20000));
		assertTrue(me.focus.contains(a.id));

		// a's fans, on a's home: me
		home.findViewById(R.id.fansContainer).performClick();
		ListView fans = home.findViewById(R.id.userBundledListView);
		assertTrue("a's fans", Screens.until(() -> fans.getAdapter() != null && fans.getAdapter().getCount() == 1
				&& FriendsJobTest.rows(fans).contains(me.nickName + "\n"), 20000));

		// my followed list: a; unfollow it from the row's menu
		MyFriendsActivity mine = Robolectric.buildActivity(MyFriendsActivity.class).setup().get();
		ListView list = mine.findViewById(R.id.userBundledListView);
		assertTrue("my followed", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20000));
		assertTrue(FriendsJobTest.rows(list), FriendsJobTest.rows(list).contains(a.nickName + "\n"));
		// The long click is sent through the list's listener so the screen records row 0 as the
		// menu's target before item 1, the unfollow, is chosen.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(0, null, list), 0, 0);
		mine.onContextItemSelected(new RoboMenuItem(1));
		assertTrue(Screens.until(() -> Screens.tip(mine.mainFrame).equals("已取消关注。"), 20000));
		assertFalse(me.focus.contains(a.id));
	}

	@Test
	public void followingTwiceIsRefused() throws Exception {
		UserHomeActivity home = home(a);
		// followed meanwhile from another phone: the server refuses, the button stays and can be tapped again
		me.focus.add(a.id);
		home.followButton.performClick();
		assertTrue(Screens.until(() -> Screens.tip(home.mainFrame).equals("您已经关注了该用户"), 20000));
		assertEquals(app.getString(R.string.user_home_follow), home.followButton.getText().toString());
		assertTrue(home.followButton.isEnabled());
	}
}
