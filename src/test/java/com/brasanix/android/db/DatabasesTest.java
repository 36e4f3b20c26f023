/*
 * Tests the local stores through their public methods: the app-store cache, chat history, inbox,
 * status and friend-event caches, download records and place types. The app lists, friend events
 * and statuses load with a header item first. The header carries the total in getPage and, for app
 * lists, the update time in getErrorMessage; the rows follow newest first. Saving an item that is
 * already stored updates it and does not add a second row, as the app, inbox, event and status
 * cases show. Each test runs after CoreTestSupport.reset, so counts start from empty.
 */
package com.brasanix.android.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.heartbeat.ItemRemoteSource;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.lbs.model.LbsSearchQuery;
import com.brasanix.android.ui.activity.model.UserProfile;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The local databases: paging with the header item, upserts, per-user scoping, and what the download and inbox rules rest on. */
@RunWith(BackendTestRunner.class)
public class DatabasesTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		CoreTestSupport.reset();
	}

	/**
	 * The category goes into both rating and size. The category queries below find the apps built
	 * with category 2, so the cache files an app by these fields.
	 */
	private static AppInfo app(int id, int category, String name) {
		AppInfo a = new AppInfo();
		a.setId(id);
		a.setRating(category);
		a.setSize(category);
		a.setTitle(name);
		a.setPlatform("3");
		a.setPermissions("7");
		return a;
	}

	@Test
	public void cachedAppListsPageNewestFirstUnderOneHeader() {
		AppStoreDatabase db = AppStoreDatabase.getInstance(context);
		List<AppInfo> apps = new ArrayList<>();
		for (int id = 1; id <= 5; id++) {
			apps.add(app(id, 2, "app" + id));
		}
		apps.add(app(9, 3, "other"));
		// Six apps are saved: ids 1 to 5 in category 2 and id 9 in category 3.
		assertTrue(db.saveApps("AppCategoryList", apps));
		assertTrue(db.saveApps("AppCategoryList", Arrays.asList(app(5, 2, "renamed")))); // an upsert, not a second row
		// The update time is stored per category code and comes back on the header item.
		db.saveUpdateTime(2, "2026-12-16 10:00");

		// Page 1 at size 2 holds the header, then ids 5 and 4 in descending order.
		List<AppInfo> first = db.getCategoryApps(2, 1, 2);
		assertEquals(3, first.size());
		assertTrue(first.get(0).isSelected());
		assertEquals("2026-12-16 10:00", first.get(0).getErrorMessage());
		// The header's page field holds the category's total, 5, not a page number. The upsert of
		// id 5 left that total unchanged.
		assertEquals(5, first.get(0).getPage());
		assertEquals(5, first.get(1).getId());
		assertEquals("renamed", first.get(1).getTitle());
		assertEquals(4, first.get(2).getId());
		// Rows split as 5,4 | 3,2 | 1, so page 3 holds only id 1, and only page 1 carries the
		// header.
		List<AppInfo> last = db.getCategoryApps(2, 3, 2);
		assertEquals(1, last.size()); // no second header
		assertEquals(1, last.get(0).getId());
		// Page 4 starts past the fifth row, so only the header comes back, still with the total 5.
		List<AppInfo> past = db.getCategoryApps(2, 4, 2);
		assertEquals(1, past.size()); // a header alone: the list knows it has reached the end
		assertEquals(5, past.get(0).getPage());
		// A category with no apps gives an empty list, without even a header.
		assertTrue(db.getCategoryApps(4, 1, 2).isEmpty());

		// the hottest list is kept per top category, with its own update time
		assertTrue(db.saveApps("HotestAppList", apps));
		// resolveCode(3, true, false) is the code that getHotestApps reads the hottest list's time
		// under for category 3.
		db.saveUpdateTime(AppStoreDatabase.resolveCode(3, true, false), "hot-3");
		// Only app 9 is in category 3, so the list holds the header and one row.
		List<AppInfo> hot = db.getHotestApps(3, 1, 10);
		assertEquals(2, hot.size());
		assertEquals("hot-3", hot.get(0).getErrorMessage());
		assertEquals(9, hot.get(1).getId());
	}

	/**
	 * Text goes into nickname and the sender id into position. The sender's name goes into
	 * signature, which the inbox uses in place of the (#A#) marker.
	 */
	private static UserProfile message(String text, int from) {
		UserProfile m = new UserProfile();
		m.setNickname(text);
		m.setPosition(from);
		m.setSignature("user" + from);
		return m;
	}

	@Test
	public void chatHistoryPagesNewestFirstPerConversation() throws Exception {
		ItemRemoteSource chats = new ItemRemoteSource(context);
		chats.saveReceivedPrivateMessages(1, Arrays.asList(message("a1", 7)));
		// The sleeps keep the save times apart, so the newest-first order has no ties.
		Thread.sleep(5);
		chats.saveReceivedPrivateMessages(1, Arrays.asList(message("b1", 8)));
		Thread.sleep(5);
		chats.saveReceivedPrivateMessages(1, Arrays.asList(message("a2", 7)));
		Thread.sleep(5);
		chats.saveReceivedPrivateMessages(1, Arrays.asList(message("a3", 7)));
		// Reader 2's copy must not show up in reader 1's history.
		chats.saveReceivedPrivateMessages(2, Arrays.asList(message("other reader", 7)));

		// Reader 1 with sender 7, page 1 at size 2, gives a3, a2 and then a 'more' item. b1 is
		// from sender 8 and is left out.
		List<UserProfile> page1 = chats.getPrivateMessages(1, 7, 1, 2);
		assertEquals(3, page1.size());
		assertEquals("a3", page1.get(0).getNickname());
		assertEquals("a2", page1.get(1).getNickname());
		// Here there is no separate header; the first message itself carries the conversation's
		// count of 3.
		assertEquals(3, page1.get(0).getPage());
		assertTrue("a 'more' item ends a page that isn't the last", page1.get(2).isChecked());
		List<UserProfile> page2 = chats.getPrivateMessages(1, 7, 2, 2);
		assertEquals(1, page2.size());
		assertEquals("a1", page2.get(0).getNickname());
		// The level of a loaded message is the key that deletePrivateMessage takes.
		assertTrue(chats.deletePrivateMessage(page2.get(0).getLevel()));
		// Two of sender 7's messages remain, and sender 8's single message is untouched.
		assertEquals(2, chats.getPrivateMessages(1, 7, 1, 10).size());
		assertEquals(1, chats.getPrivateMessages(1, 8, 1, 10).size());
	}

	@Test
	public void inboxMessagesAreStoredOnceAndCountedUntilRead() {
		BrasanixDbManager db = BrasanixDbManager.getInstance(context);
		UserProfile m = message("(#A#)对(#B#)说：你好", 7);
		// The same level on both copies is what marks them as one message, so the second save adds
		// nothing.
		m.setLevel(501);
		db.addUserPrivateMsgList(1, new ArrayList<>(Arrays.asList(m)));
		UserProfile again = message("(#A#)对(#B#)说：你好", 7);
		again.setLevel(501);
		db.addUserPrivateMsgList(1, new ArrayList<>(Arrays.asList(again))); // the server sent it again
		assertEquals(1, db.getUnreadPrivateMsgCount(1));
		UserProfile stored = (UserProfile) db.getUserPrivateMsgs(1, 1, 10).get(0);
		// On storing, (#A#) is replaced by the sender's name from signature and (#B#) by the word
		// for "you".
		assertEquals("user7对你说：你好", stored.getNickname());
		// Marking the message read clears the unread count but keeps the message.
		db.updateUserPrivateMsgRead(stored);
		assertEquals(0, db.getUnreadPrivateMsgCount(1));
		assertEquals(1, db.getUserPrivateMsgs(1, 1, 10).size());
		// Unread counts are per reader, so reader 2 has none.
		assertEquals(0, db.getUnreadPrivateMsgCount(2));
	}

	private static UserProfile event(String text, int from) {
		UserProfile e = message(text, from);
		// The location field gets a time-like string that differs by sender, and the extra flags
		// are fixed at 12.
		e.setLocation("2026-12-16 10:0" + from);
		e.setExtraFlags(12);
		return e;
	}

	@Test
	public void aRefreshOfFriendsEventsKeepsTheNewOnesAfterAKnownOne() {
		StatusDatabase db = StatusDatabase.getInstance(context);
		assertTrue(db.saveFriendEvents(1, Arrays.asList(event("关注了某人", 1))));
		// The refresh repeats the stored event and adds one new event. The repeat is not stored
		// twice.
		assertTrue(db.saveFriendEvents(1, Arrays.asList(event("关注了某人", 1), event("修改了心情", 2))));
		List<UserProfile> events = db.loadFriendEvents(1, 1, 10);
		// The header's page field holds the total, 2.
		assertEquals(3, events.size()); // header and the two events
		assertEquals(2, events.get(0).getPage());
		assertTrue(db.loadFriendEvents(2, 1, 10).isEmpty());
	}

	@Test
	public void cachedStatusesKeepTheStatusTheyAnswer() {
		StatusDatabase db = StatusDatabase.getInstance(context);
		UserProfile parent = message("原文", 3);
		parent.setLevel(40);
		UserProfile reply = message("回复", 4);
		reply.setLevel(41);
		// The reply carries the status it answers, which the cache stores with it.
		reply.setParent(parent);
		UserProfile plain = message("随便说说", 4);
		plain.setLevel(42);
		assertTrue(db.saveMyStatus(4, Arrays.asList(reply, plain)));
		// a refresh brings newer counts for a stored status
		plain.setSequence(3);
		// Only the sequence differs, so the save updates row 42 in place.
		assertTrue(db.saveMyStatus(4, Arrays.asList(plain)));
		List<UserProfile> mine = db.loadMyStatus(4, 1, 10);
		// Index 0 is the header, so index 1 is the newest status, 42, and index 2 is 41.
		assertEquals(3, mine.get(1).getSequence());
		assertEquals(3, mine.size());
		assertEquals(42, mine.get(1).getLevel());
		// A status saved without a parent still loads one, with level 0.
		assertEquals(0, mine.get(1).getParent().getLevel());
		assertEquals(41, mine.get(2).getLevel());
		assertEquals("原文", mine.get(2).getParent().getNickname());
		assertEquals(40, mine.get(2).getParent().getLevel());
	}

	private static DownloadItem download(int id, int progress) {
		DownloadItem d = new DownloadItem();
		d.setItemId(id);
		d.setUrl("app" + id);
		d.setPath("http://app.vendor.example/appstore/dl/" + id + ".apk");
		// The progress is the status that getDownloadProfilesByStatus filters on: item 1 ends at 1
		// and item 2 at 0, so each status has one record.
		d.setProgress(progress);
		return d;
	}

	@Test
	public void aDownloadClickedAgainRestartsOnlyAFinishedOrDeletedOne() {
		BrasanixDbManager db = BrasanixDbManager.getInstance(context);
		DownloadItem running = download(1, 1);
		// This priority is set while the download runs and must survive the later click.
		running.setPriority(4096);
		db.addOrUpdateAppDownloadProfile(running, true);
		// Item 1 is at progress 1, so the non-forced save leaves its record, priority and progress
		// as they were.
		db.addOrUpdateAppDownloadProfile(download(1, 0), false); // the detail screen's download button
		assertEquals(4096, db.getDownloadProfile(1).getPriority());
		assertEquals(1, db.getDownloadProfile(1).getProgress());
		db.addOrUpdateAppDownloadProfile(download(2, 3), true);
		// Item 2 is at progress 3, which the non-forced save resets to 0.
		db.addOrUpdateAppDownloadProfile(download(2, 0), false);
		assertEquals(0, db.getDownloadProfile(2).getProgress());
		assertEquals(1, db.getDownloadProfilesByStatus(0).size());
		assertEquals(1, db.getDownloadProfilesByStatus(1).size());
	}

	@Test
	public void placeTypesAreReplacedAsAWhole() {
		LbsTypeDao dao = LbsTypeDao.getInstance(context);
		LbsSearchQuery food = new LbsSearchQuery(), fun = new LbsSearchQuery();
		food.setPage(1);
		food.setKeyword("美食");
		fun.setPage(2);
		fun.setKeyword("休闲");
		assertTrue(dao.saveTypes(Arrays.asList(food, fun)));
		food.setKeyword("餐饮");
		// Saving a one-item list replaces every stored type, so the second type is gone and only
		// the renamed first one is left.
		assertTrue(dao.saveTypes(Arrays.asList(food)));
		List<LbsSearchQuery> types = dao.loadTypes();
		assertEquals(1, types.size());
		assertEquals("餐饮", types.get(0).getKeyword());
	}
}
