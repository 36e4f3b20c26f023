/*
 * Checks the reply list of a status against the backend. setUp creates two users, publishes two
 * statuses as the friend, reads their ids from the friend's status list, then logs in as me and
 * sends eleven replies to the first. One test checks that rows come newest first, that asking for
 * the last row loads the next page, and that the load does not change the shown rows off the
 * screen's thread. The other opens the unanswered status and expects the empty-list tip and no
 * adapter.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.ui.activity.microblog.MicroblogReplyThreadActivity;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 9: the replies to a status, paged, and the tip for a status that nobody answered. */
@RunWith(BackendTestRunner.class)
public class ReplyThreadJobTest {
	private Application app;
	private Store.User me, friend;
	/**
	 * Status ids, taken from the level of the fetched UserProfile rows.
	 */
	private int answered, unanswered;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("threadme");
		friend = CoreTestSupport.newUser("threadfriend");
		// Publishing needs the friend's session, so the statuses belong to the friend.
		CoreTestSupport.login(app, friend.userName, "123456");
		SnsApiClient api = new SnsApiClient(app);
		api.publishStatus(friend.id, "nobody answers this");
		api.publishStatus(friend.id, "what do you think?");
		java.util.List<?> his = api.getUserStatuses(app, friend.id, friend.id, 1, 10, false, false);
		// The friend's list puts the later status first, so the answered one is "what do you
		// think?".
		answered = ((UserProfile) his.get(0)).getLevel();
		unanswered = ((UserProfile) his.get(1)).getLevel();
		// Switching to me makes the replies come from the other user, which the row's "我回复" name
		// text relies on.
		CoreTestSupport.login(app, me.userName, "123456");
		for (int i = 1; i <= 11; i++) {
			new SnsApiClient(app).replyToStatus(me.id, "answer " + i, answered, answered);
		}
	}

	/** Opens the thread as the detail screen's reply list does (ItemActionDispatcher, code 108). */
	private MicroblogReplyThreadActivity open(int statusId) {
		Intent intent = new Intent(app, MicroblogReplyThreadActivity.class).putExtra("id", statusId);
		return Robolectric.buildActivity(MicroblogReplyThreadActivity.class, intent).setup().get();
	}

	@Test
	public void repliesArePagedNewestFirst() throws Exception {
		ListView list = open(answered).findViewById(R.id.microblogReplyListView);
		assertTrue("page 1", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11, 20000));
		assertEquals("answer 11", StatusFeedsJobTest.row(list, 0, R.id.mainContent));
		assertEquals("我回复" + friend.nickName, StatusFeedsJobTest.row(list, 0, R.id.userName));
		// Building the view of the last row asks the screen for the next page.
		list.getAdapter().getView(10, null, list);
		// Takes a snapshot of the rows and polls for 2 s without running the main looper; any
		// change or read failure in that time means a load thread touched the list itself.
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(list, 2000));
		// Screens.until runs the main looper, so the posted page update can land.
		assertTrue("page 2", Screens.until(() -> StatusFeedsJobTest.loaded(list.getAdapter(), 11), 20000));
		assertEquals("answer 1", StatusFeedsJobTest.row(list, 10, R.id.mainContent));
	}

	@Test
	public void aStatusWithoutRepliesSaysSo() throws Exception {
		MicroblogReplyThreadActivity thread = open(unanswered);
		ViewGroup frame = thread.findViewById(R.id.mainFrame);
		assertTrue(Screens.until(() -> Screens.tip(frame).equals("回复列表为空……"), 20000));
		// The empty thread gets a tip only; no adapter is set.
		assertEquals(null, ((ListView) thread.findViewById(R.id.microblogReplyListView)).getAdapter());
	}
}
