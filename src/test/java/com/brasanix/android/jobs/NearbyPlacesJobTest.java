/*
 * Walks the nearby-places screens as the demo user, with the device fixed at one position: the
 * type grid, the paged list of the first type, and a place's detail. On the detail screen it tries
 * favourite, rating, server share, SMS share and comment. Each is checked through the tip shown in
 * detail.mainFrame and, where the test can read it, the stub store. The comment is only queued, so
 * the test starts UserPublishContentQueue with the intent the app recorded, then opens a second
 * detail screen to see the comment come back from the server.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.lbs.LBSLifeDetailActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 21: nearby places by type, the paged list of a type, a place's detail with comment, score, favourite and share. */
@RunWith(BackendTestRunner.class)
public class NearbyPlacesJobTest {
	private Application app;
	private Store.User demo;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		CoreTestSupport.login(app, "demo", "123456");
		// The store's own record of demo is kept so that the favourite can be checked on the
		// server side.
		demo = BackendServer.store().userNamed("demo");
		Screens.deviceAt(39.91, 116.39);
	}

	@Test
	public void typesThenPagedListThenDetailWithItsActions() throws Exception {
		LBSLifeTypeActivity types = Robolectric.buildActivity(LBSLifeTypeActivity.class).setup().get();
		GridView grid = types.findViewById(R.id.surroundingLifeTypeGridView);
		// Nine children must be laid out, because the first type is read through
		// grid.getChildAt(0).
		assertTrue("the types are shown", Screens.until(() -> grid.getAdapter() != null && grid.getChildCount() == 9, 10000));
		assertEquals("美食", ((TextView) grid.getChildAt(0).findViewById(R.id.lbsTypeName)).getText().toString());
		grid.getChildAt(0).performClick();

		LBSLifeListActivity list = Screens.next(LBSLifeListActivity.class);
		ListView rows = list.findViewById(R.id.surroundingLifeListView);
		// 美食 holds 12 places: a page of 10, then the "more" row that loads page 2 when it is shown
		assertTrue("page 1", Screens.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 11, 10000));
		// getItem returns LbsItem objects; item 0 is the first place on page 1.
		assertEquals("川味小馆", ((LbsItem) rows.getAdapter().getItem(0)).getName());
		// Building the view at index 10, right after the ten places, is enough to start the load;
		// the returned view is discarded.
		rows.getAdapter().getView(10, null, rows);
		// Twelve rows means ten plus two: the remaining places replaced the more row, and item 11
		// must be a place whose isChecked is false.
		assertTrue("page 2 appended", Screens.until(() -> rows.getAdapter().getCount() == 12
				&& !((LbsItem) rows.getAdapter().getItem(11)).isChecked(), 10000));

		rows.getAdapter().getView(0, null, rows).performClick();
		LBSLifeDetailActivity detail = Screens.next(LBSLifeDetailActivity.class);
		TextView name = detail.findViewById(R.id.lbsName);
		assertTrue("detail", Screens.until(() -> name.getText().toString().equals("川味小馆"), 10000));
		assertTrue(((TextView) detail.findViewById(R.id.lbsPhone)).getText().toString().contains("010-60001111"));

		// favourite: once stored on the server, a second time refused by it
		detail.findViewById(R.id.addFavoriteBtn).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "收藏成功!"));
		// The mark looked for has 2 in slot 2, the same id the later detail screen is opened with.
		assertTrue(demo.marks.stream().anyMatch(m -> m[1] == 3 && m[2] == 2));
		detail.findViewById(R.id.addFavoriteBtn).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "您已经收藏过了"));

		// score: once, a second time refused on the phone
		detail.findViewById(R.id.goodRatingContainer).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "评分成功!"));
		// The store keys this place's rating as lbs:2; any positive value shows that the score
		// reached the server.
		assertTrue(BackendServer.store().rating("lbs:2") > 0);
		detail.findViewById(R.id.goodRatingContainer).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "谢谢，您已评分!"));

		// share through the server
		detail.findViewById(R.id.recommendFriendsBtn).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "分享成功!"));

		// share by SMS: the messaging app opens with the place in the text
		detail.findViewById(R.id.smsShareBtn).performClick();
		// The SMS button only records an activity start, which is read here and checked for
		// ACTION_SENDTO and for the place name in sms_body.
		Intent sms = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, sms.getAction());
		assertTrue(sms.getStringExtra("sms_body").contains("《川味小馆》"));

		// comment: goes through the publish queue to the server, then shows in the place's comments
		String text = "好吃 " + System.nanoTime();
		detail.findViewById(R.id.addComment).performClick();
		Dialog words = ShadowDialog.getLatestDialog();
		((EditText) words.findViewById(R.id.contentDialogText)).setText(text);
		words.findViewById(R.id.dialogYesButton).performClick();
		assertTrue(Screens.tipShown(detail.mainFrame, "评论成功!"));
		// The app only records the start of the queue service, so the test takes that intent and
		// builds the service with it to perform the send.
		Intent queue = shadowOf(app).getNextStartedService();
		assertEquals(UserPublishContentQueue.class.getName(), queue.getComponent().getClassName());
		Robolectric.buildService(UserPublishContentQueue.class, queue).create().startCommand(0, 1);
		// A fresh detail screen for id 2 loads the comments from the server, so the unique text
		// appears only if the queue delivered it; the wait is 15000 ms.
		LBSLifeDetailActivity again = Robolectric.buildActivity(LBSLifeDetailActivity.class, new Intent(app, LBSLifeDetailActivity.class).putExtra("id", 2)).setup().get();
		ListView comments = again.findViewById(R.id.userCommentListView);
		assertTrue("the comment is on the server", Screens.until(() -> comments.getAdapter() != null
				&& comments.getAdapter().getCount() > 0 && Screens.texts(comments.getAdapter().getView(0, null, comments)).contains(text), 15000));
	}
}
