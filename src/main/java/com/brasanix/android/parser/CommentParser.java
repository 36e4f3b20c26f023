/*
 * Turns comment JSON into ForumInfo lists and reads a single score value. parseComments unwraps
 * the envelope and delegates to parseCommentList, which AppStoreParser also calls directly with an
 * array taken from another document.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import com.brasanix.android.ui.activity.model.ForumInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CommentParser extends BaseParser {
	
	public static List parseComments(String jsonStr, int pageSize) {
		List comments;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			int totalNum = jsonObject.optInt("totalNum");
			// getJSONArray throws when "comments" is missing, sending control to the catch, which
			// returns an empty list.
			JSONArray jsonArray = jsonObject.getJSONArray("comments");
			String baseUrl = jsonObject.optString("baseUrl");
			
			comments = parseCommentList(jsonArray ,totalNum, pageSize, baseUrl);
		} catch (JSONException e) {
			comments = new ArrayList();
		}

		return comments;
	}
	
	/**
	 * jsonArray must not be null; both callers shown get it from getJSONArray, which never returns
	 * null. Each element's fields are copied into a new ForumInfo stamped with the given page
	 * values.
	 */
	public static List parseCommentList(JSONArray jsonArray, int totalNum, int pageSize, String baseUrl) {
		List comments = new ArrayList();
		try {

			for (int i = 0; i < jsonArray.length(); i++) {
				ForumInfo comment = new ForumInfo();

				JSONObject commentObject = (JSONObject) jsonArray.get(i);
				int id = commentObject.optInt("id");
				String content = commentObject.optString("content");
				String time = commentObject.optString("time");
				int toUserId = commentObject.optInt("toUserId");
				String toUserName = commentObject.optString("toUserName");
				int userId = commentObject.optInt("userId");
				String userName = commentObject.optString("userName");
				String icon = commentObject.optString("icon");
			
				
				comment.setPage(totalNum);
				comment.setMode(pageSize);
				
				comment.setRank(id);
				comment.setSummary(content);
				comment.setLabel(time);
				
				comment.setSortOrder(toUserId);
				comment.setNote(toUserName);
				
				comment.setLevel(userId);
				comment.setDescription(userName);
				// The avatar path is stored on the public code field as the base URL plus the icon
				// path.
				comment.code = baseUrl + icon;
				
				comments.add(comment);
			}

		} catch (JSONException e) {

		}
		return comments;
	}
	
	public static int parseScore(String jsonStr) {
		// The value 5 survives only when the text cannot be parsed. A parsed object without
		// "score" gives optInt's 0.
		int score = 5;
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			score = jsonObject.optInt("score");
		} catch (JSONException e) {

		}
		
		return score;
	}

}
