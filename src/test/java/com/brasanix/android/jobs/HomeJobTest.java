/*
 * Checks the home screen against the stub backend. A fresh user follows the demo account and posts
 * two statuses. The screen must then show the user's welcome, mood, statuses, friend event,
 * pictures and app counts, the latter counted from the backend's JSON data file. It must also show
 * place names and the address for the phone's GPS position. Taps are checked through the next
 * activity the app started. The position is changed, then looked up again through a confirm
 * dialog, and the menu's refresh reloads the home data. openHome is package-visible, so other
 * tests in this package can open home the same way.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.AppStoreCategoryActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;
import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the home screen shows what home.do holds for the user, and the user's place from loc.do; both load again on demand. */
@RunWith(BackendTestRunner.class)
public class HomeJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/** Home opened the way login opens it, for a logged-in user at the given place. */
	static BrasaNixHomeActivity openHome(Application app, double lat, double lng) throws InterruptedException {
		// The position is set before the activity exists, so the screen's first lookup already
		// finds it.
		placePhone(app, lat, lng);
		BrasaNixHomeActivity home = Robolectric.buildActivity(BrasaNixHomeActivity.class).setup().get();
		// The welcome text appearing is the sign that the home data has arrived.
		assertTrue("home data loaded", Screens.until(() -> LoginJobTest.text(home, R.id.userWelcomeText).contains("欢迎"), 15000));
		return home;
	}

	private static void placePhone(Application app, double lat, double lng) {
		Location here = new Location(LocationManager.GPS_PROVIDER);
		here.setLatitude(lat);
		here.setLongitude(lng);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
	}

	private static Intent next(Application app, Class<?> screen) {
		// Takes the next started activity, which Robolectric removes from its queue, and asserts
		// that the intent is for the expected screen class.
		Intent intent = shadowOf(app).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	/** The button of the dialog with the text, or null. */
	private static Button button(View view, String text) {
		// Depth-first search: contentEquals compares the button's CharSequence text by content,
		// and the first match in tree order wins.
		if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
			return (Button) view;
		}
		// The instanceof check in the loop condition means a view that is not a group skips the
		// loop and yields null.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			Button found = button(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** How many apps the catalogue holds under a top category (its own and its sub-categories'). */
	private static int appsUnder(JSONObject data, int top) {
		// Counts each app whose category is the top one or a direct child of it; deeper levels are
		// not counted. Example with top 2 and categories {id 2}, {id 7, parent 2} and {id 9,
		// parent 3}: apps in 2, 7, 9 and 7 give 3.
		JSONArray cats = data.optJSONArray("categories"), apps = data.optJSONArray("apps");
		int n = 0;
		for (int i = 0; i < apps.length(); i++) {
			int c = apps.optJSONObject(i).optInt("categoryId");
			for (int k = 0; k < cats.length(); k++) {
				JSONObject cat = cats.optJSONObject(k);
				if (cat.optInt("id") == c && (c == top || cat.optInt("parentId") == top)) {
					n++;
				}
			}
		}
		return n;
	}

	@Test
	public void showsTheUsersInfoFriendsEventsAndStatusesAppCountsPlacesAndLocation() throws Exception {
		Store.User user = CoreTestSupport.newUser("home");
		// The id suffix makes the mood unique, so the later startsWith check cannot match another
		// user's mood.
		user.mood = "今天很开心" + user.id;
		CoreTestSupport.login(app, user.userName, "123456");
		Store.User demo = BackendServer.store().userNamed("demo");
		// Following demo puts demo's latest talk in the third status slot and the follow in the
		// first event slot.
		assertEquals("rs_succ", new ApiServiceImpl(app).follow(user.id, demo.id));
		SnsApiClient api = new SnsApiClient(app);
		assertEquals("rs_succ", api.publishStatus(user.id, "第一条言论" + user.id));
		assertEquals("rs_succ", api.publishStatus(user.id, "第二条言论" + user.id));

		BrasaNixHomeActivity home = openHome(app, 39.9001, 116.3801);
		assertTrue(LoginJobTest.text(home, R.id.userWelcomeText).contains(user.nickName));
		assertTrue(LoginJobTest.text(home, R.id.moodText).startsWith(user.mood));
		// Newest first: the second status fills slot 1 and the first status fills slot 2.
		assertEquals("第二条言论" + user.id, LoginJobTest.text(home, R.id.statusMainContent1));
		assertEquals("第一条言论" + user.id, LoginJobTest.text(home, R.id.statusMainContent2));
		List<String> friendSaid = BackendServer.store().talksOf(demo.id);
		assertEquals(friendSaid.get(friendSaid.size() - 1), LoginJobTest.text(home, R.id.statusMainContent3));
		assertEquals("我关注了" + demo.nickName, LoginJobTest.text(home, R.id.eventMainContent1));
		// The pictures that the app loads show, with nothing over them; the empty event slot shows nothing.
		assertTrue("pictures", Screens.until(() -> Screens.showsItsBackground(home.findViewById(R.id.userImage))
				&& Screens.showsItsBackground(home.findViewById(R.id.statusUserPhoto3))
				&& Screens.showsItsBackground(home.findViewById(R.id.eventUserPhoto1))
				&& Screens.showsItsBackground(home.findViewById(R.id.lbsImage1)), 10000));
		// Only one event exists, so the third slot must have neither image nor background.
		ImageView emptySlot = home.findViewById(R.id.eventUserPhoto3);
		assertTrue(emptySlot.getDrawable() == null && emptySlot.getBackground() == null);

		// Reads the backend data file from the backend.data system property, or from the stubs
		// path when it is unset.
		JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(System.getProperty("backend.data", "stubs/server/data.json"))),
				StandardCharsets.UTF_8));
		// Categories 2, 3 and 4 hold the game, software and novel counts.
		assertEquals("免费游戏" + appsUnder(data, 2) + "个", LoginJobTest.text(home, R.id.gameNumText));
		assertEquals("免费软件" + appsUnder(data, 3) + "个", LoginJobTest.text(home, R.id.softwareNumText));
		assertEquals("免费小说" + appsUnder(data, 4) + "个", LoginJobTest.text(home, R.id.novelNumText));
		assertEquals("美食", LoginJobTest.text(home, R.id.lbs1Text));
		assertEquals("生活服务", LoginJobTest.text(home, R.id.lbs3Text));

		// Each item leads to its screen.
		home.findViewById(R.id.statusContainer1).performClick();
		assertEquals("第二条言论" + user.id, next(app, MicroblogDetailActivity.class).getStringExtra("content"));
		home.findViewById(R.id.lbsImage2).performClick();
		assertEquals("休闲娱乐", next(app, LBSLifeListActivity.class).getStringExtra("name"));
		home.findViewById(R.id.gameImage).performClick();
		// TYPE_GAME is an Integer, unboxed here so that it compares with the int extra; -1 would
		// mean the extra is missing.
		assertEquals(AppStoreBaseActivity.TYPE_GAME.intValue(), next(app, AppStoreCategoryActivity.class).getIntExtra("CATEGORY_ID", -1));

		// The first place's address is expected for the starting position, and the third place's
		// address after the move below.
		String address = data.getJSONArray("places").getJSONObject(0).getString("address");
		assertTrue(Screens.until(() -> LoginJobTest.text(home, R.id.myCurrentPlaceText).contains(address), 10000));
		assertEquals("the server holds the place", address, user.pos);
		assertEquals(39.9001, user.lat, 1e-6);

		// The phone moved: tapping the place asks whether to look it up again, and confirming does.
		String moved = data.getJSONArray("places").getJSONObject(2).getString("address");
		placePhone(app, 39.9201, 116.4041);
		home.findViewById(R.id.myCurrentPlaceText).performClick();
		View ask = ShadowDialog.getLatestDialog().getWindow().getDecorView();
		assertTrue(Screens.until(() -> button(ask, "确定").getVisibility() == View.VISIBLE, 2000));
		button(ask, "确定").performClick();
		assertTrue(Screens.until(() -> LoginJobTest.text(home, R.id.myCurrentPlaceText).contains(moved), 10000));
		assertEquals(moved, user.pos);

		// The menu's refresh loads home.do again.
		user.mood = "下雨了" + user.id;
		// clickMenuItem returns true only when the activity handled the item.
		assertTrue(shadowOf(home).clickMenuItem(11));
		assertTrue(Screens.until(() -> LoginJobTest.text(home, R.id.moodText).startsWith(user.mood), 10000));
	}
}
