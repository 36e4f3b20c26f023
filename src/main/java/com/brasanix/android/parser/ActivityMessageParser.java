/*
 * Turns JSON pages of user messages and notices into lists of UserProfile objects, reusing that
 * model's generic setters to hold message fields. parseMessages walks the "list" array and passes
 * each entry to parseMessage, which also parses the replied-to message nested under
 * "replyContent". parseNotices maps its entries inline. Both list methods stamp every item with
 * the page's totalNum and the caller's pageSize, and prefix each icon path with a base URL.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import com.brasanix.android.ui.activity.model.UserProfile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityMessageParser extends BaseParser {
	
	/**
	 * Returns an empty list when the text is not JSON or has no "list" array. If an element fails
	 * midway, the items already added are still returned, because the catch falls through to the
	 * return.
	 */
	public static List parseMessages(String jsonStr, int pageSize, String baseUrl) {
		List messages = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int totalNum = jsonObject.optInt("totalNum");
			// The caller's base URL wins. Only a null or empty argument falls back to the
			// document's own "baseUrl", which is itself "" when absent.
			baseUrl = (baseUrl == null || "".equals(baseUrl)) ? jsonObject.optString("baseUrl") : baseUrl;
			
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject messageObject = jsonArray.getJSONObject(i);
					// Passing false lets this top-level message parse its replied-to parent.
					UserProfile message = parseMessage(messageObject, totalNum, baseUrl, pageSize, false);
					messages.add(message);
				}
			}
		} catch (JSONException e) {

		}

		return messages;
	}
	
	/**
	 * Uses the same envelope handling as parseMessages, but each notice's fields go straight onto
	 * a new UserProfile instead of through parseMessage, and no parent is attached.
	 */
	public static List parseNotices(String jsonStr, int pageSize, String baseUrl) {
		List notices = new ArrayList();
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int totalNum = jsonObject.optInt("totalNum");
			baseUrl = (baseUrl == null || "".equals(baseUrl)) ? jsonObject.optString("baseUrl") : baseUrl;
			
			JSONArray jsonArray = jsonObject.optJSONArray("list");
			if (jsonArray != null) {
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject noticeObject = jsonArray.getJSONObject(i);
					
					UserProfile notice = new UserProfile();
		
					String desc = noticeObject.optString("desc");
					int fromUserId = noticeObject.optInt("fromUserId");
					String fromUserName = noticeObject.optString("fromUserName");
					int targetId = noticeObject.optInt("targetId");
					String targetName = noticeObject.optString("targetName");
					String time = noticeObject.optString("time");
					int type = noticeObject.optInt("type");
					
					// notice types 1..3 map to flags 12..14; anything else counts as type 1
					int extraFlags = 0;
					switch (type) {
					case 1:
						extraFlags = 12;
						break;
					case 2:
						extraFlags = 13;
						break;
					case 3:
						extraFlags = 14;
						break;
						
					default:
						extraFlags = 12;
					}
					
					String icon = noticeObject.optString("icon");
					String url = noticeObject.optString("url");
					
					// pageSize goes into mode and totalNum into page, matching what parseMessage
					// stores, so both list kinds are paged from the same fields.
					notice.setMode(pageSize);
					notice.setPage(totalNum);
					notice.setExtraFlags(extraFlags);
					notice.setNickname(desc);
					notice.setLocation(time);
					
					notice.setPosition(fromUserId);
					notice.setSignature(fromUserName);
					notice.setWidth(targetId);
					notice.setTitle(targetName);
					
					// The icon is a relative path joined to the base URL: base "img/" and icon
					// "a.png" give "img/a.png".
					notice.setBirthday(baseUrl + icon);
					notice.setBannerUrl(url);
					
					notices.add(notice);
				}
			}
		} catch (JSONException e) {

		}

		return notices;
	}
	
	/**
	 * Returns null for a null object, which is how a missing "replyContent" becomes a null parent.
	 * Absent fields fall back to optInt's 0 and optString's "".
	 */
	public static UserProfile parseMessage(JSONObject jsonObject, int totalNum, String baseUrl, int pageSize, boolean isCreateParent) {
		UserProfile message = null;

		if (jsonObject != null) {
			
			message = new UserProfile(); 
			
			int id = jsonObject.optInt("id");
			String content = jsonObject.optString("content");
			int toUserId = jsonObject.optInt("toUserId");
			String toUserName = jsonObject.optString("toUserName");
			int userId = jsonObject.optInt("userId");
			String userName = jsonObject.optString("userName");
			
			String time = jsonObject.optString("time");
			int replyNum = jsonObject.optInt("replyNum");
			int forwardNum = jsonObject.optInt("forwardNum");
			
			int type = jsonObject.optInt("type");
			String typeName = jsonObject.optString("typeName");
			String icon = jsonObject.optString("icon");
			int rootId = jsonObject.optInt("rootId");
			String url = jsonObject.optString("url");
						
			message.setMode(pageSize);
			message.setPage(totalNum);
			
			message.setLevel(id);
			message.setExtraFlags(type);
			message.setNickname(content);			
			message.setScore(toUserId);
			message.setAvatarUrl(toUserName);
			
			message.setTypeId(userId);
			message.setEmail(userName);
			message.setLocation(time);
			message.setSequence(replyNum);
			
			message.setIndex(forwardNum);
			message.setSignature(typeName);
			message.setAmount(rootId);
			message.setBirthday(baseUrl + icon);
			
			message.setBannerUrl(url);
			
			// the replied-to message is parsed one level deep only
			if (!isCreateParent) {
				// optJSONObject yields null when "replyContent" is missing or not an object, so
				// the recursive call returns null. The parent gets page 1 and mode 1 rather than
				// the list's values.
				UserProfile parent = parseMessage(jsonObject.optJSONObject("replyContent"), 1, baseUrl, 1, true);
				message.setParent(parent);
			} else {
				message.setParent(null);
			}
		}
		return message;
	}

}
