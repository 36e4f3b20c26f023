/*
 * Checks that feedback written in the dialog behind the about screen's menu item 1 reaches the
 * server's feedback list. A text of 501 characters is refused: the dialog stays open with the
 * limit message, and nothing enters the status queue. An acceptable text closes the dialog and
 * shows the queued tip. PostJobTest.runPublishQueue then delivers it until the server holds it
 * under the user's id.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.AboutUsActivity;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/** Job 28: feedback written in the menu's dialog goes through the publish queue to feedBack.do. */
@RunWith(BackendTestRunner.class)
public class FeedbackJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void feedbackReachesTheServerAndTooLongOneIsHeldBack() throws Exception {
		Store.User user = CoreTestSupport.newUser("feedback");
		CoreTestSupport.login(app, user.userName, "123456");
		AboutUsActivity screen = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertTrue(shadowOf(screen).clickMenuItem(1));
		Dialog words = ShadowDialog.getLatestDialog();
		TextView input = words.findViewById(R.id.contentDialogText);
		// A new char[501] holds 501 NUL characters; replacing them gives 501 copies of one
		// character, one more than the 500 allowed.
		input.setText(new String(new char[501]).replace('\0', '长'));
		words.findViewById(R.id.dialogYesButton).performClick();
		assertEquals("请控制输入在500字之内", ((TextView) words.findViewById(R.id.wordsUpperLimit)).getText().toString());
		assertTrue(words.isShowing());
		// An empty status queue shows the refused text was never queued.
		assertEquals(0, BrasanixDbManager.getInstance(app).getStatusQueue().size());

		// Appending the user id makes the entry unique to this run's user.
		String text = "很好用，建议加夜间模式" + user.id;
		input.setText(text);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(!words.isShowing());
		assertTrue(Screens.tipShown((ViewGroup) screen.findViewById(R.id.mainFrame), "已成功进入发送队列!"));
		// The server stores each feedback entry as the user id, a colon, then the text; this entry
		// is the stop condition for running the queue.
		assertTrue(PostJobTest.runPublishQueue(app, () -> BackendServer.store().feedback.contains(user.id + ":" + text)));
	}
}
