/*
 * Checks the nearby-people and nearby-events tabs against the stub backend. The first test places
 * two users close to the device position and gives one of them a mood through modifyMood.do. It
 * then opens LBSLifeTypeActivity, follows its people image to LBSFriendsEventsActivity and that
 * screen's events image to a second instance, and waits for both lists to fill. The second test
 * puts a lone user at a distant position and expects the wait text to show the no-data string with
 * no adapter set.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.ui.activity.lbs.LBSFriendsEventsActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;
import com.brasanix.stub.server.Store;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 22: the people near the user (queryLbsUser.do) and their events (queryLocalFeed.do), from the nearby screen's tabs. */
@RunWith(BackendTestRunner.class)
public class NearbyFriendsJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Builds the row view anew from the adapter on each call, so it reads the current data rather
	 * than whatever the ListView has laid out.
	 */
	private static String row(ListView list, int i) {
		return Screens.texts(list.getAdapter().getView(i, null, list));
	}

	@Test
	public void neighboursThenTheirEvents() throws Exception {
		Store.User a = CoreTestSupport.newUser("nbA"), b = CoreTestSupport.newUser("nbB"), me = CoreTestSupport.newUser("nbMe");
		a.lat = 30.66;
		a.lng = 104.06;
		b.lat = 30.67;
		b.lng = 104.07;
		// System.nanoTime makes the mood text unique, so the events check cannot match an entry
		// made anywhere else.
		String mood = "火锅走起 " + System.nanoTime();
		// The mood is posted while logged in as b, and b's id is also sent as the userId
		// parameter.
		CoreTestSupport.login(app, b.userName, "123456");
		Map<String, String> p = new HashMap<>();
		p.put("userId", String.valueOf(b.id));
		p.put("mood", mood);
		HttpClientUtil.post("http://sns.example/sns/action/modifyMood.do", p, app);
		CoreTestSupport.login(app, me.userName, "123456");
		// The device sits 0.01 degrees from a and 0.02 degrees from b on each axis, for example
		// 30.66 - 30.65 = 0.01, so both are expected as neighbours.
		Screens.deviceAt(30.65, 104.05);

		LBSLifeTypeActivity types = Robolectric.buildActivity(LBSLifeTypeActivity.class).setup().get();
		types.findViewById(R.id.lbsUsersImg).performClick();
		LBSFriendsEventsActivity people = Screens.next(LBSFriendsEventsActivity.class);
		ListView list = people.findViewById(R.id.lbsListView);
		assertTrue("two neighbours", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 10000));
		// The two rows are joined because the test does not fix the order of the neighbours; the
		// joined text also serves as the failure message.
		assertTrue(row(list, 0) + row(list, 1), (row(list, 0) + row(list, 1)).contains(a.nickName));
		assertTrue((row(list, 0) + row(list, 1)).contains(b.nickName));

		people.findViewById(R.id.lbsEventsImg).performClick();
		LBSFriendsEventsActivity events = Screens.next(LBSFriendsEventsActivity.class);
		ListView feed = events.findViewById(R.id.lbsListView);
		assertTrue("the neighbour's event", Screens.until(() -> feed.getAdapter() != null && feed.getAdapter().getCount() > 0
				&& row(feed, 0).contains(mood), 10000));
	}

	@Test
	public void nobodyNearbyIsSaid() throws Exception {
		Store.User me = CoreTestSupport.newUser("nbAlone");
		CoreTestSupport.login(app, me.userName, "123456");
		// This position is far from the positions the other test sets.
		Screens.deviceAt(-45.0, 170.0);
		LBSFriendsEventsActivity people = Robolectric.buildActivity(LBSFriendsEventsActivity.class,
				new Intent(app, LBSFriendsEventsActivity.class).putExtra("menuTypeId", 101)).setup().get();
		TextView wait = people.findViewById(R.id.plsWait);
		assertTrue(Screens.until(() -> wait.getText().toString().equals(app.getString(R.string.no_such_data)), 10000));
		// With no data the adapter is never set, so it is compared with null rather than counted.
		assertEquals(null, ((ListView) people.findViewById(R.id.lbsListView)).getAdapter());
	}
}
