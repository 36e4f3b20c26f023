/*
 * Turns JSON list responses into lists of notice and comment items. Each method reads the
 * top-level totals, walks the "list" array and copies each element's fields into a model object
 * through setters chosen by slot rather than by meaning. When parsing fails, each method returns
 * the items built so far, so the list it returns is never null.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brasanix.android.ui.activity.model.ExtendedProfile;
import com.brasanix.android.ui.activity.model.ItemInfo;

public final class FeedParser extends BaseParser {
	
	/**
	 * Every item gets the page argument as its mode and the response's totalNum as its page. The
	 * other fields go to unrelated setters: targetId to count, time to url, typeId to position, id
	 * to type and url to summary, and readers must use the same mapping. Each element must be a
	 * JSON object for the cast below.
	 */
	public static List parseNoticeList(String result , int page) {
		List<ItemInfo> items = new ArrayList<ItemInfo>();
		try {
			JSONObject json = new JSONObject(result);
			int totalNum = json.optInt("totalNum");
			
			JSONArray array = json.optJSONArray("list");
			if (array != null) {
				for (int i = 0; i < array.length(); i++) {
					ItemInfo item = new ItemInfo();
					JSONObject jsonObj = (JSONObject) array.get(i);
					int id = jsonObj.optInt("id");
					int targetId = jsonObj.optInt("targetId");
					String time = jsonObj.optString("time");
					String title = jsonObj.optString("title");
					int typeId = jsonObj.optInt("typeId");
					String url = jsonObj.optString("url");
					item.setMode(page);
					item.setChecked(false);
					item.setCount(targetId);
					item.setUrl(time);
					item.setTitle(title);
					item.setPage(totalNum);
					item.setPosition(typeId);
					item.setType(id);
					item.setSummary(url);
					items.add(item);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return items;
	}
	
	/**
	 * Builds one ExtendedProfile per comment, with page as mode and totalNum as page. The icon is
	 * joined to the response's baseUrl, so "img/" and "u1.png" give "img/u1.png". A JSONException
	 * is swallowed, and the comments before the bad element are still returned.
	 */
	public static List parseCommentList(String result , int page){
		List<ExtendedProfile> items = new ArrayList<ExtendedProfile>();
		try {
			JSONObject json = new JSONObject(result);
			int totalNum = json.optInt("totalNum");
			String baseUrl = json.optString("baseUrl");
			
			JSONArray array = json.optJSONArray("list");
			if(array != null){
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObj = array.getJSONObject(i);
					ExtendedProfile exObj = new ExtendedProfile();
					int id = jsonObj.optInt("id");
					String content = jsonObj.optString("content");
					int toUserId = jsonObj.optInt("toUserId");
					String toUserName = jsonObj.optString("toUserName");
					int userId = jsonObj.optInt("userId");
					String userName = jsonObj.optString("userName");
					String time = jsonObj.optString("time");
					int replyNum = jsonObj.optInt("replyNum");
					int forwardNum = jsonObj.optInt("forwardNum");
					int type = jsonObj.optInt("type");
					String icon = jsonObj.optString("icon");
					int rootId = jsonObj.optInt("rootId");
					String typeName = jsonObj.optString("typeName");
					int markId = jsonObj.optInt("markId");
					
					// This is null when the comment has no replyContent object, and it is passed
					// on unchanged to build the parent.
					JSONObject replyContent = jsonObj.optJSONObject("replyContent");
					
					// Fields map by slot: id to level, type to extraFlags, content to nickname,
					// toUserId to score, toUserName to avatarUrl, userId to typeId, userName to
					// email, time to location.
					exObj.setMode(page);
					exObj.setPage(totalNum);
					exObj.setLevel(id);
					exObj.setExtraFlags(type);
					exObj.setNickname(content);
					exObj.setScore(toUserId);
					exObj.setAvatarUrl(toUserName);
					exObj.setTypeId(userId);
					exObj.setEmail(userName);
					exObj.setLocation(time);
					exObj.setSequence(replyNum);
					exObj.setIndex(forwardNum);
					exObj.setAmount(rootId);
					exObj.setBirthday(baseUrl + icon);
					exObj.setRating(markId);
					exObj.setSignature(typeName);
					exObj.setParent(ActivityMessageParser.parseMessage(replyContent, 1, baseUrl, 1, true));
					items.add(exObj);
					
				}
			}
		} catch (JSONException e) {
		}
		return items;
	}
}
