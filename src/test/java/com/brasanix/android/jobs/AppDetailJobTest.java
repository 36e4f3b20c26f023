/*
 * Tests the app-store detail screen against the backend. It opens the screen from the game
 * category list, adds a favourite twice, rates twice, shares, invites by SMS and posts a comment
 * through UserPublishContentQueue. Each outcome is checked by the tip shown on mainFrame and by
 * the backend store. A second test puts two users' downloads on an app and reads their names from
 * the downloaders list. Screens load asynchronously, so the checks poll with Screens.until for up
 * to 20 seconds.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.appstore.AppStoreAppDetailActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryListActivity;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.friend.GenericFriendListActivity;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 18: an app's detail from its list, with favourite, score, share, comment, who downloaded it and inviting friends. */
@RunWith(BackendTestRunner.class)
public class AppDetailJobTest {
	private Application app;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("appd");
		// Logged in so the favourite, rating and comment are filed under this user.
		CoreTestSupport.login(app, me.userName, "123456");
	}

	/** The detail as the category list's row opens it (the 动作射击 games; from the phone's cache the second time). */
	private AppStoreAppDetailActivity open(String title) throws Exception {
		AppStoreCategoryListActivity apps = Robolectric.buildActivity(AppStoreCategoryListActivity.class,
				new Intent(app, AppStoreCategoryListActivity.class).putExtra("CATEGORY_ID", AppStoreBaseActivity.TYPE_GAME)
						.putExtra("CATEGORY_INFO_ID", 22).putExtra("domainUrl", "app.vendor.example")).setup().get();
		ListView list = apps.findViewById(R.id.appListView);
		// Waits for at least six rows, since the list fills asynchronously after setup.
		assertTrue(Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 6, 20000));
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (title.equals(((AppInfo) list.getAdapter().getItem(i)).getTitle())) {
				// Clicking the matching row starts the detail activity, which Screens.next then
				// builds and returns.
				list.getAdapter().getView(i, null, list).performClick();
			}
		}
		return Screens.next(AppStoreAppDetailActivity.class);
	}

	@Test
	public void detailWithItsActions() throws Exception {
		AppStoreAppDetailActivity detail = open("坦克大战");
		TextView name = detail.findViewById(R.id.appName);
		assertTrue(Screens.until(() -> name.getText().toString().equals("坦克大战"), 20000));
		// The app's id on the backend, used below to find its favourite mark and rating.
		int appId = 7;
		assertEquals("1.0", ((TextView) detail.findViewById(R.id.appVersion)).getText().toString());

		detail.findViewById(R.id.addFavoriteBtn).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "收藏成功!"));
		// The favourite leaves a mark with 2 in slot 1 and the app's id in slot 2.
		assertTrue(me.marks.stream().anyMatch(m -> m[1] == 2 && m[2] == appId));
		detail.findViewById(R.id.addFavoriteBtn).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "您已经收藏过了"));

		detail.findViewById(R.id.badRatingContainer).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "评分成功!"));
		// The bad rating pulls the app's stored score below 10.
		assertTrue(BackendServer.store().rating("app:" + appId) < 10);
		detail.findViewById(R.id.goodRatingContainer).performClick();
		// A second rating is refused, even from the other button.
		assertTrue(Screens.tipShown(detail.mainFrame, "谢谢，您已评分!"));

		detail.findViewById(R.id.recommendFriendsBtn).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "分享成功!"));

		// invite friends by SMS
		detail.findViewById(R.id.smsShareBtn).performClick();
		// The SMS invite starts an ACTION_SENDTO activity whose body names the app.
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("《坦克大战》"));

		// nanoTime makes the comment text unique, so an earlier run's comment cannot match.
		String text = "好玩 " + System.nanoTime();
		detail.findViewById(R.id.addComment).performClick();
		Dialog words = ShadowDialog.getLatestDialog();
		((EditText) words.findViewById(R.id.contentDialogText)).setText(text);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "评论成功!"));
		// Posting only starts the queue service. The test runs that service by hand so the comment
		// reaches the server.
		Intent queue = shadowOf(app).getNextStartedService();
		assertEquals(UserPublishContentQueue.class.getName(), queue.getComponent().getClassName());
		Robolectric.buildService(UserPublishContentQueue.class, queue).create().startCommand(0, 1);
		// Reopening the detail reloads its comments from the server, and the first row must show
		// the new text.
		AppStoreAppDetailActivity again = open("坦克大战");
		ListView comments = again.findViewById(R.id.userCommentListView);
		assertTrue("the comment is on the server", Screens.until(() -> comments.getAdapter() != null && comments.getAdapter().getCount() > 0
				&& Screens.texts(comments.getAdapter().getView(0, null, comments)).contains(text), 20000));
	}

	@Test
	public void whoDownloadedIt() throws Exception {
		Store.User a = CoreTestSupport.newUser("dlA"), b = CoreTestSupport.newUser("dlB");
		// Both users are marked as having downloaded app 8, directly in the backend store.
		a.downloads.add(8);
		b.downloads.add(8);
		// The detail is opened by APP_ID directly, not through the list.
		AppStoreAppDetailActivity detail = Robolectric.buildActivity(AppStoreAppDetailActivity.class,
				new Intent(app, AppStoreAppDetailActivity.class).putExtra("APP_ID", 8).putExtra("CATEGORY_ID", 2)
						.putExtra("domainUrl", "app.vendor.example")).setup().get();
		TextView name = detail.findViewById(R.id.appName);
		assertTrue(Screens.until(() -> name.getText().toString().equals("太空射手"), 20000));
		detail.findViewById(R.id.usersDownloaded).performClick();
		GenericFriendListActivity users = Screens.next(GenericFriendListActivity.class);
		ListView list = users.findViewById(R.id.userGenericListView);
		assertTrue(Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() >= 2, 20000));
		String all = "";
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			all += Screens.texts(list.getAdapter().getView(i, null, list));
		}
		// The assertion message is the joined row text, so a failure shows what the list held.
		assertTrue(all, all.contains(a.nickName) && all.contains(b.nickName));
	}
}
