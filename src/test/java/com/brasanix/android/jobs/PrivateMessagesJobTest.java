/*
 * Tests private messages between two fresh users against the stub backend. Messages sent from the
 * UI go through typeAndSend, which confirms the dialog, takes the recorded UserPublishContentQueue
 * start and runs the service until the success toast; messages sent through SnsApiClient skip the
 * queue. A receiver gets messages only when HeartBeatWorker.sendHeartBeat runs as that user, after
 * which the server's pending list is empty. The tests read the sent box, the inbox and the chat
 * history dialog by building adapter rows, and check paging by twenty and deletion after a
 * confirmation.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.HeartBeatWorker;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixPrivateMsgsActivity;
import com.brasanix.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 14: private messages. Sent from a dialog through the publish queue (sendMsg.do) into the sent box; received by
 * the heartbeat (the server forgets them: deleteMsg.do) into the inbox; answered from a row, deleted, and shown in
 * the chat history.
 */
@RunWith(BackendTestRunner.class)
public class PrivateMessagesJobTest {
	private Application app;
	private Store.User me, friend;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		// The heartbeat plays R.raw.msg when messages arrive; registering media info for that
		// source with ShadowMediaPlayer, 300 ms long, lets the player accept it.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.msg),
				new ShadowMediaPlayer.MediaInfo(300, 0));
		me = CoreTestSupport.newUser("msgme");
		friend = CoreTestSupport.newUser("msgfriend");
	}

	/** Types the text into the dialog that the app shows last and sends it; the publish queue then runs. */
	private void typeAndSend(ViewGroup frame, String text) throws InterruptedException {
		// getLatestDialog returns the dialog the caller's last click opened, so the caller must
		// click the control before calling this.
		Dialog words = ShadowDialog.getLatestDialog();
		((TextView) words.findViewById(R.id.contentDialogText)).setText(text);
		words.findViewById(R.id.dialogYesButton).performClick();
		// The tip only confirms that the message entered the local queue; the server has it only
		// after the service below runs.
		assertTrue(Screens.tipShown(frame, "已成功进入发送队列!"));
		// getNextStartedService takes the oldest recorded start, so no other service start may
		// still be waiting to be read; the class check below fails otherwise.
		Intent queue = shadowOf(app).getNextStartedService();
		assertEquals(UserPublishContentQueue.class.getName(), queue.getComponent().getClassName());
		Robolectric.buildService(UserPublishContentQueue.class, queue).create().startCommand(0, 1);
		// the queue keeps the sent message on the phone after the server's answer, then tells the user
		assertTrue("sent", Screens.until(() -> ShadowToast.showedToast("发送成功!"), 20000));
	}

	/**
	 * Reads one TextView of a row by id; an id missing from the row makes findViewById return null
	 * and the cast call fail.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void sentFromTheFriendsHomeIntoTheSentBox() throws Exception {
		CoreTestSupport.login(app, me.userName, "123456");
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
				new Intent(app, UserHomeActivity.class).putExtra("userId", friend.id)).setup().get();
		TextView name = home.findViewById(R.id.userNameText);
		assertTrue("friend's home", Screens.until(() -> name.getText().toString().contains(friend.nickName), 20000));
		home.findViewById(R.id.privateTalkToText).performClick();
		typeAndSend(home.findViewById(R.id.mainFrame), "hello " + friend.id);
		// The friend never sends a heartbeat in this test, so the message stays in the friend's
		// pending list on the server.
		assertTrue("reached the server", Screens.until(() -> friend.pendingMsgs.size() == 1, 20000));
		assertTrue(String.valueOf(friend.pendingMsgs.get(0)).contains("hello " + friend.id));
		// A second message is sent directly through the API, bypassing the queue, so it lands in
		// the sent box as the newer entry.
		new SnsApiClient(app).sendMessage(me.id, "again", friend.id, friend.nickName, 0, app);

		MyBrasaNixPrivateMsgsActivity box = Robolectric.buildActivity(MyBrasaNixPrivateMsgsActivity.class).setup().get();
		TextView wait = box.findViewById(R.id.plsWait);
		// Nothing has been sent to me, so the inbox first shows the no-incoming-message text.
		assertTrue("empty inbox", Screens.until(() -> wait.getText().toString().equals(app.getString(R.string.no_such_incoming_msg)), 20000));
		// rightItemText switches the screen to the sent box.
		box.findViewById(R.id.rightItemText).performClick();
		ListView list = box.findViewById(R.id.privateMsgListView);
		assertTrue("sent box", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20000));
		// Index 0 is the newest entry: the direct send made after the queued one.
		assertEquals("again", text(list.getAdapter().getView(0, null, list), R.id.mainContent));
		View row = list.getAdapter().getView(1, null, list);
		assertEquals("对" + friend.nickName + "说：", text(row, R.id.userName));
		assertEquals("hello " + friend.id, text(row, R.id.mainContent));
	}

	/** Twenty-one messages from a friend: the chat history shows twenty and the "more" row, which fetches the rest when it is shown. */
	@Test
	public void aLongChatHistoryPagesByTwenty() throws Exception {
		CoreTestSupport.login(app, friend.userName, "123456");
		SnsApiClient api = new SnsApiClient(app);
		// Twenty-one sends, one more than a page, all made as the friend.
		for (int i = 0; i < 21; i++) {
			api.sendMessage(friend.id, "message " + i, me.id, me.nickName, 0, app);
		}
		CoreTestSupport.login(app, me.userName, "123456");
		// One heartbeat as me stores all twenty-one messages locally before the history opens.
		new HeartBeatWorker().sendHeartBeat(app, me.id, true);
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
				new Intent(app, UserHomeActivity.class).putExtra("userId", friend.id)).setup().get();
		TextView name = home.findViewById(R.id.userNameText);
		assertTrue("friend's home", Screens.until(() -> name.getText().toString().contains(friend.nickName), 20000));
		home.findViewById(R.id.chatListText).performClick();
		ListView records = ShadowDialog.getLatestDialog().findViewById(R.id.listView);
		// 21 rows are twenty messages plus the more row.
		assertTrue("page 1", Screens.until(() -> records.getAdapter() != null && records.getAdapter().getCount() == 21, 20000));
		// Building view 20, the more row, starts loading page 2.
		records.getAdapter().getView(20, null, records);
		// For up to 2000 ms, checks that the adapter's rows are not changed from any thread but
		// the screen's while page 2 loads.
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(records, 2000));
		// The row at index 20 turns from the more row into a message once page 2 has arrived.
		assertTrue("page 2", Screens.until(() -> Screens.texts(records.getAdapter().getView(20, null, records)).contains("message "), 20000));
	}

	@Test
	public void receivedByTheHeartbeatThenAnsweredDeletedAndInTheHistory() throws Exception {
		CoreTestSupport.login(app, friend.userName, "123456");
		SnsApiClient api = new SnsApiClient(app);
		// The inbox shows (#A#) as the friend's nickname and (#B#) as 你, as the assertions on
		// these rows check.
		api.sendMessage(friend.id, "first from (#A#)", me.id, me.nickName, 0, app);
		api.sendMessage(friend.id, "second to (#B#)", me.id, me.nickName, 0, app);
		CoreTestSupport.login(app, me.userName, "123456");
		new HeartBeatWorker().sendHeartBeat(app, me.id, true);
		// The heartbeat emptied my pending list on the server, so a second heartbeat would bring
		// nothing.
		assertTrue("the server hands them over once", me.pendingMsgs.isEmpty());

		MyBrasaNixPrivateMsgsActivity box = Robolectric.buildActivity(MyBrasaNixPrivateMsgsActivity.class).setup().get();
		ViewGroup frame = box.findViewById(R.id.mainFrame);
		ListView list = box.findViewById(R.id.privateMsgListView);
		assertTrue("inbox", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20000));
		View newest = list.getAdapter().getView(0, null, list);
		// Row 0 holds the later of the two sends and is still marked 未读.
		assertEquals("second to 你", text(newest, R.id.mainContent));
		assertEquals(friend.nickName, text(newest, R.id.userName));
		assertEquals("未读", text(newest, R.id.isRead));
		assertEquals("first from " + friend.nickName, text(list.getAdapter().getView(1, null, list), R.id.mainContent));

		// answer from the row's own buttons
		newest.performClick();
		// The answer control is looked up before the row opens, and clicked only once
		// actionBtnMsgBox is visible.
		View answer = newest.findViewById(R.id.privateTalkToMsgListImg);
		assertTrue("row opens", Screens.until(() -> newest.findViewById(R.id.actionBtnMsgBox).getVisibility() == View.VISIBLE, 20000));
		answer.performClick();
		typeAndSend(frame, "answer " + me.id);
		// The friend's pending list was empty before, so a single entry can only be the answer.
		assertTrue("answer reached the server", Screens.until(() -> friend.pendingMsgs.size() == 1, 20000));

		// delete one after confirming
		list.getAdapter().getView(1, null, list).findViewById(R.id.removePrivateMsgBtn).performClick();
		// getLatestAlertDialog returns the confirmation opened by the remove button, and its
		// positive button performs the delete.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue("deleted", Screens.until(() -> list.getAdapter().getCount() == 1, 20000));
		// The local store, queried for me with 1 and 20, now holds one message, matching the list.
		assertEquals(1, BrasanixDbManager.getInstance(app).getUserPrivateMsgs(me.id, 1, 20).size());

		// the chat history with the friend keeps both directions, also what the inbox no longer shows
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class,
				new Intent(app, UserHomeActivity.class).putExtra("userId", friend.id)).setup().get();
		TextView name = home.findViewById(R.id.userNameText);
		assertTrue("friend's home", Screens.until(() -> name.getText().toString().contains(friend.nickName), 20000));
		home.findViewById(R.id.chatListText).performClick();
		Dialog history = ShadowDialog.getLatestDialog();
		ListView records = history.findViewById(R.id.listView);
		// Three records: the answer that was sent and both received messages, including the one
		// deleted from the inbox.
		assertTrue("history", Screens.until(() -> records.getAdapter() != null && records.getAdapter().getCount() == 3, 20000));
		// The texts go into a set because the test does not check the order of the history rows.
		java.util.Set<String> shown = new java.util.HashSet<>();
		for (int i = 0; i < 3; i++) {
			shown.add(text(records.getAdapter().getView(i, null, records), R.id.mainContent));
		}
		assertEquals(new java.util.HashSet<>(java.util.Arrays.asList("answer " + me.id, "second to 你", "first from " + friend.nickName)), shown);
	}
}
