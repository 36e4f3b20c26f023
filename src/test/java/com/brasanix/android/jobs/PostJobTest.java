package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.action.AttentionCallback;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 6: a mood and a status written on the home screen, and a status said to a friend (PublishThread), go into the
 * publish queue, which sends them (modifyMood.do, speak.do, speakTo.do).
 */
@RunWith(BackendTestRunner.class)
public class PostJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/**
	 * Delivers the start of the publish queue service that the app asked for (Robolectric only records startService)
	 * to the running service, or to a new one when none is given.
	 */
	static ServiceController<UserPublishContentQueue> startPublishQueue(Application app, ServiceController<UserPublishContentQueue> running) {
		Intent queued = null;
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (UserPublishContentQueue.class.getName().equals(i.getComponent().getClassName())) {
				queued = i;
			}
		}
		assertTrue("the app starts the publish queue", queued != null);
		return (running != null ? running : Robolectric.buildService(UserPublishContentQueue.class, queued).create()).startCommand(0, 1);
	}

	/** Waits until the condition holds, then until the queue's worker has ended, so that it takes nothing of the next test's. */
	static boolean runPublishQueue(Application app, UserPublishContentQueue queue, BooleanSupplier sent) throws Exception {
		Field worker = UserPublishContentQueue.class.getDeclaredField("worker");
		worker.setAccessible(true);
		boolean done = Screens.until(() -> sent.getAsBoolean() && BrasanixDbManager.getInstance(app).getStatusQueue().isEmpty(), 20000);
		CoreTestSupport.until(() -> {
			try {
				return worker.get(queue) == null;
			} catch (IllegalAccessException e) {
				throw new IllegalStateException(e);
			}
		}, 20000);
		return done;
	}

	static boolean runPublishQueue(Application app, BooleanSupplier sent) throws Exception {
		return runPublishQueue(app, startPublishQueue(app, null).get(), sent);
	}

	@Test
	public void moodAndStatusGoThroughTheQueueToTheServer() throws Exception {
		Store.User user = CoreTestSupport.newUser("post");
		CoreTestSupport.login(app, user.userName, "123456");
		BrasaNixHomeActivity home = HomeJobTest.openHome(app, 39.9, 116.38);
		ViewGroup frame = home.findViewById(R.id.mainFrame);
		String mood = "心情" + user.id, status = "言论" + user.id;

		home.findViewById(R.id.moodText).performClick();
		Dialog words = ShadowDialog.getLatestDialog();
		shadowOf(Looper.getMainLooper()).idle(); // the dialog's window takes keys once it is attached
		words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		words.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue("the back key closes the dialog", !words.isShowing());
		home.findViewById(R.id.moodText).performClick();
		words = ShadowDialog.getLatestDialog();
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue("an empty mood is not sent", words.isShowing());
		assertEquals(0, BrasanixDbManager.getInstance(app).getStatusQueue().size());
		((TextView) words.findViewById(R.id.contentDialogText)).setText(mood);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(!words.isShowing());
		assertTrue(Screens.until(() -> LoginJobTest.text(home, R.id.moodText).startsWith(mood), 20000));
		assertTrue(Screens.tipShown(frame, "您的心情已成功进入发送队列!"));
		ServiceController<UserPublishContentQueue> queue = startPublishQueue(app, null);
		assertTrue("mood sent", Screens.until(() -> mood.equals(user.mood) && BrasanixDbManager.getInstance(app).getStatusQueue().isEmpty(), 20000));

		// The status is queued while the worker pauses after the mood (a second); it goes out with no further post.
		home.findViewById(R.id.publishWordsHome).performClick();
		words = ShadowDialog.getLatestDialog();
		((TextView) words.findViewById(R.id.contentDialogText)).setText(status);
		words.findViewById(R.id.dialogYesButton).performClick();
		startPublishQueue(app, queue);
		assertTrue(Screens.tipShown(frame, "您的言论已成功进入发送队列!"));

		assertTrue("status sent", runPublishQueue(app, queue.get(), () -> BackendServer.store().talksOf(user.id).contains(status)));
		assertEquals("发送成功!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void statusToAFriendGoesThroughPublishThreadAndTheQueueToSpeakTo() throws Exception {
		Store.User user = CoreTestSupport.newUser("speakto"), friend = CoreTestSupport.newUser("friend");
		CoreTestSupport.login(app, user.userName, "123456");
		BrasaNixHomeActivity home = HomeJobTest.openHome(app, 39.9, 116.38);
		TopicDetail row = new TopicDetail();
		row.setTopicId(friend.id);
		row.setTitle(friend.nickName);
		// As a friend list's "say to" item joins them: the words dialog hands the text to AttentionCallback.
		AttentionCallback callback = new AttentionCallback(home, row, home.getUiHandler());
		WordsDialog words = new WordsDialog(home, "对" + row.getTitle() + "说：", callback, R.string.dialog_hint_status_follow);
		home.popupDialog = words;
		callback.setDialog(words);
		words.show();
		String text = "你好" + friend.id;
		((TextView) words.findViewById(R.id.contentDialogText)).setText(text);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(Screens.tipShown((ViewGroup) home.findViewById(R.id.mainFrame), "已成功进入发送队列!"));
		assertTrue(!words.isShowing());
		assertTrue(runPublishQueue(app, () -> BackendServer.store().talksOf(user.id).contains(text)));
	}
}
