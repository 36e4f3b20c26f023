/*
 * Requests a user's public and friend activity feeds page by page through HttpClientUtil.post. The
 * public feed retries every 15 seconds while post returns "connection_fail". The friend feed tries
 * once; after a failure and a 15-second pause, it answers with the public feed for the same user
 * and page instead.
 */
package com.brasanix.android.api;

import android.content.Context;

import java.util.HashMap;

public final class FeedApi {
	public static String getPublicFeed(int userId, int page, int pageSize, Context context) {

		while (true) {
			HashMap params = new HashMap();
			params.put("userId", String.valueOf(userId));
			params.put("page", String.valueOf(page));
			params.put("pageSize", String.valueOf(pageSize));
			params.put("sourceId", "YOUR_SOURCE_ID");
			String rlt = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryPublicFeed.do", params, context);
			if (rlt.equals("connection_fail"))
				try {
					Thread.sleep(15000);
				} catch (InterruptedException e) {
					throw sneakyThrow(e);
				}
			else
				return rlt == null ? "{}" : rlt;
		}
	}

	public static String getFriendFeed(int userId, int page, int pageSize, Context context) {
		HashMap params = new HashMap();
		params.put("userId", String.valueOf(userId));
		params.put("page", String.valueOf(page));
		params.put("pageSize", String.valueOf(pageSize));
		params.put("sourceId", "YOUR_SOURCE_ID");
		String rlt = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryFriendFeed.do", params, context);
		if (rlt.equals("connection_fail")) {
			try {
				Thread.sleep(15000);
			} catch (InterruptedException e) {
				throw sneakyThrow(e);
			}
			// The fallback posts to a different URL, so the failure count that post just stored
			// for the friend-feed URL stays in place. The next friend-feed call therefore gets
			// post's error JSON without sending a request.
			rlt = FeedApi.getPublicFeed(userId, page, pageSize, context);
		} else
			rlt = (rlt == null ? "{}" : rlt);
		return rlt;
	}

	// 不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
