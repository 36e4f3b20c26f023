/*
 * Checks that the remote sources write each list fetched from the server to a local database,
 * which the awaits show happens after the call returns, and serve that copy back when the cached
 * form is asked for. await polls a condition every 50 ms for up to 10 s and is used to wait for a
 * last-update time before the cache is read. ids strips the header and "more" rows and sorts the
 * rest, so a fresh list and a cached one compare by product ids alone. The tests cover category
 * and hot app lists, the user's own statuses, action types and app categories.
 */
package com.brasanix.android.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.appstore.model.AppItem;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.stub.server.Store;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The list caches: a list read from the server is written to the local database, which serves it until a refresh. */
@RunWith(BackendTestRunner.class)
public class CachesTest {
	private static final String HOST = "app.vendor.example";
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		CoreTestSupport.reset();
	}

	/**
	 * Checks the condition before each sleep, so one already true returns at once; after 10 s the
	 * assertion fails with the description.
	 */
	private static void await(String what, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 10000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting: " + what, System.currentTimeMillis() < deadline);
			Thread.sleep(50);
		}
	}

	/**
	 * Drops the "more" row (checked) and the cache header (loaded), then sorts the rest, so order
	 * differences don't matter: a list of header, 5, 2 and "more" gives [2, 5].
	 */
	private static List<Integer> ids(List<AppInfo> list) {
		List<Integer> out = new ArrayList<>();
		for (AppInfo a : list) {
			if (!a.isChecked() && !a.isLoaded()) {
				out.add(a.getId());
			}
		}
		out.sort(null);
		return out;
	}

	@Test
	public void appListsComeFromTheServerOnceThenFromTheCacheWithTheirTime() throws Exception {
		AppRemoteSource apps = new AppRemoteSource(context);
		AppStoreDatabase db = AppStoreDatabase.getInstance(context);
		// A page size of 5 gives five apps plus the "more" row, six in all; the same call with the
		// flag true below reads the cache.
		List<AppInfo> fresh = apps.getCategoryApps(context, 2, 1, 5, "Phone", "480x800", false, HOST);
		assertEquals(6, fresh.size());
		assertTrue("more to load", fresh.get(5).isChecked());
		// The cache is read only after category 2 shows an update time, since the save finishes
		// after the call returns.
		await("category list saved", () -> !db.getLastUpdateTime(2).isEmpty());
		List<AppInfo> cached = apps.getCategoryApps(context, 2, 1, 5, "Phone", "480x800", true, HOST);
		assertTrue(cached.get(0).isLoaded());
		// The cached list's header carries the save time in its error-message field, the same
		// string the database reports.
		assertEquals(db.getLastUpdateTime(2), cached.get(0).getErrorMessage());
		assertEquals(ids(fresh), ids(cached));

		List<AppInfo> hot = apps.getHotApps(context, 3, 1, 4, "Phone", "480x800", false, HOST);
		// The hot list is saved under the code resolveCode gives for category 3 with these flags,
		// so the wait reads that code.
		int hotCode = AppStoreDatabase.resolveCode(3, true, false);
		await("hottest list saved", () -> !db.getLastUpdateTime(hotCode).isEmpty());
		List<AppInfo> hotCached = apps.getHotApps(context, 3, 1, 4, "Phone", "480x800", true, HOST);
		assertEquals(db.getLastUpdateTime(hotCode), hotCached.get(0).getErrorMessage());
		assertEquals(ids(hot), ids(hotCached));
	}

	@Test
	public void myStatusesAreServedFromTheCacheUntilARefresh() throws Exception {
		Store.User me = CoreTestSupport.newUser("cache");
		CoreTestSupport.login(context, me.userName, "123456");
		SnsApiClient sns = new SnsApiClient(context);
		for (String said : new String[] {"一", "二"}) {
			Map p = new HashMap();
			p.put("userId", String.valueOf(me.id));
			p.put("content", said);
			HttpClientUtil.post("http://sns.example/sns/action/speak.do", p, context);
		}
		// Both flags are true, yet nothing is cached yet, so the server's two statuses come back
		// without a header.
		List<UserProfile> fresh = sns.getUserStatuses(context, me.id, me.id, 1, 10, true, true);
		assertEquals(2, fresh.size());
		await("statuses saved", () -> !StatusDatabase.getInstance(context).getLastUpdateTime(1).isEmpty());
		Map p = new HashMap();
		p.put("userId", String.valueOf(me.id));
		p.put("content", "三");
		// A third status said after the save shows whether the next read comes from the cache or
		// from the server.
		HttpClientUtil.post("http://sns.example/sns/action/speak.do", p, context);

		List<UserProfile> cached = sns.getUserStatuses(context, me.id, me.id, 1, 10, true, true);
		assertEquals(3, cached.size()); // the header and the two cached statuses
		assertTrue(cached.get(0).isLoaded());
		assertEquals("二", cached.get(1).getNickname());
		// With the first flag false the server is asked again, and the newest status, the third,
		// comes first.
		List<UserProfile> refreshed = sns.getUserStatuses(context, me.id, me.id, 1, 10, false, true);
		assertEquals(3, refreshed.size());
		assertEquals("三", refreshed.get(0).getNickname());
	}

	@Test
	public void cachedActionTypesKeepTheServersIdsForSendingAndPreview() throws Exception {
		Store.User me = CoreTestSupport.newUser("act"), friend = CoreTestSupport.newUser("actto");
		CoreTestSupport.login(context, me.userName, "123456");
		CacheService actions = new SnsActionApi(context);
		// what the heartbeat service loads once per start
		actions.saveBasicActions(context, actions.getBasicActionTypes(me.id, ""));
		actions.saveMagicActions(context, actions.getMagicActionTypes(me.id, ""));
		// Both lists are read back from the local store, and the last entry of each must carry 1
		// in getTotal.
		List<ThreadInfo> basic = actions.loadBasicActions(context, 0), magic = actions.loadMagicActions(context, 0);
		assertEquals(1, basic.get(basic.size() - 1).getTotal());
		ThreadInfo love = magic.get(magic.size() - 1);
		assertEquals(1, love.getTotal()); // the magic action dialog sends and previews this id
		assertNotNull(actions.getMagicActionById(context, love.getTotal()));
		// Sending with the magic action's author and id must reach the friend's pending actions,
		// which hold actionId 1 as JSON.
		assertEquals("rs_succ", actions.sendAction(context, me.id, friend.id, love.getAuthor(), love.getTotal(), friend.nickName));
		assertTrue(friend.pendingActions.toString().contains("\"actionId\":1"));
	}

	@Test
	public void theCategoryScreensOneRequestBringsEveryTypeAndIsKept() throws Exception {
		AppRemoteSource apps = new AppRemoteSource(context);
		// One TYPE_HOME request must return categories of the game, software and novel types
		// together.
		List<AppItem> fresh = apps.getAppCategories(context, AppStoreBaseActivity.TYPE_HOME);
		for (int type : new int[] {AppStoreBaseActivity.TYPE_GAME, AppStoreBaseActivity.TYPE_SOFTWARE, AppStoreBaseActivity.TYPE_NOVEL}) {
			boolean found = false;
			for (AppItem c : fresh) {
				// The or-assignment keeps the flag set once any category matches.
				found |= c.getAppId() == type;
			}
			assertTrue("categories of type " + type, found);
		}
		// The second call must give the same size and the same last package name as the first.
		List<AppItem> cached = apps.getAppCategories(context, AppStoreBaseActivity.TYPE_HOME);
		assertEquals(fresh.size(), cached.size());
		assertEquals(fresh.get(fresh.size() - 1).getPackageName(), cached.get(cached.size() - 1).getPackageName());
	}
}
