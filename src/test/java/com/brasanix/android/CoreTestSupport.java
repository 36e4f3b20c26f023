package com.brasanix.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.db.AppInfoDbHelper;
import com.brasanix.android.db.AppStoreDatabase;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.db.LbsTypeDao;
import com.brasanix.android.db.PrivateMsgDatabase;
import com.brasanix.android.db.StatusDatabase;
import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.state.ActivityState;
import com.brasanix.android.ui.activity.state.FriendListCache;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** What the tests share: a fresh process state (Robolectric keeps the app's statics between tests), a login, a bounded wait. */
public final class CoreTestSupport {
	private CoreTestSupport() {
	}

	/** Forgets the database singletons (they hold the previous test's context), the failure counts and the session. */
	public static void reset() throws Exception {
		for (Class<?> c : new Class<?>[] {BrasanixDbManager.class, AppStoreDatabase.class, AppInfoDbHelper.class,
				PrivateMsgDatabase.class, LbsTypeDao.class, UserDbHelper.class, StatusDatabase.class}) {
			Field f = c.getDeclaredField("instance");
			f.setAccessible(true);
			f.set(null, null);
		}
		Field f = HttpClientUtil.class.getDeclaredField("failureCounts");
		f.setAccessible(true);
		((Map<?, ?>) f.get(null)).clear();
		AppSettings.lastKeyword = "";
		AppSettings.timeoutValue = AppSettings.defaultTimeout;
		AppSettings.enabled = true;
		// what an earlier test's screens left behind, as a new start (WelcomeActivity) or a new process has it:
		// after a logout (isActive) every screen would finish itself in onStart
		ActivityState.isActive = false;
		ActivityState.currentActivity = null;
		BrasaNixHomeActivity.homeData = null;
		SharedInstanceHolder.sharedService = null;
		FriendListCache.primaryList = new ArrayList();
		FriendListCache.secondaryList = new ArrayList();
		FriendListCache.tertiaryList = new ArrayList();
		FriendListCache.firstKey = "";
		FriendListCache.secondKey = "";
		FriendListCache.thirdKey = "";
		HeartBeatOSService.heartBeatIntervalMs = 60000L;
		Field running = DownloadMonitorService.class.getDeclaredField("runningItemId");
		running.setAccessible(true);
		running.setInt(null, Integer.MIN_VALUE);
	}

	/** A new account on the stand-in, so that other tests' messages and follows don't reach this one. */
	public static Store.User newUser(String prefix) {
		return BackendServer.store().register(prefix + System.nanoTime() % 100000000, "123456", "");
	}

	/** Logs in as LoginThread does (login.do, password remembered, account stored on the phone) and returns the user's id. */
	public static int login(Context context, String userName, String pwd) {
		ApiServiceImpl sns = new ApiServiceImpl(context);
		assertTrue("login " + userName, sns.login(-1, userName, "-1", pwd, DeviceInfo.getUserAgent(),
				DeviceInfo.getSubscriberId(context), DeviceInfo.getDeviceId(context), true, true, "false"));
		return sns.getUserId();
	}

	/** Idles the main looper and lets the app's own threads run until the condition holds or timeoutMs pass. */
	public static boolean until(BooleanSupplier condition, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return true;
			}
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
		return condition.getAsBoolean();
	}
}
