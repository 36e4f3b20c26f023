/*
 * Parses account, user-list and profile responses into PublishItem and TopicDetail objects. Most
 * entry points first compare the raw text with the exact string {"rs":0} and return an empty
 * result without parsing. Otherwise they build a JSONObject and copy its fields through setters
 * picked by slot. parseUserItem is shared by both user-list parsers, and parseAppList and
 * parseLbsList feed parseMyHomeInfo. The login and account parsers also write
 * AppSettings.lastKeyword and reset AppSettings.timeoutValue, so later readers of those static
 * fields see the values from the last parsed response.
 */
package com.brasanix.android.parser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;

public final class UserInfoParser extends BaseParser {
	
	/**
	 * The result must be non-null. The {"rs":0} check is an exact string match, so the same
	 * content with added whitespace falls through to JSON parsing. On success the userId becomes
	 * the item's type; on a parse error a new item with type 0 is returned.
	 */
	public static PublishItem parseLogin(String result){
		PublishItem publishItem = null;
		if(result.equals("{\"rs\":0}")) {
			publishItem =  new PublishItem(0 , "", ""); 
		} else {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(result);
				int uid = jsonObj.optInt("userId");
				
				// This writes shared static state: the random value replaces lastKeyword and the
				// timeout is reset to its default before the item is built.
				AppSettings.lastKeyword = jsonObj.optString("random");
				AppSettings.timeoutValue = AppSettings.defaultTimeout;
				
				publishItem = new PublishItem();
				publishItem.setType(uid);
			} catch (JSONException e) {
				publishItem = new PublishItem();
				publishItem.setType(0);
			}
		}
		return publishItem;
	}

	/**
	 * The user fields go into TopicDetail setters by position, not by meaning: age into author
	 * name, sex into content, the icon URL into last reply time, page into mode, focused
	 * into sticky, online into pinned. Readers of these items must use the same mapping. jsonObj
	 * must be non-null.
	 */
	private static TopicDetail parseUserItem(JSONObject jsonObj , int page , int total , String baseUrl){
		TopicDetail user = new TopicDetail();
		
		
		String name = jsonObj.optString("name");
		int id = jsonObj.optInt("id");
		String sex = jsonObj.optString("sex");
		String age = jsonObj.optString("age");
		String icon = jsonObj.optString("icon");
		String pos = jsonObj.optString("pos");
		boolean focused = jsonObj.optBoolean("focused");
		boolean online = jsonObj.optBoolean("online");
		
		int followNum = jsonObj.optInt("followNum");
		String news = jsonObj.optString("news");
		boolean bilateral = jsonObj.optBoolean("bilateral");
		
		// Beyond the mapping in the method comment, name fills both title and forumName, total
		// becomes page, followNum becomes replyCount, news becomes avatarUrl and bilateral becomes
		// locked; checked always starts false.
		user.setPage(total);
		user.setAuthorName(age);
		user.setChecked(false);
		user.setContent(sex);
		user.setTopicId(id);
		user.setTitle(name);
		user.setForumName(name);
		user.setLastReplyTime(baseUrl + icon);
		user.setCreateTime(pos);
		user.setMode(page);
		user.setSticky(focused);
		user.setPinned(online);
		user.setReplyCount(followNum);
		user.setAvatarUrl(news);
		user.setLocked(bilateral);
		
		return user;
	}
	/**
	 * Each item's page holds the response's totalNum and its mode holds the page argument. Every
	 * list element must be a JSON object, since parseUserItem needs a non-null one. A response
	 * that fails to parse gives an empty list.
	 */
	public static List parseUserList(String result , int page){
		List<TopicDetail> items = null;
		if(result.equals("{\"rs\":0}")) {
			items = new ArrayList<TopicDetail>();
		} else {
			items = new ArrayList<TopicDetail>();
			JSONObject json = null;
			try {
				json = new JSONObject(result);
				int totalNum = json.optInt("totalNum");
				String baseUrl = json.optString("baseUrl");
				
				JSONArray array = json.optJSONArray("list");
				if(array == null) {
					items = new ArrayList<TopicDetail>();
				} else {
					for(int i = 0 ; i<array.length() ; i++) {
						JSONObject obj =  array.optJSONObject(i);
						items.add(parseUserItem(obj, page, totalNum, baseUrl));
					}
				}
			} catch (JSONException e) {
				
			}
		}
		return items;
	}
	
	public static List parseUserPage(String result , int page , int pageSize){
		List<TopicDetail> items = null;
		if(result.equals("{\"rs\":0}")) {
			items = new ArrayList<TopicDetail>();
		} else {
			items = new ArrayList<TopicDetail>();
			JSONObject json = null;
			try {
				json = new JSONObject(result);
				boolean hasNextPage = json.optBoolean("hasNextPage");
				String baseUrl = json.optString("baseUrl");
				
				JSONArray array = json.optJSONArray("list");
				// The total handed to each item is derived here: when hasNextPage is true it is
				// (page + 1) * pageSize, so page 2 with pageSize 20 gives 60; otherwise it stays
				// 0.
				int nextPageNum = 0;
				if(hasNextPage){
					nextPageNum = (page + 1) * pageSize;
				}
				
				if(array == null) {
					items = new ArrayList<TopicDetail>();
				} else {
					for(int i = 0 ; i<array.length() ; i++) {
						JSONObject obj =  array.optJSONObject(i);
						items.add(parseUserItem(obj, page, nextPageNum, baseUrl));
					}
				}
			} catch (JSONException e) {
				
			}
		}
		return items;
	}
	
	/**
	 * Builds AppInfo entries from the home response's app array: id to id, the element's own
	 * totalNum to page and name to title. A null array gives an empty list, and each element must
	 * be a JSON object.
	 */
	private static List parseAppList(JSONArray state){
		List<AppInfo> result = new ArrayList<AppInfo>();
		if (state != null) {
			for (int i = 0; i < state.length(); i++) {
				JSONObject jsonObj = state.optJSONObject(i);
				int id = jsonObj.optInt("id");
				int totalNum = jsonObj.optInt("totalNum");
				String name = jsonObj.optString("name");
				AppInfo option = new AppInfo();
				option.setId(id);
				option.setPage(totalNum);
				option.setTitle(name);
				result.add(option);
			}
		}
		return result;
	}
	
	/**
	 * Works the same way for the lbs array: the image path is joined to baseUrl and stored as
	 * openHours, and the id goes into count.
	 */
	private static List parseLbsList(JSONArray state , String baseUrl){
		List<LbsItem> result = new ArrayList<LbsItem>();
		if (state != null) {
			for (int i = 0; i < state.length(); i++) {
				JSONObject jsonObj = state.optJSONObject(i);
				int id = jsonObj.optInt("id");
				String name = jsonObj.optString("name");
				String imagePath = jsonObj.optString("imagePath");
				LbsItem option = new LbsItem();
				option.setCount(id);
				option.setName(name);
				option.setOpenHours(baseUrl + imagePath);
				result.add(option);
			}
		}
		return result;
	}
	
	/**
	 * Uses the same {"rs":0} check and AppSettings writes as parseLogin, but builds the item from
	 * uid, userName and pwd, stores icon as targetId and repeats userName as userId. A parse error
	 * returns PublishItem(0, "", "").
	 */
	public static PublishItem parseAccount(String result) {
		PublishItem publishItem = null;
		if(result.equals("{\"rs\":0}")) {
			publishItem = new PublishItem(0 , "", "");
		} else {
			JSONObject jsonObj;
			try {
				jsonObj = new JSONObject(result);
				int uid = jsonObj.optInt("uid");
				String userName = jsonObj.optString("userName");
				String pwd = jsonObj.optString("pwd");
				String icon = jsonObj.optString("icon");
				
				AppSettings.lastKeyword = jsonObj.optString("random");
				AppSettings.timeoutValue = AppSettings.defaultTimeout;
				
				publishItem = new PublishItem(uid , userName, pwd);
				publishItem.setTargetId(icon);
				publishItem.setUserId(userName);
				
			} catch (JSONException e) {
				publishItem = new PublishItem(0 , "", "");
			}
		}
		return publishItem;
	}

	/**
	 * Here the top level of the response is a JSON array, not an object. The email goes to extra
	 * and the userName to taskId. A parse failure leaves the list empty.
	 */
	public static List parseUserContacts(String result){
		List<PublishItem> items = null;
		if (result.equals("{\"rs\":0}")) {
			items = new ArrayList<PublishItem>();
		} else {
			items = new ArrayList<PublishItem>();
			try {
				JSONArray array = new JSONArray(result);
				for (int i = 0; i < array.length(); i++) {
					JSONObject jsonObj = array.optJSONObject(i);
					String userName = jsonObj.optString("userName");
					String email = jsonObj.optString("email");
					PublishItem pItem = new PublishItem();
					pItem.setExtra(email);
					pItem.setTaskId(userName);
					items.add(pItem);
				}
			} catch (JSONException e) {
			}
		}
		return items;
	}
	
	/**
	 * Unlike the other single-object parsers, this returns null when the JSON does not parse, so
	 * callers must check for null. The numeric sex is stored as a string in content, and icon is
	 * kept with no baseUrl prefix.
	 */
	public static TopicDetail parseProfile(String result){
		TopicDetail exdata = null;
		try {
			JSONObject jsonObj = new JSONObject(result);
			String nickName = jsonObj.optString("nickName");
			String birthday = jsonObj.optString("birthday");
			int sex = jsonObj.optInt("sex");
			String icon = jsonObj.optString("icon");
			exdata = new TopicDetail();
			exdata.setForumName(nickName);
			exdata.setBoardName(birthday);
			exdata.setContent(sex + "");	
			exdata.setLastReplyTime(icon);
			
		} catch (JSONException e) {
			exdata = null;
		}
		return exdata;
	}
	
	/**
	 * A parse failure returns a fresh empty TopicDetail rather than null. userNo goes to title and
	 * userName to forumName; hisFocusNum goes to viewCount, hisFollowNum to replyCount, hisTalkNum
	 * to favoriteCount and hisFeedNum to shareCount.
	 */
	public static TopicDetail parseOtherUserInfo(String result) {
		TopicDetail topicDetail = null;
		String age;
		String baseUrl;
		int hisFocusNum;
		int hisFollowNum;
		String icon;
		int userId;
		String pos;
		String sex;
		String userName;
		String userNo;
		boolean online;
		int hisTalkNum;
		int hisFeedNum;
		String news;
		boolean focused;
		try {
			JSONObject json = new JSONObject(result);

			age = json.optString("age");
			baseUrl = json.optString("baseUrl");
			hisFocusNum = json.optInt("hisFocusNum");
			hisFollowNum = json.optInt("hisFollowNum");
			icon = json.optString("icon");
			userId = json.optInt("userId");
			pos = json.optString("pos");
			sex = json.optString("sex");
			userName = json.optString("userName");
			userNo = json.optString("userNo");			
			online = json.optBoolean("online");
			hisTalkNum = json.optInt("hisTalkNum");
			hisFeedNum = json.optInt("hisFeedNum");
			news = json.optString("news");
			focused = json.optBoolean("focused");
			topicDetail = new TopicDetail();
			topicDetail.setAuthorName(age);
			topicDetail.setReplyCount(hisFollowNum);
			topicDetail.setViewCount(hisFocusNum);
			topicDetail.setLastReplyTime(baseUrl + icon);
			topicDetail.setTopicId(userId);
			topicDetail.setCreateTime(pos);
			topicDetail.setContent(sex);
			topicDetail.setTitle(userNo);
			topicDetail.setForumName(userName);
			topicDetail.setPinned(online);
			topicDetail.setFavoriteCount(hisTalkNum);
			topicDetail.setShareCount(hisFeedNum);
			topicDetail.setAvatarUrl(news);
			topicDetail.setSticky(focused);
		} catch (final JSONException e) {
			topicDetail = new TopicDetail();
		}
		return topicDetail;
	}
	
	public static TopicDetail parseMyHomeInfo(String result) {
		// The object is created before the try, so a failure still returns a non-null object
		// holding whatever setters had already run.
		TopicDetail td = new TopicDetail(); //homeInfo
		try{
			JSONObject json = new JSONObject(result);
			int myFocusNum = json.optInt("myFocusNum");
			int myFollowNum = json.optInt("myFollowNum");
			int newMsgNum = json.optInt("newMsgNum");
			int appTotalNum = json.optInt("appTotalNum");
			
			String baseUrl = json.optString("baseUrl");
			String pos = json.optString("pos");
			String date = json.optString("date");
			String icon = json.optString("icon");
			String userName = json.optString("userName");
			// userId and news use the throwing getters, so if either is missing the catch is
			// reached before any setter runs and td comes back with no fields set.
			int userId = json.getInt("userId");
			
			String news = json.getString("news");
			int speakType = json.optInt("speakType");
			int feedType = json.optInt("feedType");
			
			JSONArray app = json.optJSONArray("app");
			JSONArray lbs = json.optJSONArray("lbs");
			JSONArray feeds = json.optJSONArray("feeds");
			JSONArray speaks = json.optJSONArray("speaks");
			
			td.setReplyCount(myFollowNum);
			td.setViewCount(myFocusNum);
			td.setLikeCount(newMsgNum);
			td.setFontSize(appTotalNum);
			
			td.setLastReplyTime(baseUrl + icon);
			td.setCreateTime(pos);
			td.setSummary(date);
			td.setForumName(userName);
			td.setTopicId(userId);
			td.setAvatarUrl(news);
			td.setBoardId(speakType);
			td.setAuthorId(feedType);
			
			// App entries become replies and lbs entries become tags; both helpers return an empty
			// list when the array is absent.
			td.setReplies(parseAppList(app));
			td.setTags(parseLbsList(lbs, baseUrl));
			// feeds and speaks are each wrapped in a new object under "list" and serialized,
			// because the ActivityMessageParser methods take a response string.
			JSONObject f = new JSONObject();
			f.put("list", feeds);
			JSONObject sp = new JSONObject();
			sp.put("list", speaks);
			td.setAttachments(ActivityMessageParser.parseNotices(f.toString(), 1, baseUrl));
			td.setImages(ActivityMessageParser.parseMessages(sp.toString(), 1, baseUrl));
		}catch(JSONException e){
		}
		return td;
	}
}
