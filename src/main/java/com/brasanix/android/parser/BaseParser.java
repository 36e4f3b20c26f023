/*
 * Shared base for the parsers, reading the "rs" result flag of a response envelope as either a
 * message or a code.
 */
package com.brasanix.android.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.brasanix.android.ui.activity.config.AppSettings;

public class BaseParser {
	
	public static String getResultMessage(String jsonStr) {
		String resultMessage = "连接失败，请重试";
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int result = jsonObject.optInt("rs");
			// An rs of 1 yields the "rs_succ" marker. Any other value, including a missing rs read
			// as 0, yields the "reason" text, or "" when there is none.
			if (result == 1) {
				resultMessage = "rs_succ";
			} else {
				resultMessage = jsonObject.optString("reason");
			}
		} catch (JSONException e) {

		}
		return resultMessage;

	}
	
	public static int getResultCode(String jsonStr) {
		int resultMessage = 1;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			// Unparseable text keeps the default 1. A parsed object without a numeric "rs" gives
			// AppSettings.defaultTimeout.
			resultMessage = jsonObject.optInt("rs", AppSettings.defaultTimeout);
		} catch (JSONException e) {

		}
		return resultMessage;
	}
}
