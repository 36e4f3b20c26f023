/*
 * Checks a status's detail screen against the backend. setUp has the friend publish a status with
 * text tied to the friend's id, then logs in as me and follows the friend. openNewest opens the
 * status list, waits for rows and clicks the first, then builds the detail screen from the started
 * intent. The test checks the shown status, then a favourite and its refused repeat, a repost, a
 * reply sent through the publish queue service, and the intents for SMS sharing, the author's home
 * and the reply list.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogBundledActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogReplyThreadActivity;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 8: a status's detail, opened from the feed, and its actions: favourite, repost, reply, share, the author, the replies. */
@RunWith(BackendTestRunner.class)
public class StatusDetailJobTest {
	private Application app;
	private Store.User me, friend;
	private String said;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("detailme");
		friend = CoreTestSupport.newUser("detailfriend");
		// Ending in the friend's id keeps the text apart from other runs' statuses.
		said = "worth a look " + friend.id;
		CoreTestSupport.login(app, friend.userName, "123456");
		new SnsApiClient(app).publishStatus(friend.id, said);
		CoreTestSupport.login(app, me.userName, "123456");
		// Following the friend lets his status show in my list.
		new ApiServiceImpl(app).follow(me.id, friend.id);
	}

	/** Opens the friends' statuses and clicks the newest row, as a user does. */
	static MicroblogDetailActivity openNewest(Application app) throws InterruptedException {
		Intent intent = new Intent(app, MicroblogBundledActivity.class).putExtra("STATUS_TYPE", 4);
		MicroblogBundledActivity feed = Robolectric.buildActivity(MicroblogBundledActivity.class, intent).setup().get();
		ListView list = feed.findViewById(R.id.microblogBundledListView);
		assertTrue("feed", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0, 20000));
		// Building row 0's view and clicking it opens the detail of the newest status.
		list.getAdapter().getView(0, null, list).performClick();
		return Screens.next(MicroblogDetailActivity.class);
	}

	@Test
	public void detailShowsTheStatusAndDoesItsActions() throws Exception {
		MicroblogDetailActivity detail = openNewest(app);
		ViewGroup frame = detail.findViewById(R.id.mainFrame);
		// The status id from the detail's intent is checked later in the favourite marks and the
		// reply list intent.
		int statusId = detail.getIntent().getIntExtra("id", 0);
		assertEquals(said, ((TextView) detail.findViewById(R.id.mainContent)).getText().toString());
		assertEquals(friend.nickName, ((TextView) detail.findViewById(R.id.userNameText)).getText().toString());
		assertEquals("回复：0", ((TextView) detail.findViewById(R.id.replyNum)).getText().toString());
		assertTrue("his photo", Screens.until(() -> Screens.showsItsBackground(detail.findViewById(R.id.userPhoto)), 5000));

		// favourite: stored on the server; a second time the server refuses and says why
		detail.findViewById(R.id.addFavoriteText).performClick();
		assertTrue(Screens.tipShown(frame, "收藏成功"));
		// The favourite must appear among my marks with 1 in slot 1 and this status id in slot 2.
		assertTrue(me.marks.stream().anyMatch(m -> m[1] == 1 && m[2] == statusId));
		detail.findViewById(R.id.addFavoriteText).performClick();
		assertTrue(Screens.tipShown(frame, "您已经收藏过了"));

		// repost
		detail.findViewById(R.id.forwardText).performClick();
		assertTrue(Screens.tipShown(frame, "转发成功!"));
		// A repost is stored as my newest talk with the same text.
		assertEquals(said, BackendServer.store().talksOf(me.id).get(0));

		// reply: typed into the dialog, queued, sent by the publish queue
		detail.findViewById(R.id.replyText).performClick();
		Dialog words = ShadowDialog.getLatestDialog();
		String reply = "agreed " + me.id;
		((TextView) words.findViewById(R.id.contentDialogText)).setText(reply);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(Screens.tipShown(frame, "已成功进入发送队列!"));
		Intent queue = shadowOf(app).getNextStartedService();
		assertEquals(UserPublishContentQueue.class.getName(), queue.getComponent().getClassName());
		// Robolectric only records started services, so the queue service is built and given the
		// recorded intent to send the reply.
		Robolectric.buildService(UserPublishContentQueue.class, queue).create().startCommand(0, 1);
		assertTrue("reply sent", Screens.until(() -> BackendServer.store().talksOf(me.id).contains(reply), 20000));

		// share by SMS, the author's home, the replies
		shadowOf(app).clearNextStartedActivities();
		detail.findViewById(R.id.smsShareText).performClick();
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains(said));
		detail.findViewById(R.id.userNameText).performClick();
		Intent home = shadowOf(app).getNextStartedActivity();
		assertEquals(UserHomeActivity.class.getName(), home.getComponent().getClassName());
		assertEquals(friend.id, home.getIntExtra("userId", 0));
		detail.findViewById(R.id.replyListText).performClick();
		Intent replies = shadowOf(app).getNextStartedActivity();
		assertEquals(MicroblogReplyThreadActivity.class.getName(), replies.getComponent().getClassName());
		assertEquals(statusId, replies.getIntExtra("id", 0));
	}
}
