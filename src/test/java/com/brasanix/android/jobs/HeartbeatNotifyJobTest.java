/*
 * Runs the heartbeat and notification services under Robolectric against the stub backend and
 * checks what the home screen's panel and the notification manager then show. Each test logs in,
 * builds the home screen, collects the service starts it queued, and runs the services it needs
 * through run. run keeps each service controller so tearDown can destroy it. The heartbeat
 * interval and AppSettings.timeoutValue are static, so setUp and tearDown put them back for the
 * next test. Results arrive later than the calls that cause them, so checks poll with until
 * helpers and a timeout instead of asserting at once.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.os.service.MsgActionNotificationService;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.stub.server.Store;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 26 from the service side: a message and a magic action that another user sends reach this user's heartbeat
 * (HeartBeatOSService), are stored, counted by MsgActionNotificationService, shown on the bounce panel of the screen
 * (BouncePanelServerNotificationReceiver) and, with no screen in front, in the status bar.
 */
@RunWith(BackendTestRunner.class)
public class HeartbeatNotifyJobTest {
	private Application app;
	/**
	 * Controllers of the services run has started; tearDown destroys each one so no service
	 * outlives its test.
	 */
	private final List<ServiceController<? extends Service>> services = new ArrayList<>();

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		// Restores the 60000 ms interval that the first test lowers to 200 ms; the field is static
		// and would otherwise carry over.
		HeartBeatOSService.heartBeatIntervalMs = 60000L;
	}

	@After
	public void tearDown() {
		for (ServiceController<? extends Service> s : services) {
			s.destroy();
		}
		// The session test sets timeoutValue to modeThird; without this reset, later tests would
		// inherit that value.
		AppSettings.timeoutValue = AppSettings.defaultTimeout;
	}

	/** Runs the service that the app asked for with startService (Robolectric only records the request). */
	private <T extends Service> void run(Class<T> type, List<Intent> started) {
		for (Intent i : started) {
			// Matches on the component's class name, so only explicit intents can match, and the
			// first matching one is run.
			if (type.getName().equals(i.getComponent().getClassName())) {
				// No flags and start id 1. The built controller is kept so tearDown can destroy
				// the service.
				services.add(Robolectric.buildService(type, i).create().startCommand(0, 1));
				return;
			}
		}
		// Reached only when none of the drained intents names this service.
		throw new AssertionError("the app does not start " + type.getSimpleName());
	}

	@Test
	public void messageAndMagicActionFromAnotherUserAreStoredAndAnnounced() throws Exception {
		// Two fresh users: from sends both items and to receives them.
		Store.User from = CoreTestSupport.newUser("hbsend"), to = CoreTestSupport.newUser("hbget");
		CoreTestSupport.login(app, from.userName, "123456");
		// The (#A#) and (#B#) markers are filled in on display: this text later shows as
		// from.nickName + "好，你".
		assertEquals("rs_succ", new SnsApiClient(app).sendMessage(from.id, "(#A#)好，(#B#)", to.id, to.nickName, 0, app));
		assertEquals("rs_succ", new SnsActionApi(app).sendAction(app, from.id, to.id, "(#A#)送给(#B#)一颗爱心", 1, to.nickName));

		// Logging in as the receiver before the home screen is built makes its heartbeat fetch for
		// to.
		CoreTestSupport.login(app, to.userName, "123456");
		ActivityController<BrasaNixHomeActivity> controller = Robolectric.buildActivity(BrasaNixHomeActivity.class).setup();
		BrasaNixHomeActivity home = controller.get();
		List<Intent> started = new ArrayList<>();
		// getNextStartedService removes each intent it returns, so all of them are drained once
		// into a list that both run calls share.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			started.add(i);
		}
		run(HeartBeatOSService.class, started);
		// The server's pending lists empty once they have been handed over; the counts of 1 below
		// then show each item was stored exactly once.
		assertTrue("the heartbeat stores both, and the server hands them over once", CoreTestSupport.until(() -> to.pendingMsgs.isEmpty()
				&& to.pendingActions.isEmpty(), 20000));
		assertEquals(1, new SnsApiClient(app).getUnreadCount(app, to.id));
		assertEquals(1, new SnsActionApi(app).getReceivedActionCount(app, to.id));

		// With the home screen paused, no screen is in front, so the status-bar notification is
		// expected as well as the panel.
		controller.pause();
		// the panel shows one kind per notice: the magic action first, which plays in the preview box
		HeartBeatOSService.heartBeatIntervalMs = 200L;
		// The notification service's start was queued together with the heartbeat's, so it is
		// found in the same list.
		run(MsgActionNotificationService.class, started);
		assertTrue(Screens.until(() -> home.findViewById(R.id.msgPreviewBox).getVisibility() == View.VISIBLE
				&& LoginJobTest.text(home, R.id.msgBody).equals(from.nickName + "送给你一颗爱心"), 20000));
		NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// A single notification covers both kinds: 1 message and 1 action in one text.
		assertTrue(CoreTestSupport.until(() -> shadowOf(manager).getAllNotifications().size() == 1, 20000));
		Notification shown = shadowOf(manager).getAllNotifications().get(0);
		assertEquals("您有1条新消息，1个新动作", shadowOf(shown).getContentText().toString());

		// The screen is resumed before its buttons are clicked.
		controller.resume();
		// Closing the action's preview lets the panel move on to the still-pending message.
		home.findViewById(R.id.closeMsgBtn).performClick();
		assertTrue("then the message", Screens.until(() -> "CURRENT_TYPE_MSG".equals(home.findViewById(R.id.newMsgActionImage).getTag())
				&& "1".equals(LoginJobTest.text(home, R.id.newMsgActionText)), 20000));
		home.findViewById(R.id.noticeMsgBox).performClick();
		assertTrue("the stored message opens from the panel", Screens.until(() -> home.findViewById(R.id.msgPreviewBox).getVisibility() == View.VISIBLE
				&& LoginJobTest.text(home, R.id.msgBody).equals(from.nickName + "好，你"), 20000));
	}

	/** Sends the notice that MsgActionNotificationService sends after each heartbeat. */
	private void notice(int newMsgCount, int newActionCount) {
		// This action string and these extra keys form the notice that the home screen's receiver
		// reads; the counts set which kind the panel shows.
		app.sendBroadcast(new Intent("com.brasanix.service.bouncepanel").putExtra(MsgActionNotificationService.newMsgCountKey, newMsgCount)
				.putExtra(MsgActionNotificationService.newActionCountKey, newActionCount));
		// Broadcasts are delivered on the main looper, and idling it runs the receiver now, so the
		// caller's asserts see the updated panel.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void panelShowsTheOneKindThatIsPending() throws Exception {
		// No service is run here, so only the notices sent by hand change the panel.
		CoreTestSupport.login(app, CoreTestSupport.newUser("hbkind").userName, "123456");
		BrasaNixHomeActivity home = Robolectric.buildActivity(BrasaNixHomeActivity.class).setup().get();
		// With 0 messages and 2 actions, the panel takes the action kind and shows 2. The next
		// notice, 3 and 0, switches it to messages and 3.
		notice(0, 2);
		assertEquals("CURRENT_TYPE_ACTION", home.findViewById(R.id.newMsgActionImage).getTag());
		assertEquals("2", LoginJobTest.text(home, R.id.newMsgActionText));
		notice(3, 0);
		assertEquals("CURRENT_TYPE_MSG", home.findViewById(R.id.newMsgActionImage).getTag());
		assertEquals("3", LoginJobTest.text(home, R.id.newMsgActionText));
	}

	@Test
	public void sessionThatTheHeartbeatLostSendsTheUserToLogin() throws Exception {
		CoreTestSupport.login(app, CoreTestSupport.newUser("hblost").userName, "123456");
		BrasaNixHomeActivity home = Robolectric.buildActivity(BrasaNixHomeActivity.class).setup().get();
		// The home screen's own requests (its data, then the address) end first: one sent after the session is dropped
		// would log in again.
		assertTrue(Screens.until(() -> LoginJobTest.text(home, R.id.userWelcomeText).contains("欢迎")
				&& home.findViewById(R.id.myLocationProgress).getVisibility() != View.VISIBLE, 20000));
		// Drained only after the home screen's requests have ended, as the comment above requires.
		List<Intent> started = new ArrayList<>();
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			started.add(i);
		}
		// The heartbeat's last answer was rs 3 (the account logged in elsewhere): its next tick drops the session.
		AppSettings.timeoutValue = AppSettings.modeThird;
		run(HeartBeatOSService.class, started);
		// An empty lastKeyword shows that the heartbeat has dropped the session.
		assertTrue(CoreTestSupport.until(() -> AppSettings.lastKeyword.isEmpty(), 20000));
		// The notification service is run next; the tests expect it to start the login screen.
		run(MsgActionNotificationService.class, started);
		// A one-slot array lets the lambda keep the intent it polled, since a local captured by a
		// lambda must be effectively final.
		Intent[] next = new Intent[1];
		assertTrue(Screens.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000));
		assertEquals(LoginRegActivity.class.getName(), next[0].getComponent().getClassName());
		assertTrue(home.isFinishing());
		// Building the login screen from that intent shows its toast, which is the text checked
		// next.
		Robolectric.buildActivity(LoginRegActivity.class, next[0]).setup();
		assertEquals("失去连接，请重新登陆！", ShadowToast.getTextOfLatestToast());
	}
}
