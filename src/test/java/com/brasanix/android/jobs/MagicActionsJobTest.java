/*
 * Tests the magic-action round trip between two fresh users against the stub backend. A
 * HeartBeatOSService built in the test loads the action types, which SnsActionApi then reads. The
 * sender opens the friend's UserHomeActivity, lists three actions in a dialog, previews the heart
 * and sends it, and the test checks the friend's pending list on the server. The service is then
 * destroyed, and a single heartbeat sent as the friend moves the action into local storage.
 * tearDown destroys the service only when the field is still set, which is why the test nulls it
 * after destroying it.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.HeartBeatWorker;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.ui.activity.friend.UserHomeActivity;
import com.brasanix.android.ui.widget.MagicActionPreviewDialog;
import com.brasanix.stub.server.Store;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * Job 15: magic actions. The heartbeat service loads the action types (queryActionType.do, queryMagicType.do);
 * from a friend's home the user previews one and sends it (sendAction.do); the friend's heartbeat takes it
 * and the server forgets it (deleteAction.do).
 */
@RunWith(BackendTestRunner.class)
public class MagicActionsJobTest {
	private Application app;
	private Store.User me, friend;
	/**
	 * Kept in a field so that tearDown can destroy a service left running by a failed assertion;
	 * null means it was already destroyed.
	 */
	private ServiceController<HeartBeatOSService> heartbeat;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		HeartBeatOSService.heartBeatIntervalMs = 60000L;
		app = RuntimeEnvironment.getApplication();
		// the heartbeat rings when something arrives: the host plays the app's sound
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.msg),
				new ShadowMediaPlayer.MediaInfo(300, 0));
		me = CoreTestSupport.newUser("magicme");
		friend = CoreTestSupport.newUser("magicfriend");
		CoreTestSupport.login(app, me.userName, "123456");
	}

	@After
	public void tearDown() {
		if (heartbeat != null) {
			heartbeat.destroy();
		}
	}

	@Test
	public void previewAndSendAMagicActionThatTheFriendReceives() throws Exception {
		// startCommand(0, 1) delivers one start with flags 0 and start id 1, as if the app had
		// started the service.
		heartbeat = Robolectric.buildService(HeartBeatOSService.class).create().startCommand(0, 1);
		SnsActionApi actions = new SnsActionApi(app);
		// Both lists must reach three entries; CoreTestSupport.until retries for up to 20000 ms
		// because the types arrive after the start command returns.
		assertTrue("types loaded", CoreTestSupport.until(() -> actions.loadMagicActions(app, 0).size() == 3
				&& actions.loadBasicActions(app, 0).size() == 3, 20000));

		Intent intent = new Intent(app, UserHomeActivity.class).putExtra("userId", friend.id);
		UserHomeActivity home = Robolectric.buildActivity(UserHomeActivity.class, intent).setup().get();
		TextView name = home.findViewById(R.id.userNameText);
		assertTrue("friend's home", Screens.until(() -> name.getText().toString().contains(friend.nickName), 20000));
		home.findViewById(R.id.magicActionText).performClick();
		Dialog dialog = ShadowDialog.getLatestDialog();
		ListView list = dialog.findViewById(R.id.actionListView);
		assertEquals(3, list.getAdapter().getCount());
		// -1 means no row's short name matched, which the assertion after the loop catches.
		int heart = -1;
		for (int i = 0; i < 3; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Rows are built fresh through the adapter's getView, so the check does not depend on
			// the list having been laid out; the matching row's content must name the friend.
			if ("爱心".contentEquals(((TextView) row.findViewById(R.id.magicActionShortName)).getText())) {
				heart = i;
				assertEquals("我送给" + friend.nickName + "一颗爱心", ((TextView) row.findViewById(R.id.magicActionContent)).getText().toString());
			}
		}
		assertTrue("the heart is listed", heart >= 0);

		// preview: the bundled animation of the action
		View row = list.getAdapter().getView(heart, null, list);
		// The preview control on the row opens a MagicActionPreviewDialog titled with the action's
		// short name, without sending anything.
		row.findViewById(R.id.previewMagicAction).performClick();
		Dialog preview = ShadowDialog.getLatestDialog();
		assertTrue(preview instanceof MagicActionPreviewDialog);
		assertEquals("爱心", shadowOf(preview).getTitle().toString());
		preview.dismiss();

		// send: the server holds it for the friend, the dialog closes
		row.performClick();
		// The success toast, not the click, marks the send as done, since the request completes
		// after performClick returns.
		assertTrue("sent", Screens.until(() -> "发送成功！".equals(ShadowToast.getTextOfLatestToast()), 20000));
		assertFalse(dialog.isShowing());
		// Exactly one action waits on the server until the friend's heartbeat collects it.
		assertEquals(1, friend.pendingActions.size());
		// the server's JSON classes are not the sandbox's: compare the text
		assertTrue(String.valueOf(friend.pendingActions.get(0)).contains("\"content\":\"(#A#)送给(#B#)一颗爱心\""));

		// the friend's heartbeat stores it and the server forgets it
		heartbeat.destroy();
		// Nulled so that tearDown does not destroy the same service a second time.
		heartbeat = null;
		CoreTestSupport.login(app, friend.userName, "123456");
		// One heartbeat is sent directly as the friend; afterwards the server's pending list must
		// be empty, and the stored action's author line must name the sender.
		new HeartBeatWorker().sendHeartBeat(app, friend.id, true);
		assertTrue(friend.pendingActions.isEmpty());
		assertEquals(me.nickName + "送给你一颗爱心", actions.getLatestReceivedAction(app, friend.id).getAuthor());
	}
}
