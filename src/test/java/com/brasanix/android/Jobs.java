package com.brasanix.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.brasanix.android.heartbeat.SnsServiceImpl2;
import com.brasanix.android.util.DeviceInfo;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import java.util.function.BooleanSupplier;

/** What the job tests share: a bounded wait that lets the app's threads and main looper run, and a login. */
public final class Jobs {
	private Jobs() {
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

	/** Logs in as LoginThread does (login.do, account stored on the phone) and returns the user's id. */
	public static int login(Context context, String account, String password) {
		SnsServiceImpl2 service = new SnsServiceImpl2(context);
		if (!service.submitRecord(-1, account, "-1", password, DeviceInfo.getUserAgent(), DeviceInfo.getSubscriberId(context),
				DeviceInfo.getDeviceId(context), true, true, "false")) {
			throw new AssertionError("login failed for " + account);
		}
		return service.getUserId();
	}

	/** The backend stand-in of this test run. */
	public static Store server() {
		return BackendServer.store();
	}
}
