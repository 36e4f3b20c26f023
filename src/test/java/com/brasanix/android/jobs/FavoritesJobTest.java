/*
 * Exercises the favourites screen for a new user whose server record setUp fills with two
 * statuses, two apps and two places. One test adds ten more apps to check paging by ten through
 * the "more" row. The other covers the apps tab, the places tab and the statuses tab in turn on
 * one ListView. In it, an app is removed from the list, a removal the server refuses leaves the
 * row, a place row opens the place, and a status row opens the status, whose button then removes
 * the favourite. The server's marks list is read directly to check each removal.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.ui.activity.favorite.MyFavoriteBundledListActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeDetailActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.stub.server.Store;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 10: my favourites: apps, places and statuses, each opened or removed from the list. */
@RunWith(BackendTestRunner.class)
public class FavoritesJobTest {
	private Application app;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("favme");
		CoreTestSupport.login(app, me.userName, "123456");
		SnsApiClient api = new SnsApiClient(app);
		api.publishStatus(me.id, "keep this " + me.id);
		api.publishStatus(me.id, "and this " + me.id);
		int kept = 0;
		for (Object s : api.getUserStatuses(app, me.id, me.id, 1, 10, false, false)) {
			api.addFavoriteStatus(me.id, ((UserProfile) s).getLevel());
			kept = ((UserProfile) s).getLevel();
		}
		api.replyToStatus(me.id, "a reply", kept, kept); // the kept status: one reply, no forward
		new AppRemoteSource(app).addAppToFavorites(me.id, 1);
		new AppRemoteSource(app).addAppToFavorites(me.id, 2);
		new LbsRemoteSource(app).addPlaceToFavorites(me.id, 2);
		new LbsRemoteSource(app).addPlaceToFavorites(me.id, 3);
	}

	/**
	 * Builds row i and reads its favoriteTitle text, so this checks what the row shows, not the
	 * adapter data.
	 */
	private static String title(ListView list, int i) {
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.favoriteTitle)).getText().toString();
	}

	/**
	 * A mark is an int array with the kind at index 1 and the target at index 2; in these tests
	 * kind 2 marks an app and kind 1 a status.
	 */
	private static boolean marked(Store.User user, int kind, int target) {
		return user.marks.stream().anyMatch(m -> m[1] == kind && m[2] == target);
	}

	/** Twelve apps kept: a page of ten and the "more" row, which fetches the rest when it is shown. */
	@Test
	public void keptAppsPageByTen() throws Exception {
		// Ids 3 to 12 plus the two apps from setUp make twelve, so page 1 is ten rows plus the
		// "more" row, eleven in all.
		for (int appId = 3; appId <= 12; appId++) {
			new AppRemoteSource(app).addAppToFavorites(me.id, appId);
		}
		MyFavoriteBundledListActivity screen = Robolectric.buildActivity(MyFavoriteBundledListActivity.class).setup().get();
		ListView list = screen.findViewById(R.id.favoriteBundledListView);
		assertTrue("page 1", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 11, 20000));
		// Building the "more" row at position 10 is what fetches the remaining two apps.
		list.getAdapter().getView(10, null, list);
		assertFalse("the shown rows change only on the screen's thread", Screens.rowsChangeOffTheScreensThread(list, 2000));
		// The list is newest first, so the last row is the oldest favourite, the same title the
		// other test finds second.
		assertTrue("page 2", Screens.until(() -> list.getAdapter().getCount() == 12 && title(list, 11).equals("连连看"), 20000));
	}

	@Test
	public void appsPlacesAndStatusesAreListedOpenedAndRemoved() throws Exception {
		MyFavoriteBundledListActivity screen = Robolectric.buildActivity(MyFavoriteBundledListActivity.class).setup().get();
		ViewGroup frame = screen.findViewById(R.id.mainFrame);
		ListView list = screen.findViewById(R.id.favoriteBundledListView);

		// apps first, newest first; remove one after confirming
		assertTrue("apps", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2, 20000));
		assertEquals("数独大师", title(list, 0));
		assertEquals("连连看", title(list, 1));
		// Row 0 is the newest, app 2; confirming the dialog removes it, which is why the kind 2
		// mark for target 2 is gone afterward.
		list.getAdapter().getView(0, null, list).findViewById(R.id.removeFavoriteBtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.tipShown(frame, "已取消收藏"));
		assertFalse(marked(me, 2, 2));
		assertEquals(1, list.getAdapter().getCount());
		assertEquals("连连看", title(list, 0));

		// a favourite that is already gone on the server: the server's reason is shown, the row stays
		me.marks.removeIf(m -> m[1] == 2);
		list.getAdapter().getView(0, null, list).findViewById(R.id.removeFavoriteBtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.tipShown(frame, "收藏不存在"));
		assertEquals(1, list.getAdapter().getCount());

		// places: a row opens the place
		screen.findViewById(R.id.myFavoriteLbsImg).performClick();
		assertTrue("places", Screens.until(() -> list.getAdapter().getCount() == 2 && title(list, 1).equals("川味小馆"), 20000));
		assertEquals("海底火锅", title(list, 0));
		// Clearing the recorded starts ensures the intent read next is the one from this row's
		// click.
		shadowOf(app).clearNextStartedActivities();
		list.getAdapter().getView(1, null, list).performClick();
		Intent place = shadowOf(app).getNextStartedActivity();
		assertEquals(LBSLifeDetailActivity.class.getName(), place.getComponent().getClassName());
		assertEquals(2, place.getIntExtra("id", 0));

		// statuses: a row opens the status, whose favourite button now removes it
		screen.findViewById(R.id.myFavoriteStatusImg).performClick();
		assertTrue("statuses", Screens.until(() -> list.getAdapter().getCount() == 2, 20000));
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("keep this " + me.id, ((TextView) row.findViewById(R.id.mainContent)).getText().toString());
		// The reply and forward counts come from the single reply made in setUp.
		assertEquals("回复：1 转发：0", ((TextView) row.findViewById(R.id.replyNum)).getText() + " " + ((TextView) row.findViewById(R.id.forwardNum)).getText());
		row.performClick();
		MicroblogDetailActivity detail = Screens.next(MicroblogDetailActivity.class);
		// The status id is taken from the detail intent, so the mark check does not depend on
		// which status row 0 was.
		int statusId = detail.getIntent().getIntExtra("id", 0);
		TextView favorite = detail.findViewById(R.id.addFavoriteText);
		// The status is already a favourite, so the button offers removal; after the click it
		// offers adding again.
		assertEquals(app.getString(R.string.remove_mb_favorite), favorite.getText().toString());
		favorite.performClick();
		assertTrue(Screens.tipShown(detail.findViewById(R.id.mainFrame), "已取消收藏"));
		assertFalse(marked(me, 1, statusId));
		assertEquals(app.getString(R.string.add_mb_favorite), favorite.getText().toString());
	}
}
