/*
 * Parses a message response into a PageData that holds two lists: user messages from "msgList" and
 * actions from "actionList". parseMessageResult reads the paging values and baseUrl, then hands
 * each array to its private parser. Both helpers accept a null array and return an empty list. A
 * response that fails to parse yields a PageData with nothing set.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.model.PageData;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.activity.model.UserProfile;

public final class MessageParser extends BaseParser {
	
	public static PageData parseMessageResult(String result) {
		PageData pageData = new PageData();
		JSONObject  jsonObject;
		try {
			jsonObject = new JSONObject(result);
			String baseUrl = jsonObject.optString("baseUrl");
			int interval = jsonObject.optInt("interval");
			// A missing "rs" falls back to AppSettings.defaultTimeout. It is stored as the page
			// size, while interval is stored as the total.
			int newN = jsonObject.optInt("rs", AppSettings.defaultTimeout);

			pageData.setTotal(interval);
			pageData.setPageSize(newN);
			
			JSONArray	msgList = jsonObject.optJSONArray("msgList");
			JSONArray	actionList = jsonObject.optJSONArray("actionList");
			pageData.setItems(parseMessageList(msgList, baseUrl));
			pageData.setImages(parseActionList(actionList));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return pageData;
		
	}
	
	/**
	 * The try wraps the whole loop, so a JSONException from any element ends parsing but keeps the
	 * actions already added. Fields map by slot: actionId to total, content to author, fromUserId
	 * to limit, fromUserName to title and time to tags.
	 */
	private static List parseActionList(JSONArray actionList){
		List<ThreadInfo> result = new ArrayList<ThreadInfo>();
		if (actionList != null) {
		 JSONObject  tpJson;
		try {
			for(int i=0; i<actionList.length(); i++){
				ThreadInfo threadInfo = new ThreadInfo();
				tpJson =  (JSONObject) actionList.get(i);
				int id = tpJson.optInt("id");
				String content = tpJson.optString("content");
				int fromUserId  = tpJson.optInt("fromUserId");
				String  fromUserName  = tpJson.optString("fromUserName");
				String  time = tpJson.optString("time");
				int  actionId =  tpJson.optInt("actionId");
				threadInfo.setIndex(id);
				threadInfo.setTotal(actionId);
				threadInfo.setAuthor(content);
				threadInfo.setLimit(fromUserId);
				threadInfo.setTitle(fromUserName);
				threadInfo.setTags(time);
				result.add(threadInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}
		return result;
		
	}
	
	/**
	 * This has the same loop shape as the action parser. Each message's icon is prefixed with
	 * baseUrl into birthday, content goes to nickname, fromUserId to position and fromUserName to
	 * signature.
	 */
	private static List parseMessageList(JSONArray msgList , String baseUrl){
		List<UserProfile> result = new ArrayList<UserProfile>();
		if (msgList != null) {
		 JSONObject  tpJson;
		try {
			for(int i=0; i<msgList.length(); i++){
				UserProfile msgInfo = new UserProfile();
				tpJson =  (JSONObject) msgList.get(i);
				int id = tpJson.optInt("id");
				String content = tpJson.optString("content");
				int fromUserId  = tpJson.optInt("fromUserId");
				String  fromUserName  = tpJson.optString("fromUserName");
				String  time = tpJson.optString("time");
				String icon = tpJson.optString("icon");
				msgInfo.setLevel(id);
				msgInfo.setNickname(content);
				msgInfo.setPosition(fromUserId);
				msgInfo.setSignature(fromUserName);
				msgInfo.setLocation(time);
				msgInfo.setBirthday(baseUrl + icon );
				result.add(msgInfo);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		}
		return result;
		
	}

}
