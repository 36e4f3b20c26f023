/*
 * Fetches app store data (a paged app list, one product's detail, a category list) by posting form
 * parameters through HttpClientUtil.post and returning the reply text. Each method loops until
 * post returns something other than the "connection_fail" marker, sleeping 15 seconds between
 * attempts.
 */
package com.brasanix.android.api;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

public final class AppStoreApi {
	/**
	 * @param host
	 *            不带http：//的服务器的地址
	 */
	public static String getAppList(int categoryId, int page, int pageSize, String type, String phoneType,
			String resolution, String host, Context context) {
		while (true) {
			String url = "http://" + host + "/appstore/pd";
			// A fresh map is built on every pass, and post then adds a "random" entry to the map
			// it receives.
			HashMap params = new HashMap();
			if (phoneType.equals("google_sdk")) {
				// 模拟器上改用一个实际存在的手机型号
				phoneType = "HTC Desire";
			}
			params.put("cId", String.valueOf(categoryId));
			params.put("page", page + "");
			params.put("pageSize", pageSize + "");
			params.put("phoneType", phoneType);
			params.put("resolution", resolution);
			params.put("platType", "1");
			params.put("platVersion", Build.VERSION.SDK);
			params.put("sourceId", "YOUR_SOURCE_ID");
			if (type != null) {
				params.put("type", type);
			}
			String rlt = HttpClientUtil.post(url, params, context);
			// Trace: the first attempt fails, so post stores a count of 1 for this URL, and this
			// method sleeps 15 s. The second attempt finds that count, removes it and returns
			// post's network-error JSON without a request, which the else branch then returns.
			// This holds unless another call to the same URL cleared the count in between.
			if (rlt.equals("connection_fail"))
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e) {
					// sneakyThrow rethrows the InterruptedException unchanged, so callers receive
					// it even though this method declares no checked exception.
					throw sneakyThrow(e);
				}
			else
				return rlt == null ? "[]" : rlt;
		}
	}

	/**
	 * Unlike its siblings, this method declares InterruptedException, so an interrupt during the
	 * 15-second pause propagates to the caller directly.
	 */
	public static String getProductDetail(int userId, int targetId, String phoneType, String resolution, Context context)
			throws InterruptedException {
		while (true) {
			HashMap params = new HashMap();
			if (phoneType.equals("google_sdk")) {
				// 模拟器上改用一个实际存在的手机型号
				phoneType = "HTC Desire";
			}
			params.put("userId", String.valueOf(userId));
			params.put("targetId", String.valueOf(targetId));
			params.put("phoneType", phoneType);
			params.put("resolution", resolution);
			params.put("platType", "1");
			params.put("platVersion", Build.VERSION.SDK);
			params.put("sourceId", "YOUR_SOURCE_ID");
			String rlt = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryProductDetail.do", params, context);
			if (rlt.equals("connection_fail"))
				Thread.sleep(15000);
			else
				return rlt == null ? "{}" : rlt;
		}
	}

	/**
	 * ts carries the current time in milliseconds, so every attempt sends a different form body.
	 */
	public static String getCategories(int categoryId, Context context) {
		while (true) {
			HashMap params = new HashMap();
			params.put("cId", String.valueOf(categoryId));
			params.put("ts", System.currentTimeMillis() + "");
			params.put("sourceId", "YOUR_SOURCE_ID");
			String rlt = HttpClientUtil.post("http://app.vendor.example/appstore/ct", params, context);
			if (rlt.equals("connection_fail"))
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e) {
					throw sneakyThrow(e);
				}
			else
				return rlt == null ? "[]" : rlt;
		}
	}

	// 不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original Throwable is thrown as is. The
		// RuntimeException return type only lets callers write throw sneakyThrow(e).
		throw (T) thrown;
	}
}
