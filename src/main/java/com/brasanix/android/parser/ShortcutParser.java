/*
 * Builds ThreadInfo lists from shortcut JSON. Both methods read the same "list" array and the id,
 * content and shortcut keys. parseShortcuts also copies the icon and the document-level base URL
 * and timestamp onto every item, while parseShortcutsOnly leaves those out. A missing list or
 * unparseable text gives an empty list.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import com.brasanix.android.ui.activity.model.ThreadInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShortcutParser extends BaseParser {
	
	public static List parseShortcuts(String jsonStr) {
		List resultList = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null) {
				// Envelope values are read only once a list exists. They are then copied onto
				// every item, so each item carries the shared base URL and timestamp.
				int totalNum = jsonObject.optInt("totalNum");
				String baseUrl = jsonObject.optString("baseUrl");
				String timestamp = jsonObject.optString("timestamp");

				for (int i = 0; i < jsonArray.length(); i++) {
					ThreadInfo item = new ThreadInfo();
					JSONObject shortcutObject = (JSONObject) jsonArray.get(i);
					int shortcutId = shortcutObject.optInt("id");
					String shortcutName = shortcutObject.optString("content");
					String shortcutIcon = shortcutObject.optString("icon");
					String shortcutContent = shortcutObject.optString("shortcut");
					
					item.setTotal(shortcutId);
					// The base URL is kept on its own and the icon path separately in source; they
					// are not joined here.
					item.setTimestamp(baseUrl);
					item.setAuthor(shortcutName);
					item.setSource(shortcutIcon);
					item.setPage(totalNum);
					item.setBody(shortcutContent);
					item.setTags(timestamp);
					
					resultList.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultList;
	}
	
	/**
	 * Performs the same walk as parseShortcuts without the icon, base URL or timestamp, for
	 * callers that need only the id, name, shortcut text and total.
	 */
	public static List parseShortcutsOnly(String jsonStr) {
		List resultList = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null) {
				int totalNum = jsonObject.optInt("totalNum");

				for (int i = 0; i < jsonArray.length(); i++) {
					ThreadInfo item = new ThreadInfo();
					JSONObject shortcutObject = (JSONObject) jsonArray.get(i);
					int shortcutId = shortcutObject.optInt("id");
					String shortcutName = shortcutObject.optString("content");
					String shortcutContent = shortcutObject.optString("shortcut");
					
					item.setTotal(shortcutId);
					item.setAuthor(shortcutName);
					item.setPage(totalNum);
					item.setBody(shortcutContent);
					
					resultList.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return resultList;
	}

}
