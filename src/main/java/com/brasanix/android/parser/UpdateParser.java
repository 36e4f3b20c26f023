/*
 * Reads an update-check JSON object into one ShareInfo, copying each field into a setter slot.
 * Unparseable text returns a ShareInfo with nothing set.
 */
package com.brasanix.android.parser;

import org.json.JSONException;
import org.json.JSONObject;

import com.brasanix.android.ui.activity.model.ShareInfo;

public final class UpdateParser extends BaseParser {
	
	public static ShareInfo parseUpdateInfo(String jsonStr) {
		ShareInfo item = new ShareInfo();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String desc = jsonObject.optString("desc");
			String baseUrl = jsonObject.optString("baseUrl");
			// isUpdate and level are plain ints, 0 when absent, and end up in the height and
			// duration slots.
			int isUpdate = jsonObject.optInt("isUpdate");
			int level = jsonObject.optInt("level");
			String path = jsonObject.optString("path");
			String size = jsonObject.optString("size");
			String updateTime = jsonObject.optString("updateTime");
			String version = jsonObject.optString("version");
			int id = jsonObject.optInt("id");
			
			item.setName(desc);
			// The base URL and the path are stored separately and are not joined.
			item.setImageUrl(baseUrl);
			item.setHeight(isUpdate);
			item.setDuration(level);
			item.setUrl(path);
			item.setAuthor(size);
			item.setSummary(updateTime);
			item.setTags(version);
			item.setSize(id);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return item;
	}
}
