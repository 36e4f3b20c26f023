/*
 * Drives the status feeds screen in Robolectric against BackendServer, logged in as a user who
 * follows one friend. That friend has followed demo and published eleven statuses plus one
 * addressed to the user. setUp resets the shared state and builds this data under the friend's
 * login, then switches to the user's login, so every test starts from the same twelve statuses and
 * one follow event. The tests poll with Screens.until for the list adapter to reach a count, read
 * rows by building their views through the adapter, and trigger paging by asking the adapter for
 * the "more" row's view.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.microblog.MicroblogBundledActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogReplyThreadActivity;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

/** Job 7: the status feeds screen, its tabs (hall, friends, mine, at me; statuses and events) and paging. */
@RunWith(BackendTestRunner.class)
public class StatusFeedsJobTest {
	private Application app;
	private Store.User me, friend;

	@Before
	public void setUp() throws Exception {
		// Runs before any user is made, so the exact list counts asserted later start from the
		// reset state.
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("feedme");
		friend = CoreTestSupport.newUser("feedfriend");
		// the friend follows demo (an event) and says 11 things, then one to me
		CoreTestSupport.login(app, friend.userName, "123456");
		// This follow is the single event the friends' events tab is expected to list.
		new ApiServiceImpl(app).follow(friend.id, BackendServer.store().userNamed("demo").id);
		for (int i = 1; i <= 11; i++) {
			new SnsApiClient(app).publishStatus(friend.id, "friend says " + i);
		}
		// Published last, so it is the newest and heads each list ordered newest first; it is also
		// the only status the at-me tab shows.
		new SnsApiClient(app).publishStatusToUser(friend.id, "to you " + me.id, me.id);
		// The login switches back to the user before the follow, so the follow and every screen
		// opened later act as that user.
		CoreTestSupport.login(app, me.userName, "123456");
		new ApiServiceImpl(app).follow(me.id, friend.id);
	}

	/**
	 * Builds a fresh view for position i through the adapter, with no view to reuse, and returns
	 * the text of the TextView with the given id; if the row lacks that id, the call throws.
	 */
	static String row(ListView list, int i, int id) {
		View row = list.getAdapter().getView(i, null, list);
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/**
	 * True once the adapter holds exactly count items and the last is not checked, which tells a
	 * finished list from one still ending in the checked "more" row; count must be at least 1
	 * because item count - 1 is read.
	 */
	static boolean loaded(ListAdapter adapter, int count) {
		return adapter != null && adapter.getCount() == count && !((UserProfile) adapter.getItem(count - 1)).isChecked();
	}

	@Test
	public void friendsStatusesPageThenEachTabShowsItsList() throws Exception {
		Intent intent = new Intent(app, MicroblogBundledActivity.class).putExtra("STATUS_TYPE", 4);
		MicroblogBundledActivity screen = Robolectric.buildActivity(MicroblogBundledActivity.class, intent).setup().get();
		ListView list = screen.findViewById(R.id.microblogBundledListView);
		// 12 of the friend's statuses: a page of 10 and the "more" row, which loads page 2 when shown
		assertTrue("page 1", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11, 20000));
		assertEquals("to you " + me.id, row(list, 0, R.id.mainContent));
		assertEquals(friend.nickName + "回复我", row(list, 0, R.id.userName));
		assertEquals("friend says 11", row(list, 1, R.id.mainContent));
		// Asking for the view at position 10, the "more" row, is what starts the page-2 fetch
		// here.
		list.getAdapter().getView(10, null, list);
		// 12 is the ten statuses of page 1 plus the two left, with the "more" row gone, so the
		// last item must be an unchecked status.
		assertTrue("page 2 appended", Screens.until(() -> loaded(list.getAdapter(), 12), 20000));
		// The first status said is the oldest, so it ends the newest-first list.
		assertEquals("friend says 1", row(list, 11, R.id.mainContent));

		// at me: only what was said to me
		screen.findViewById(R.id.atMeImg).performClick();
		assertTrue("at me", Screens.until(() -> loaded(list.getAdapter(), 1), 20000));
		assertEquals("to you " + me.id, row(list, 0, R.id.mainContent));

		// friends' events: the friend followed demo
		screen.findViewById(R.id.friendsEventImg).performClick();
		assertTrue("friends' events", Screens.until(() -> loaded(list.getAdapter(), 1), 20000));
		assertEquals(friend.nickName + "关注了" + BackendServer.store().userNamed("demo").nickName, row(list, 0, R.id.mainContent));

		// the hall holds everybody's statuses, newest first
		screen.findViewById(R.id.statusHallImg).performClick();
		// Only the count is checked here: 11 is a page of ten and the "more" row.
		assertTrue("hall", Screens.until(() -> list.getAdapter().getCount() == 11, 20000));
		assertEquals("to you " + me.id, row(list, 0, R.id.mainContent));

		// mine: nothing said yet, so the screen says there is no such data
		screen.findViewById(R.id.myStatusImg).performClick();
		TextView wait = screen.findViewById(R.id.plsWait);
		// An empty tab reports itself through the plsWait text rather than through rows, so the
		// test polls that view.
		assertTrue("no data", Screens.until(() -> wait.getText().toString().equals(app.getString(R.string.no_such_data)), 20000));
		assertEquals(View.VISIBLE, wait.getVisibility());
	}

	/** Waits, without running the screen's messages, until the list's loader thread has finished its fetch. */
	static void loaderDone() throws InterruptedException {
		// Looks for a live thread whose class is named BundledLoadThread, up to 500 times at 20 ms
		// (about 10 s), and returns quietly when time runs out, so a loader that never ends shows
		// up as the failed assertion that follows.
		for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream()
				.anyMatch(t -> t.getClass().getSimpleName().equals("BundledLoadThread")); i++) {
			Thread.sleep(20);
		}
	}

	@Test
	public void reloadOfTheCachedListThenPageDownShowTheFetchedStatuses() throws Exception {
		Intent intent = new Intent(app, MicroblogBundledActivity.class).putExtra("STATUS_TYPE", 4);
		// Three visits: the first fills the cache from the server, and the second and third start
		// from it.
		for (int i = 0; i < 3; i++) {
			// each visit after the first comes from the phone's cache, headed by the "上次更新" row
			ListView list = Robolectric.buildActivity(MicroblogBundledActivity.class, intent).setup().get()
					.findViewById(R.id.microblogBundledListView);
			assertTrue("shown " + i, Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 1, 20000));
			if (i > 0) {
				// A loaded first item marks the header row that heads a list read from the cache.
				assertTrue(((UserProfile) list.getAdapter().getItem(0)).isLoaded());
				// the reload's fetch is back before the screen handles the messages it queued
				list.getAdapter().getView(0, null, list).performClick();
				loaderDone();
				// The reload must replace the cached list with a fresh one: 11 rows and no loaded
				// header at the top.
				assertTrue("reloaded " + i, Screens.until(() -> list.getAdapter().getCount() == 11
						&& !((UserProfile) list.getAdapter().getItem(0)).isLoaded(), 20000));
			}
			assertEquals("to you " + me.id, row(list, 0, R.id.mainContent));
			// Paging is repeated on each visit, so it is checked after a first fetch and after a
			// reload of the cached list.
			list.getAdapter().getView(10, null, list);
			loaderDone();
			assertTrue("page 2 " + i, Screens.until(() -> loaded(list.getAdapter(), 12), 20000));
			assertEquals("friend says 1", row(list, 11, R.id.mainContent));
		}
	}

	@Test
	public void longPressMenuRepliesToTheStatusAndOpensItsReplies() throws Exception {
		Intent intent = new Intent(app, MicroblogBundledActivity.class).putExtra("STATUS_TYPE", 4);
		MicroblogBundledActivity screen = Robolectric.buildActivity(MicroblogBundledActivity.class, intent).setup().get();
		ListView list = screen.findViewById(R.id.microblogBundledListView);
		assertTrue("page 1", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11, 20000));
		// The row's level is read as the status id, which must come back as the reply thread's id
		// extra.
		int statusId = ((UserProfile) list.getAdapter().getItem(1)).getLevel();
		// Calls the long-click listener directly on row 1, the friend's newest status to everyone,
		// so the context menu items that follow act on that status.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getAdapter().getView(1, null, list), 1, 1);

		// After item 101 the latest dialog takes the reply text; confirming it queues the reply
		// instead of sending it.
		screen.onContextItemSelected(new RoboMenuItem(101));
		Dialog words = ShadowDialog.getLatestDialog();
		((TextView) words.findViewById(R.id.contentDialogText)).setText("long pressed " + me.id);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(Screens.tipShown(screen.findViewById(R.id.mainFrame), "已成功进入发送队列!"));
		Intent queue = shadowOf(app).getNextStartedService();
		// Robolectric only records started services, so the queue service is created and given its
		// start intent here to send the reply.
		Robolectric.buildService(UserPublishContentQueue.class, queue).create().startCommand(0, 1);
		assertTrue("reply sent", Screens.until(() -> BackendServer.store().talksOf(me.id).contains("long pressed " + me.id), 20000));

		// Clears the earlier started activities so that the next one read is the one started by
		// item 108.
		shadowOf(app).clearNextStartedActivities();
		screen.onContextItemSelected(new RoboMenuItem(108));
		Intent thread = shadowOf(app).getNextStartedActivity();
		assertEquals(MicroblogReplyThreadActivity.class.getName(), thread.getComponent().getClassName());
		assertEquals(statusId, thread.getIntExtra("id", 0));
	}
}
