/*
 * Client for the social service. Each networked method puts its arguments and a source id into a
 * fresh parameter map, posts the map to one endpoint with HttpClientUtil, and hands the reply text
 * to a UserInfoParser method. BrasanixDbManager holds the local copy of the signed-in user; the
 * getters read it back. login, register, changePassword and updateProfile write to that copy only
 * when the parsed reply passes a check: a type above 0, or the message rs_succ. List methods
 * return parsed TopicDetail items and may append one marker item for paging. Friend lists also go
 * through UserDbHelper or are handed to background threads for caching.
 */
package com.brasanix.android.heartbeat;

import android.content.Context;
import android.os.Build;

import com.brasanix.android.service.ApiService;
import com.brasanix.android.parser.UserInfoParser;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.api.FocusApi;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.util.NetworkUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Requests are retried every 15 seconds for as long as the server answers
 * "connection_fail".
 */
public final class ApiServiceImpl implements ApiService {
	
	/**
	 * Context used for every HTTP post and for the database singletons; fetchMyFriends and
	 * getMyFriends use the Context passed to them instead.
	 */
	private Context context;

	public ApiServiceImpl(Context context) {
		this.context = context;
	}

	@Override
	public final PublishItem getUserInfo() {
		return BrasanixDbManager.getInstance(context).getUserInfo();
	}

	/**
	 * Fetches a profile and falls back to the locally stored user when the reply does not parse
	 * into a TopicDetail. Unlike most methods here, it declares InterruptedException instead of
	 * rethrowing it unchecked.
	 */
	@Override
	public final TopicDetail getProfile(int userId) throws InterruptedException {
		String result;
		// The loop ends only when the reply is something other than connection_fail. Each such
		// reply costs a 15-second wait and a fresh parameter map, so three failures in a row delay
		// the result by about 45 seconds, and a service that keeps failing blocks the calling
		// thread without limit. The same loop recurs in every networked method below except
		// fetchMyFriends and getMyFriends.
		while (true) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", String.valueOf(userId));
			params.put("sourceId", "YOUR_SOURCE_ID");
			result = HttpClientUtil.post("http://sns-service.example/sns/action/queryProfile.do", params, context);
			if (!result.equals("connection_fail")) {
				break;
			}
			Thread.sleep(15000L);
		}
		TopicDetail info = UserInfoParser.parseProfile(result == null ? "{}" : result);
		// A null parse result gets a TopicDetail filled from the cached PublishItem: type becomes
		// topic id, user id becomes forum name, content becomes board name, forum id as text
		// becomes content, and target id becomes last reply time.
		if (info == null) {
			PublishItem ui = BrasanixDbManager.getInstance(context).getUserInfo();
			info = new TopicDetail();
			info.setTopicId(ui.getType());
			info.setForumName(ui.getUserId());
			info.setBoardName(ui.getContent());
			info.setContent(ui.getForumId()+"");
			info.setLastReplyTime(ui.getTargetId());
		} else {
			// A parsed profile is stamped with the requested id, so the returned topic id always
			// matches the userId asked for.
			info.setTopicId(userId);
		}
		return info;
	}

	/**
	 * Sends an unfollow request and returns the result message that UserInfoParser extracts;
	 * nothing is stored locally.
	 */
	@Override
	public final String unfollow(int userId, int targetId) {
		try {
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("targetId", String.valueOf(targetId));
				params.put("sourceId", "YOUR_SOURCE_ID");
				String result = HttpClientUtil.post("http://sns-service.example/sns/action/deleteFocus.do", params, context);
				if (!result.equals("connection_fail")) {
					return UserInfoParser.getResultMessage(result == null ? "{}" : result);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Changes the password on the server and mirrors it into BrasanixDbManager only when the
	 * reply's message is rs_succ. Any other message is returned as is and leaves the stored
	 * password unchanged.
	 */
	@Override
	public final String changePassword(int userId, String password) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("password", password);
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/pwd.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			String resultMessage = UserInfoParser.getResultMessage(result == null ? "{}" : result);
			if (resultMessage
					.equals("rs_succ")) {
				BrasanixDbManager.getInstance(context).savePassword(password);
			}
			return resultMessage;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Posts the icon path and icon type for the avatar and returns the result message; the local
	 * photo is not updated here, unlike in savePhoto.
	 */
	@Override
	public final String changeAvatar(int userId, String iconFile, int type) {
		try {
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("iconPath", iconFile);
				params.put("iconType", String.valueOf(type));
				params.put("sourceId", "YOUR_SOURCE_ID");
				String result = HttpClientUtil.post("http://sns-service.example/sns/action/modifyHead.do", params, context);
				if (!result.equals("connection_fail")) {
					return UserInfoParser.getResultMessage(result == null ? "{}" : result);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Mirrors birthday, gender and nickname into the local store only on rs_succ, so a rejected
	 * update leaves the cached profile as it was.
	 */
	@Override
	public final String updateProfile(int userId, String nickname,
			int gender, String birthday) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("nickName", nickname);
				params.put("sex", String.valueOf(gender));
				params.put("birthday", birthday);
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/profile.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			String resultMessage = UserInfoParser.getResultMessage(result == null ? "{}" : result);
			if (resultMessage.equals("rs_succ")) {
				BrasanixDbManager.getInstance(context).saveBirthDay(birthday);
				BrasanixDbManager.getInstance(context).saveUserGender(gender);
				BrasanixDbManager.getInstance(context).saveNickName(nickname);
			}
			return resultMessage;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Pages through the user's followers; pageNumber goes to the parser as well as to the server.
	 */
	@Override
	public final List getMyFans(int userId, int pageNumber, int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/queryMyFollower.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserList(result == null ? "{}" : result, pageNumber);
			// A marker TopicDetail (checked, with mode set to this page number) is appended after
			// the real items when the first item's getPage() value is larger than every item
			// delivered up to this page and also larger than one page. Example: page 2, pageSize
			// 10, 10 items and a value of 35 gives 35 > (2 - 1) * 10 + 10 = 20 and 35 > 10, so the
			// list grows to 11; a value of 20 adds nothing.
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int range = head.getPage();
				if (range > ((pageNumber - 1) * pageSize + lst.size())
						&& range > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Lists users tied to an app download for the target, with the same paging-marker rule as
	 * getMyFans.
	 */
	@Override
	public final List getAppDownloadUsers(int userId, int targetId,
			int pageNumber, int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("targetId", String.valueOf(targetId));
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/queryAppDownloadUser.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserList(result == null ? "{}" : result, pageNumber);
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int tag = head.getPage();
				if (tag > ((pageNumber - 1) * pageSize + lst.size())
						&& tag > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Searches by user number and name with the given match mode; parseUserPage also receives
	 * pageSize, and then the same marker rule applies.
	 */
	@Override
	public final List searchUsers(int userId, String userNo,
			String userName, int matchMode, int pageNumber, int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("userNo", userNo);
				params.put("userName", userName);
				params.put("type", String.valueOf(matchMode));
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/searchFriends.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserPage(result == null ? "{}" : result, pageNumber,
					pageSize);
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int range = head.getPage();
				if (range > ((pageNumber - 1) * pageSize + lst.size())
						&& range > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Checks connectivity first and calls FocusApi.getMyFocus once, with no connection_fail retry
	 * loop, unlike the other list methods.
	 */
	@Override
	public final List fetchMyFriends(Context ctx, int userId,
			int pageNumber, int pageSize) {
		// With no network, an empty list comes back at once, with no request and no cache write.
		if (!NetworkUtil.isNetworkAvailable(ctx)) {
			return new ArrayList<TopicDetail>();
		}
		String result = FocusApi.getMyFocus(userId, pageNumber,
				pageSize, ctx);
		List<TopicDetail> lst = UserInfoParser.parseUserList(result, pageNumber);
		// The items are copied into a separate list before the marker can be appended, so
		// CacheSaveRetryThread only ever sees real entries. The thread starts only when there is
		// something to save.
		List<TopicDetail> cached = new ArrayList<TopicDetail>();
		cached.addAll(lst);
		if (!cached.isEmpty()) {
			new CacheSaveRetryThread(this, ctx, userId, cached).start();
		}
		if (lst != null && lst.size() > 0) {
			TopicDetail head = lst.get(0);
			int range = head.getPage();
			if (range > (pageNumber - 1) * pageSize + lst.size()
					&& range > pageSize) {
				head = new TopicDetail();
				head.setChecked(true);
				head.setMode(pageNumber);
				lst.add(head);
			}
		}
		return lst;
	}

	/**
	 * Reads the list from the local cache when fromCache is set and the cache
	 * has entries, otherwise loads it from the server.
	 */
	@Override
	public final List getMyFriends(Context ctx, int userId,
			int pageNumber, int pageSize, boolean fromCache) {
		// lst stays null when fromCache is false, and the next condition treats that like an empty
		// cache.
		List<TopicDetail> lst = null;
		if(fromCache) {
			lst = UserDbHelper.getInstance(ctx).listFriends(userId,
			pageNumber, pageSize);
		}
		// The server is used when the cache was skipped or had nothing for this page. The fetched
		// items are copied for CacheSaveThread before any marker is added, and that thread starts
		// even for an empty result.
		if (lst == null || lst.isEmpty() || !fromCache) {
			String result = FocusApi.getMyFocus(userId, pageNumber, pageSize,
					ctx);
			lst = UserInfoParser.parseUserList(result, pageNumber);
			List<TopicDetail> cached = new ArrayList<TopicDetail>();
			cached.addAll(lst);
			new CacheSaveThread(this, ctx, userId, cached).start();
			// Clearing fromCache records that this list came from the server; the marker's
			// selected flag and the branch below depend on it.
			fromCache = false;
		}

		if (lst != null && lst.size() > 0) {
			TopicDetail head = lst.get(0);
			int range = head.getPage();
			if (range > ((pageNumber - 1) * pageSize + lst.size())
					&& range > pageSize) {
				head = new TopicDetail();
				head.setChecked(true);
				head.setMode(pageNumber);
				// The selected flag tells the caller whether the page came from the cache.
				head.setSelected(fromCache);
				lst.add(head);
			} else if (fromCache && pageNumber > 1) {
				// Cached pages after the first that get no paging marker end instead with an item
				// built by UserDbHelper.createFriend. That item uses the update time stored under
				// list code 100 and carries the first item's page value and this page number.
				head = UserDbHelper
						.createFriend(UserDbHelper.getInstance(ctx).getLastUpdateTime(100));
				head.setPage(range);
				head.setMode(pageNumber);
				lst.add(head);
			}
		}
		return lst;
	}

	/**
	 * Asks for all accounts bound to the given device identifiers (isAll is 1) and returns the
	 * parsed contact list.
	 */
	@Override
	public final List getAccountsOfPhone(String imsi, String imei, String ua) {
		try {
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("imsi", imsi);
				params.put("imei", imei);
				params.put("ua", ua);
				params.put("isAll", String.valueOf(1));
				params.put("sourceId", "YOUR_SOURCE_ID");
				String result = HttpClientUtil.post("http://sns-service.example/sns/gu.do", params, context);
				if (!result.equals("connection_fail")) {
					return UserInfoParser.parseUserContacts(result == null ? "{\"rs\":0}" : result);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Queries nearby users from cell and coordinate values, sent as the strings given; the paging
	 * marker works as in getMyFans.
	 */
	@Override
	public final List getNearbyUsers(String cellId,
			String lac, String lat, String lng, int userId, int pageNumber,
			int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("cellId", cellId);
				params.put("lac", lac);
				params.put("lat", lat);
				params.put("lng", lng);
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/queryLbsUser.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserList(result == null ? "{}" : result,
					pageNumber);
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int tag = head.getPage();
				if (tag > ((pageNumber - 1) * pageSize + lst
						.size()) && tag > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	@Override
	public final void savePhoto(String imgName) {
		BrasanixDbManager.getInstance(context).savePhoto(imgName);
	}

	/**
	 * Logs in and returns whether the parsed reply's type is above 0; on success the user is
	 * written to BrasanixDbManager and UserDbHelper.
	 */
	@Override
	public final boolean login(int userId, String nickname, String email,
			String pwd, String ua, String imsi, String imei, boolean bForcePattern,
			boolean bRemember, String simulate) {
		try {
			boolean isSuccess = false;

			// Missing values are sent as -1: a userId of 0, and a null or empty nickname, email or
			// password. These substituted values are also what gets stored locally on success.
			String _userId = userId == 0 ? "-1" : userId + "";
			if (nickname == null || nickname.equals("")) {
				nickname = "-1";
			}

			if (email == null || email.equals("")) {
				email = "-1";
			}

			if (pwd == null || pwd.equals("")) {
				pwd = "-1";
			}

			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("uid", _userId);
				params.put("userName", nickname);
				params.put("email", email);
				params.put("pwd", pwd);
				params.put("ua", ua);
				params.put("imsi", imsi);
				params.put("imei", imei);
				params.put("platType", "1");
				params.put("version", Build.VERSION.SDK);
				params.put("sourceId", "YOUR_SOURCE_ID");
				params.put("simulate", simulate);
				result = HttpClientUtil.post("http://sns-service.example/sns/login.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			PublishItem val = UserInfoParser.parseLogin(result == null ? "{\"isLogin\":0,\"userid\":0}" : result);
			// A type above 0 is the success test; otherwise nothing is stored and false is
			// returned.
			if (val.getType() > 0) {
				BrasanixDbManager manager = BrasanixDbManager.getInstance(this.context);
				val.setTaskId(nickname);
				val.setExtra(email);

				// The password goes into the item handed to rankPost only when remember or
				// force-pattern is set. This step must come before rankPost, because the title is
				// overwritten with the password a few lines later for the saves that follow.
				if (bRemember || bForcePattern) {
					val.setTitle(pwd);
				}

				manager.rankPost(val);
				manager.saveLoginSettings(bForcePattern, bRemember);

				// After rankPost the same item is reused for the later saves: the nickname goes in
				// both taskId and userId, the password in title, and an empty string in targetId.
				val.setTaskId(nickname);
				val.setTitle(pwd);
				val.setUserId(nickname);
				val.setTargetId("");
				this.saveUserInfo(val);

				UserDbHelper.getInstance(this.context).saveUser(val);

				isSuccess = true;
			}
			return isSuccess;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Stores only the item's type, taskId, userId and extra; the title, where login puts the
	 * password, is not passed to addUser.
	 */
	@Override
	public final boolean saveUserInfo(PublishItem item) {
		return BrasanixDbManager.getInstance(context).addUser(
				item.getType(), item.getTaskId(), item.getUserId(),
				item.getExtra());
	}

	/**
	 * Registers an account for this device and returns the parsed item whatever its type; the
	 * local store is touched only when the type is above 0.
	 */
	@Override
	public final PublishItem register(String ua, String imsi, String imei) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("ua", ua);
				params.put("imsi", imsi);
				params.put("imei", imei);
				params.put("platType", "1");
				params.put("version", Build.VERSION.SDK);
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/reg.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			PublishItem item = UserInfoParser.parseAccount(result == null ? "{\"pwd\":\"\",\"uid\":\"\"}" : result);
			// A new account takes its nickname from the item's userId and its photo from targetId.
			// Both login settings and the force bounce panel flag are turned on before the same
			// item goes to UserDbHelper.
			if (item.getType() > 0) {
				BrasanixDbManager manager = BrasanixDbManager.getInstance(this.context);
				manager.rankPost(item);
				manager.saveNickName(item.getUserId());
				manager.savePhoto(item.getTargetId());
				manager.saveLoginSettings(true, true);
				manager.saveForceBouncePanel(true);
				UserDbHelper.getInstance(this.context).saveUser(item);
			}
			return item;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Reads the auto-login flag from the local store without calling the server.
	 */
	@Override
	public final boolean isLoggedIn() {
		return BrasanixDbManager.getInstance(context).isAutoLogin();
	}

	/**
	 * Returns the type field of the cached user item, the same field that login and register test
	 * for success.
	 */
	@Override
	public final int getUserId() {
		PublishItem pi = BrasanixDbManager.getInstance(context).getUserInfo();
		return pi.getType();
	}

	/**
	 * Returns the cached item's taskId, where login puts the nickname.
	 */
	@Override
	public final String getUserName() {
		PublishItem pi = BrasanixDbManager.getInstance(context).getUserInfo();
		return pi.getTaskId();
	}

	@Override
	public final List getCachedUserInfo() {
		return BrasanixDbManager.getInstance(context).getAllUserInfo();
	}

	/**
	 * Fetches home data; like getProfile and getUserHome, it lets InterruptedException escape as
	 * declared.
	 */
	@Override
	public final TopicDetail getHome(int userId) throws InterruptedException {
		while (true) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", String.valueOf(userId));
			params.put("platType", "1");
			params.put("sourceId", "YOUR_SOURCE_ID");
			String result = HttpClientUtil.post("http://sns-service.example/sns/action/home.do", params, context);
			if (!result.equals("connection_fail")) {
				return UserInfoParser.parseMyHomeInfo(result == null ? "{}" : result);
			}
			Thread.sleep(15000L);
		}
	}

	/**
	 * Sends a follow request, returns the parsed result message and stores nothing.
	 */
	@Override
	public final String follow(int userId, int friend) {
		try {
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("targetId", String.valueOf(friend));
				params.put("sourceId", "YOUR_SOURCE_ID");
				String result = HttpClientUtil.post("http://sns-service.example/sns/action/addFocus.do", params, context);
				if (!result.equals("connection_fail")) {
					return UserInfoParser.getResultMessage(result == null ? "{}" : result);
				}
				Thread.sleep(15000L);
			}
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Posts to the same search endpoint as searchUsers but with only the user id and paging, then
	 * applies the same marker rule.
	 */
	@Override
	public final List browseUsers(int userId, int pageNumber, int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/searchFriends.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserPage(result == null ? "{}" : result, pageNumber,
					pageSize);
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int nEntry = head.getPage();
				if (nEntry > ((pageNumber - 1) * pageSize + lst.size())
						&& nEntry > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Fetches another user's home data for the target id, parsed by parseOtherUserInfo.
	 */
	@Override
	public final TopicDetail getUserHome(int userId, int friend) throws InterruptedException {
		while (true) {
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("userId", String.valueOf(userId));
			params.put("targetId", String.valueOf(friend));
			params.put("sourceId", "YOUR_SOURCE_ID");
			String result = HttpClientUtil.post("http://sns-service.example/sns/action/hisHome.do", params, context);
			if (!result.equals("connection_fail")) {
				return UserInfoParser.parseOtherUserInfo(result == null ? "{}" : result);
			}
			Thread.sleep(15000L);
		}
	}

	/**
	 * Pages through the target user's followers; the marker rule is as in getMyFans.
	 */
	@Override
	public final List getFansOf(int userId, int targetId, int pageNumber,
			int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("targetId", String.valueOf(targetId));
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/queryHisFollower.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserList(result == null ? "{}" : result,
					pageNumber);
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int range = head.getPage();
				if (range > (pageNumber - 1) * pageSize + lst.size()
						&& range > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/**
	 * Pages through the users the target follows; the marker rule is as in getMyFans.
	 */
	@Override
	public final List getFriendsOf(int userId, int friend, int pageNumber,
			int pageSize) {
		try {
			String result;
			while (true) {
				HashMap<String, String> params = new HashMap<String, String>();
				params.put("userId", String.valueOf(userId));
				params.put("targetId", String.valueOf(friend));
				params.put("page", String.valueOf(pageNumber));
				params.put("pageSize", String.valueOf(pageSize));
				params.put("sourceId", "YOUR_SOURCE_ID");
				result = HttpClientUtil.post("http://sns-service.example/sns/action/queryHisFocus.do", params, context);
				if (!result.equals("connection_fail")) {
					break;
				}
				Thread.sleep(15000L);
			}
			List<TopicDetail> lst = UserInfoParser.parseUserList(result == null ? "{}" : result,
					pageNumber);
			if (lst != null && lst.size() > 0) {
				TopicDetail head = lst.get(0);
				int range = head.getPage();
				if (range > (pageNumber - 1) * pageSize + lst.size()
						&& range > pageSize) {
					head = new TopicDetail();
					head.setChecked(true);
					head.setMode(pageNumber);
					lst.add(head);
				}
			}
			return lst;
		} catch (InterruptedException e) {
			throw sneakyThrow(e);
		}
	}

	/** Rethrows a checked exception without declaring it. */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to the type variable is unchecked and erased, so the original
		// InterruptedException passes through unchanged. At each call site T is inferred as
		// RuntimeException, and the RuntimeException return type lets callers write throw
		// sneakyThrow(e), which the compiler accepts as ending the method.
		throw (T) thrown;
	}
}
