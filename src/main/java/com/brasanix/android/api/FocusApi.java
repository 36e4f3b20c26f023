/*
 * Fetches one page of the user's focus list through HttpClientUtil.post, retrying every 15 seconds
 * while post returns "connection_fail". Because post answers a repeat call to a just-failed URL
 * with its error JSON, the second pass usually ends the loop.
 */
package com.brasanix.android.api;

import android.content.Context;

import java.util.HashMap;

public final class FocusApi {
	public static String getMyFocus(int userId, int page, int pageSize, Context context) {
		while (true) {
			HashMap params = new HashMap();
			params.put("userId", String.valueOf(userId));
			params.put("page", String.valueOf(page));
			params.put("pageSize", String.valueOf(pageSize));
			params.put("sourceId", "YOUR_SOURCE_ID");
			String rlt = HttpClientUtil.post("http://sns.vendor.example/sns/action/queryMyFocus.do", params, context);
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

	// 不声明受检异常而将其原样抛出
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
