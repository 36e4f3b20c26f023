/*
 * Tests the heartbeat end to end. Another user sends a message and an action through the backend.
 * HeartBeatOSService or HeartBeatWorker then fetches them for the reader, stores them in the
 * inbox, chat history and action tables, removes them from the server's pending lists, and plays a
 * sound and vibrates. Other tests cover a beat with nothing pending, an account used elsewhere,
 * which clears lastKeyword and stops fetching, and MsgActionNotificationService raising a
 * notification and broadcasting counts while AppSettings.enabled is false. Services work on their
 * own threads, so the tests poll against deadlines.
 */
package com.brasanix.android.heartbeat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Vibrator;

import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.db.PrivateMsgDatabase;
import com.brasanix.android.parser.BaseParser;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.os.service.MsgActionNotificationService;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import com.brasanix.android.BackendTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The heartbeat: what the server holds for the user is stored locally, removed on the server, and announced. */
@RunWith(BackendTestRunner.class)
public class HeartBeatTest {
	private Context context;
	/**
	 * Collects the shadow of each MediaPlayer created, through the create listener. It is
	 * copy-on-write because players may be created on a service thread while the test reads the
	 * list.
	 */
	private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();
	/**
	 * Kept in fields so tearDown can destroy the services even when a test fails partway.
	 */
	private ServiceController<HeartBeatOSService> service;
	private ServiceController<MsgActionNotificationService> notifier;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		CoreTestSupport.reset();
		// Registers the message sound resource with a 300 ms duration, so the shadow player can
		// prepare and start it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.msg),
				new ShadowMediaPlayer.MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
		if (notifier != null) {
			notifier.destroy();
		}
		// The field is static and one test sets it to false, so it is restored for later tests.
		AppSettings.enabled = true;
		// The listener is static, so it is removed to keep later tests from adding to this
		// instance's list.
		ShadowMediaPlayer.setCreateListener(null);
	}

	/** Logs the sender in, sends a message and an action to the reader, then logs the reader in (the stored account). */
	private int[] messageAndActionFromAnotherUser() {
		// The message and the action stay pending on the server under the reader until a beat
		// fetches them.
		Store.User from = CoreTestSupport.newUser("hbfrom"), to = CoreTestSupport.newUser("hbto");
		CoreTestSupport.login(context, from.userName, "123456");
		Map p = new HashMap();
		p.put("userId", String.valueOf(from.id));
		p.put("targetId", String.valueOf(to.id));
		p.put("content", "(#A#)问(#B#)：在吗");
		assertEquals("rs_succ", BaseParser.getResultMessage(HttpClientUtil.post("http://sns.example/sns/action/sendMsg.do", p, context)));
		// The same map is reused for sendAction, with content swapped for actionId.
		p.remove("content");
		p.put("actionId", "1");
		assertEquals("rs_succ", BaseParser.getResultMessage(HttpClientUtil.post("http://sns.example/sns/action/sendAction.do", p, context)));
		// Logging the reader in last makes the reader the stored account that the beats run for.
		CoreTestSupport.login(context, to.userName, "123456");
		return new int[] {from.id, to.id};
	}

	@Test
	public void theServiceThreadStoresNewMessagesAndActionsRemovesThemOnTheServerAndRings() throws Exception {
		int[] ids = messageAndActionFromAnotherUser();
		Store.User from = BackendServer.store().user(ids[0]), me = BackendServer.store().user(ids[1]);
		// startCommand(0, 1) calls onStartCommand with no flags and start id 1, and the service
		// then beats on its own.
		service = Robolectric.buildService(HeartBeatOSService.class).create().startCommand(0, 1);
		Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
		long deadline = System.currentTimeMillis() + 20000;
		// Waits until a vibration pattern has been set, for at most 20 seconds.
		while (System.currentTimeMillis() < deadline && shadowOf(vibrator).getPattern() == null) {
			Thread.sleep(100);
		}
		assertTrue("removed on the server", me.pendingMsgs.isEmpty() && me.pendingActions.isEmpty());

		BrasanixDbManager db = BrasanixDbManager.getInstance(context);
		List<UserProfile> inbox = db.getUnreadPrivateMsgs(me.id);
		assertEquals(1, inbox.size());
		assertEquals(from.nickName + "问你：在吗", inbox.get(0).getNickname());
		assertEquals(from.id, inbox.get(0).getPosition());
		// the chat history keeps it under the sender
		List<UserProfile> chat = PrivateMsgDatabase.getInstance(context).getPrivateMessages(me.id, from.id, 1, 10);
		assertEquals(1, chat.size());
		assertEquals(from.nickName + "问你：在吗", chat.get(0).getNickname());
		List<ThreadInfo> actions = db.getLocalActions(me.id);
		assertEquals(1, actions.size());
		// Actions are stored per sender: the total is 1 for the single action and limit holds the
		// sender's id.
		assertEquals(1, actions.get(0).getTotal());
		assertEquals(from.id, actions.get(0).getLimit());
		// the first beat of a service also loads the action types that the action dialogs list
		assertFalse(db.getBasicActions(0).isEmpty());
		assertFalse(db.getMagicActions(0).isEmpty());

		assertEquals(1, players.size());
		assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
		// Checks the exact vibration pattern that was requested.
		assertArrayEquals(new long[] {800L, 50L, 400L, 30L}, shadowOf(vibrator).getPattern());
	}

	@Test
	public void aBeatWithNothingNewStoresNothingAndStaysSilent() throws Exception {
		Store.User me = CoreTestSupport.newUser("hbquiet");
		CoreTestSupport.login(context, me.userName, "123456");
		// A direct beat returns 1 even when nothing is pending, and it must leave no inbox rows,
		// player or vibration.
		assertEquals(1, new HeartBeatWorker().sendHeartBeat(context, me.id, true));
		assertTrue(BrasanixDbManager.getInstance(context).getUnreadPrivateMsgs(me.id).isEmpty());
		assertTrue(players.isEmpty());
		assertNull(shadowOf((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
	}

	@Test
	public void anAccountUsedElsewhereStopsTheBeatsAndDropsTheSession() throws Exception {
		int[] ids = messageAndActionFromAnotherUser();
		Store.User me = BackendServer.store().user(ids[1]);
		// With timeoutValue at modeThird, the beat takes the used-elsewhere path, which clears
		// lastKeyword.
		AppSettings.timeoutValue = AppSettings.modeThird;
		service = Robolectric.buildService(HeartBeatOSService.class).create().startCommand(0, 1);
		long deadline = System.currentTimeMillis() + 5000;
		while (System.currentTimeMillis() < deadline && !AppSettings.lastKeyword.isEmpty()) {
			Thread.sleep(50);
		}
		assertEquals("", AppSettings.lastKeyword);
		// Half a second more lets any later beat run; the message still pending on the server
		// shows that none fetched it.
		Thread.sleep(500);
		assertEquals(1, me.pendingMsgs.size());
		assertTrue(players.isEmpty());
	}

	@Test
	public void whileNoScreenIsInFrontTheStoredMessagesRaiseANotification() throws Exception {
		int[] ids = messageAndActionFromAnotherUser();
		// A direct beat stores the message and action locally before the notifier starts.
		new HeartBeatWorker().sendHeartBeat(context, ids[1], false);
		// With enabled false, the notifier runs as if no screen were in front.
		AppSettings.enabled = false;
		notifier = Robolectric.buildService(MsgActionNotificationService.class).create().startCommand(0, 1);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		long deadline = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < deadline && shadowOf(manager).size() == 0) {
			Thread.sleep(50);
		}
		assertEquals(1, shadowOf(manager).size());
		Notification n = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("您有1条新消息，1个新动作", String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT)));
		Intent counts = null;
		for (Intent i : shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents()) {
			// Keeps the last bouncepanel broadcast, so the counts checked are the latest sent.
			counts = "com.brasanix.service.bouncepanel".equals(i.getAction()) ? i : counts;
		}
		// The default of -1 makes a missing extra fail the check and not pass as zero.
		assertEquals(1, counts.getIntExtra(MsgActionNotificationService.newMsgCountKey, -1));
		assertEquals(1, counts.getIntExtra(MsgActionNotificationService.newActionCountKey, -1));
	}
}
