/*
 * Stand-in for the app's backend servers: the state and the answers. Each path that the app posts to is
 * answered here with the JSON that the app's parser for that call reads ("rs" 1 for success; "rs" 4 for a
 * request whose session key ("random") is unknown, which makes the app log in again and retry).
 * Everything is held in memory and starts from data.json.
 */
package com.brasanix.stub.server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class Store {
	static final String IMG = "http://sns.example/img/";
	static final String APP_HOST = "app.vendor.example";
	static final int HEARTBEAT_INTERVAL = 60;
	/** loc.do names a place's address only for a phone within this many metres of it; farther off, it names none. */
	static final int NEAR_PLACE = 2000;

	public static final class User {
		public int id;
		public String userName, email, pwd, nickName, birthday = "", icon, mood = "", imei = "", imsi = "", random, pos = "";
		public int sex = 2; // 1 男, 0 女, 2 保密: the numbers that profile.do and queryProfile.do carry
		public double lat, lng;
		public final Set<Integer> focus = new LinkedHashSet<>();
		public final List<JSONObject> pendingMsgs = new ArrayList<>();
		public final List<JSONObject> pendingActions = new ArrayList<>();
		public final List<int[]> marks = new ArrayList<>(); // {markId, kind(1 talk, 2 app, 3 place), targetId}
		public final List<Integer> downloads = new ArrayList<>();
	}

	static final class Talk {
		int id, userId, toUserId, type, rootId, parentId, replyNum, forwardNum;
		String content, typeName, time;
	}

	static final class Feed {
		int id, fromUserId, type, targetId;
		String desc, targetName, time, url;
	}

	private final JSONObject data;
	private final Map<Integer, User> users = new LinkedHashMap<>();
	private final Map<Integer, Talk> talks = new LinkedHashMap<>();
	private final List<Feed> feeds = new ArrayList<>();
	private final Map<String, List<JSONObject>> comments = new HashMap<>();
	private final Map<String, Map<Integer, Integer>> scores = new HashMap<>();
	public final List<String> feedback = new ArrayList<>();
	private int nextId = 1000;

	Store(String json) {
		try {
			data = new JSONObject(json);
		} catch (JSONException e) {
			throw new IllegalArgumentException(e);
		}
		seedUsers();
	}

	/** The people that data.json lists: their accounts, moods, places, follows and statuses. */
	private void seedUsers() {
		JSONArray seed = data.optJSONArray("users");
		for (int i = 0; seed != null && i < seed.length(); i++) {
			JSONObject s = seed.optJSONObject(i);
			User u = register(s.optString("userName"), s.optString("pwd"), "");
			u.nickName = s.optString("nickName");
			u.sex = s.optInt("sex");
			u.birthday = s.optString("birthday");
			u.mood = s.optString("mood");
			Map<String, String> at = new HashMap<>();
			at.put("lat", s.optString("lat"));
			at.put("lng", s.optString("lng"));
			locate(u, at);
		}
		for (int i = 0; seed != null && i < seed.length(); i++) {
			JSONObject s = seed.optJSONObject(i);
			User u = userNamed(s.optString("userName"));
			JSONArray focus = s.optJSONArray("focus"), said = s.optJSONArray("talks");
			for (int k = 0; focus != null && k < focus.length(); k++) {
				User other = userNamed(focus.optString(k));
				u.focus.add(other.id);
				feed(u, 1, "关注了" + other.nickName, other.id, other.nickName, "");
			}
			for (int k = 0; said != null && k < said.length(); k++) {
				talk(u, 1, "发表", said.optString(k), 0, 0, 0);
			}
		}
	}

	private synchronized int id() {
		return ++nextId;
	}

	private static String now() {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
	}

	private static int num(Map<String, String> p, String k, int dflt) {
		try {
			return Integer.parseInt(p.get(k).trim());
		} catch (RuntimeException e) {
			return dflt;
		}
	}

	private static double dbl(Map<String, String> p, String k) {
		try {
			return Double.parseDouble(p.get(k).trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	private static String str(Map<String, String> p, String k) {
		String v = p.get(k);
		return v == null || v.equals("-1") ? "" : v;
	}

	static JSONObject obj(Object... kv) {
		JSONObject o = new JSONObject();
		try {
			for (int i = 0; i < kv.length; i += 2) {
				o.put((String) kv[i], kv[i + 1]);
			}
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return o;
	}

	private static String ok() {
		return obj("rs", 1).toString();
	}

	private static String fail(String reason) {
		return obj("rs", 0, "reason", reason).toString();
	}

	/** Registers a user directly (what reg.do does), for a run that needs a second person. */
	public synchronized User register(String userName, String pwd, String imei) {
		User u = new User();
		u.id = id();
		u.userName = userName == null || userName.isEmpty() ? "bx" + u.id : userName;
		u.nickName = u.userName;
		u.pwd = pwd == null || pwd.isEmpty() ? String.valueOf(100000 + (u.id * 7919) % 900000) : pwd;
		u.email = "";
		u.icon = "u" + u.id + ".jpg";
		u.imei = imei == null ? "" : imei;
		users.put(u.id, u);
		return u;
	}

	public synchronized User user(int id) {
		return users.get(id);
	}

	public synchronized User userNamed(String name) {
		for (User u : users.values()) {
			if (u.userName.equals(name) || (!u.email.isEmpty() && u.email.equals(name))) {
				return u;
			}
		}
		return null;
	}

	public synchronized List<String> talksOf(int userId) {
		List<String> out = new ArrayList<>();
		for (Talk t : talks.values()) {
			if (t.userId == userId) {
				out.add(t.content);
			}
		}
		return out;
	}

	/** The rating (0 to 10) that the votes on an app ("app:ID") or a place ("lbs:ID") give. */
	public synchronized int rating(String key) {
		return average(key);
	}

	synchronized String handle(String path, Map<String, String> p) throws JSONException {
		String name = path.substring(path.lastIndexOf('/') + 1);
		switch (path) {
		case "/sns/reg.do":
			return reg(p);
		case "/sns/login.do":
			return login(p);
		case "/sns/gu.do":
			return deviceAccounts(p);
		case "/appstore/ct":
			return categories(p);
		case "/appstore/pd":
			return products(p);
		case "/appstore/pddt":
			return productDetail(num(p, "pId", 0));
		case "/lbs/type":
			return placeTypes();
		case "/lbs/lifeList":
			return places(p);
		case "/lbs/lifeDetail":
			return placeDetail(p);
		case "/publish/clientUpdate.do":
		case "/publish/reader.do":
			return clientUpdate(p);
		default:
			break;
		}
		if (!path.startsWith("/sns/action/")) {
			return null;
		}
		User me = users.get(num(p, "userId", 0));
		if (me == null || me.random == null || !me.random.equals(p.get("random"))) {
			return obj("rs", 4, "reason", "请重新登录").toString();
		}
		int target = num(p, "targetId", 0);
		int page = Math.max(1, num(p, "page", 1));
		int size = Math.max(1, num(p, "pageSize", 10));
		switch (name) {
		case "home.do":
			return home(me);
		case "queryProfile.do":
			return obj("rs", 1, "nickName", me.nickName, "birthday", me.birthday, "sex", me.sex, "icon", IMG + me.icon).toString();
		case "profile.do":
			me.nickName = str(p, "nickName").isEmpty() ? me.nickName : p.get("nickName");
			me.sex = num(p, "sex", me.sex);
			me.birthday = str(p, "birthday");
			return ok();
		case "modifyHead.do":
			me.icon = str(p, "iconPath").isEmpty() ? me.icon : str(p, "iconPath").replaceAll(".*/", "");
			return ok();
		case "pwd.do":
			if (str(p, "password").isEmpty()) {
				return fail("密码不能为空");
			}
			me.pwd = p.get("password");
			return ok();
		case "addFocus.do":
			if (users.get(target) == null || target == me.id) {
				return fail("用户不存在");
			}
			if (!me.focus.add(target)) {
				return fail("您已经关注了该用户");
			}
			feed(me, 1, "关注了" + users.get(target).nickName, target, users.get(target).nickName, "");
			return ok();
		case "deleteFocus.do":
			return me.focus.remove(target) ? ok() : fail("您没有关注该用户");
		case "queryMyFocus.do":
			return userList(me, page, size, u -> me.focus.contains(u.id));
		case "queryMyFollower.do":
			return userList(me, page, size, u -> u.focus.contains(me.id));
		case "queryHisFocus.do": {
			User him = users.get(target);
			return userList(me, page, size, u -> him != null && him.focus.contains(u.id));
		}
		case "queryHisFollower.do":
			return userList(me, page, size, u -> u.focus.contains(target));
		case "queryAppDownloadUser.do":
			return userList(me, page, size, u -> u.downloads.contains(target));
		case "queryLbsUser.do":
			locate(me, p);
			return userList(me, page, size, u -> u.id != me.id && (u.lat != 0 || u.lng != 0)
					&& Math.abs(u.lat - me.lat) < 0.5 && Math.abs(u.lng - me.lng) < 0.5);
		case "searchFriends.do":
			return searchUsers(me, p, page, size);
		case "hisHome.do":
			return hisHome(me, users.get(target));
		case "speak.do":
			return talk(me, 1, "发表", p.get("content"), 0, 0, 0);
		case "speakTo.do":
			return users.get(target) == null ? fail("用户不存在") : talk(me, 2, "对TA说", p.get("content"), target, 0, 0);
		case "replyTo.do":
		case "reply.do": {
			Talk t = talks.get(target);
			if (t == null) {
				return fail("该微博已被删除");
			}
			if (name.equals("replyTo.do") || !str(p, "content").isEmpty()) {
				String r = talk(me, 2, "回复", p.get("content"), t.userId, t.id, num(p, "rootId", t.rootId == 0 ? t.id : t.rootId));
				if (name.equals("replyTo.do")) {
					return r;
				}
			}
			return talkList(me, page, size, x -> x.parentId == t.id);
		}
		case "forward.do": {
			Talk t = talks.get(target);
			if (t == null) {
				return fail("该微博已被删除");
			}
			t.forwardNum++;
			return talk(me, 3, "转发", t.content, t.userId, t.id, t.rootId == 0 ? t.id : t.rootId);
		}
		case "modifyMood.do":
			me.mood = str(p, "mood");
			feed(me, 3, "修改了心情：" + me.mood, me.id, me.nickName, "");
			return ok();
		case "queryPublicTalk.do":
			return talkList(me, page, size, x -> true);
		case "queryMy.do":
			return talkList(me, page, size, x -> x.userId == (target > 0 ? target : me.id));
		case "qs.do":
			return talkList(me, page, size, x -> x.userId == me.id || me.focus.contains(x.userId));
		case "queryReply.do":
			return talkList(me, page, size, x -> x.type == 2 && x.toUserId == me.id);
		case "markTalk.do":
			return talks.containsKey(target) ? mark(me, 1, target) : fail("该微博已被删除");
		case "delMarkTalk.do":
			return unmark(me, 1, target);
		case "queryMarkTalk.do":
			return markedTalks(me, page, size);
		case "queryAbm.do":
			return markedItems(me, 2, page, size);
		case "queryLbm.do":
			return markedItems(me, 3, page, size);
		case "delbm.do":
			return unmark(me, num(p, "type", 1) == 1 ? 2 : 3, target);
		case "queryPublicFeed.do":
			return feedList(page, size, f -> true);
		case "queryFriendFeed.do":
			return feedList(page, size, f -> me.focus.contains(f.fromUserId));
		case "queryHisFeed.do":
			return feedList(page, size, f -> f.fromUserId == target);
		case "queryLocalFeed.do":
			return feedList(page, size, f -> {
				User u = users.get(f.fromUserId);
				return u != null && (u.lat != 0 || u.lng != 0) && Math.abs(u.lat - me.lat) < 0.5 && Math.abs(u.lng - me.lng) < 0.5;
			});
		case "sendMsg.do": {
			User to = users.get(target);
			if (to == null) {
				return fail("用户不存在");
			}
			if (str(p, "content").isEmpty()) {
				return fail("内容不能为空");
			}
			to.pendingMsgs.add(obj("id", id(), "content", p.get("content"), "fromUserId", me.id, "fromUserName", me.nickName,
					"time", now(), "icon", me.icon));
			return ok();
		}
		case "deleteMsg.do":
			return removeIds(me.pendingMsgs, p.get("ids"));
		case "heartBeat.do":
			return obj("rs", 1, "interval", HEARTBEAT_INTERVAL, "baseUrl", IMG, "msgList", new JSONArray(me.pendingMsgs),
					"actionList", new JSONArray(me.pendingActions)).toString();
		case "queryActionType.do":
			return obj("rs", 1, "totalNum", data.getJSONArray("actionTypes").length(), "list", data.getJSONArray("actionTypes")).toString();
		case "queryMagicType.do":
			return obj("rs", 1, "totalNum", data.getJSONArray("magicTypes").length(), "baseUrl", IMG, "timestamp", "1",
					"list", data.getJSONArray("magicTypes")).toString();
		case "sendAction.do": {
			User to = users.get(target);
			JSONObject type = byId(data.getJSONArray("magicTypes"), num(p, "actionId", 0));
			if (type == null) {
				type = byId(data.getJSONArray("actionTypes"), num(p, "actionId", 0));
			}
			if (to == null || type == null) {
				return fail("用户或动作不存在");
			}
			to.pendingActions.add(obj("id", id(), "content", type.getString("content"), "fromUserId", me.id,
					"fromUserName", me.nickName, "time", now(), "actionId", type.getInt("id")));
			return ok();
		}
		case "deleteAction.do":
			return removeIds(me.pendingActions, p.get("ids"));
		case "feedBack.do":
			if (str(p, "content").isEmpty()) {
				return fail("内容不能为空");
			}
			feedback.add(me.id + ":" + p.get("content"));
			return ok();
		case "queryProductDetail.do":
			return commentsOf("app:" + target, 1, 5, obj("download", String.valueOf(downloadCount(target)),
					"votes", average("app:" + target)));
		case "queryAppComment.do":
			return commentsOf("app:" + target, page, size, new JSONObject());
		case "commentApp.do":
			return comment(me, "app:" + target, p);
		case "scoreApp.do":
			return score(me, "app:" + target, p);
		case "markApp.do":
			return app(target) == null ? fail("应用不存在") : mark(me, 2, target);
		case "shareApp.do":
			return app(target) == null ? fail("应用不存在") : ok();
		case "queryMyApp.do":
			return myApps(me, num(p, "type", 0), page, size);
		case "queryLbsDetail.do":
			return commentsOf("lbs:" + target, 1, 5, obj("votes", average("lbs:" + target)));
		case "queryCommentLbs.do":
			return commentsOf("lbs:" + target, page, size, new JSONObject());
		case "commentLbs.do":
			return comment(me, "lbs:" + target, p);
		case "scoreLbs.do":
			return score(me, "lbs:" + target, p);
		case "markLbs.do":
			return place(target) == null ? fail("地点不存在") : mark(me, 3, target);
		case "shareLbs.do":
			return place(target) == null ? fail("地点不存在") : ok();
		case "loc.do":
			locate(me, p);
			return obj("rs", 1, "location", me.pos).toString();
		default:
			return null;
		}
	}

	// ---- users ----

	private String reg(Map<String, String> p) throws JSONException {
		User u = register(str(p, "userName"), str(p, "pwd"), str(p, "imei"));
		u.imsi = str(p, "imsi");
		u.random = UUID.randomUUID().toString();
		return obj("rs", 1, "uid", u.id, "userName", u.userName, "pwd", u.pwd, "icon", IMG + u.icon, "random", u.random).toString();
	}

	private String login(Map<String, String> p) {
		int uid = num(p, "uid", -1);
		User u = uid > 0 ? users.get(uid) : null;
		if (u == null) {
			u = userNamed(str(p, "userName"));
		}
		if (u == null && !str(p, "email").isEmpty()) {
			u = userNamed(str(p, "email"));
		}
		if (u == null || !u.pwd.equals(p.get("pwd"))) {
			return fail("用户名或密码错误");
		}
		if (!str(p, "email").isEmpty() && u.email.isEmpty()) {
			u.email = p.get("email");
		}
		u.random = UUID.randomUUID().toString();
		return obj("rs", 1, "userId", u.id, "random", u.random).toString();
	}

	private String deviceAccounts(Map<String, String> p) {
		JSONArray out = new JSONArray();
		for (User u : users.values()) {
			if (!u.imei.isEmpty() && u.imei.equals(p.get("imei"))) {
				out.put(obj("userName", u.userName, "email", u.email));
			}
		}
		return out.length() == 0 ? "{\"rs\":0}" : out.toString();
	}

	private JSONObject userJson(User me, User u) {
		return obj("id", u.id, "name", u.nickName, "sex", sexWord(u), "age", age(u), "icon", u.icon, "pos", u.pos,
				"focused", me.focus.contains(u.id), "online", u.random != null, "followNum", followers(u.id),
				"news", u.mood, "bilateral", me.focus.contains(u.id) && u.focus.contains(me.id));
	}

	/** User lists and a user's home show the word, which the app compares with "女". */
	private static String sexWord(User u) {
		return u.sex == 1 ? "男" : u.sex == 0 ? "女" : "保密";
	}

	private static String age(User u) {
		if (u.birthday.length() < 4) {
			return "";
		}
		try {
			return String.valueOf(Integer.parseInt(new SimpleDateFormat("yyyy").format(new Date())) - Integer.parseInt(u.birthday.substring(0, 4)));
		} catch (NumberFormatException e) {
			return "";
		}
	}

	private int followers(int id) {
		int n = 0;
		for (User u : users.values()) {
			if (u.focus.contains(id)) {
				n++;
			}
		}
		return n;
	}

	private String userList(User me, int page, int size, Predicate<User> which) {
		List<User> all = new ArrayList<>();
		for (User u : users.values()) {
			if (which.test(u)) {
				all.add(u);
			}
		}
		JSONArray list = new JSONArray();
		for (User u : page(all, page, size)) {
			list.put(userJson(me, u));
		}
		return obj("rs", 1, "totalNum", all.size(), "baseUrl", IMG, "list", list).toString();
	}

	private String searchUsers(User me, Map<String, String> p, int page, int size) {
		String no = str(p, "userNo"), name = str(p, "userName");
		List<User> all = new ArrayList<>();
		for (User u : users.values()) {
			boolean match = (no.isEmpty() || String.valueOf(u.id).equals(no))
					&& (name.isEmpty() || u.nickName.contains(name) || u.userName.contains(name));
			if (u.id != me.id && match) {
				all.add(u);
			}
		}
		JSONArray list = new JSONArray();
		for (User u : page(all, page, size)) {
			list.put(userJson(me, u));
		}
		return obj("rs", 1, "hasNextPage", page * size < all.size(), "baseUrl", IMG, "list", list).toString();
	}

	private String hisHome(User me, User him) {
		if (him == null) {
			return fail("用户不存在");
		}
		int talksN = 0, feedsN = 0;
		for (Talk t : talks.values()) {
			talksN += t.userId == him.id ? 1 : 0;
		}
		for (Feed f : feeds) {
			feedsN += f.fromUserId == him.id ? 1 : 0;
		}
		return obj("rs", 1, "age", age(him), "baseUrl", IMG, "hisFocusNum", him.focus.size(), "hisFollowNum", followers(him.id),
				"icon", him.icon, "userId", him.id, "pos", him.pos, "sex", sexWord(him), "userName", him.nickName,
				"userNo", String.valueOf(him.id), "online", him.random != null, "hisTalkNum", talksN, "hisFeedNum", feedsN,
				"news", him.mood, "focused", me.focus.contains(him.id)).toString();
	}

	private String home(User me) throws JSONException {
		JSONArray apps = new JSONArray();
		for (int kind = 2; kind <= 4; kind++) {
			JSONObject c = byId(data.getJSONArray("categories"), kind);
			apps.put(obj("id", kind, "totalNum", appsOf(kind).size(), "name", c.getString("name")));
		}
		JSONArray lbs = new JSONArray();
		JSONArray types = data.getJSONArray("placeTypes");
		for (int i = 0; i < types.length() && lbs.length() < 3; i++) {
			JSONObject t = types.getJSONObject(i);
			if (t.getInt("parentid") == 0) {
				lbs.put(obj("id", t.getInt("id"), "name", t.getString("name"), "imagePath", "type" + t.getInt("id") + ".jpg"));
			}
		}
		JSONArray feedArr = new JSONArray(), speakArr = new JSONArray();
		for (int i = feeds.size() - 1; i >= 0 && feedArr.length() < 3; i--) {
			Feed f = feeds.get(i);
			if (f.fromUserId == me.id || me.focus.contains(f.fromUserId)) {
				feedArr.put(feedJson(f));
			}
		}
		List<Talk> all = new ArrayList<>(talks.values());
		for (int i = all.size() - 1; i >= 0 && speakArr.length() < 3; i--) {
			Talk t = all.get(i);
			if (t.userId == me.id || me.focus.contains(t.userId)) {
				speakArr.put(talkJson(t, true));
			}
		}
		int newMsgs = me.pendingMsgs.size() + me.pendingActions.size();
		return obj("rs", 1, "myFocusNum", me.focus.size(), "myFollowNum", followers(me.id), "newMsgNum", newMsgs,
				"appTotalNum", data.getJSONArray("apps").length(), "baseUrl", IMG, "pos", me.pos,
				"date", new SimpleDateFormat("yyyy-MM-dd").format(new Date()), "icon", me.icon, "userName", me.nickName,
				"userId", me.id, "news", me.mood, "speakType", 1, "feedType", 1, "app", apps, "lbs", lbs,
				"feeds", feedArr, "speaks", speakArr).toString();
	}

	private void locate(User me, Map<String, String> p) {
		double lat = dbl(p, "lat"), lng = dbl(p, "lng");
		if (lat == 0 && lng == 0) {
			return;
		}
		// the app may send micro-degrees
		if (Math.abs(lat) > 1000) {
			lat /= 1e6;
			lng /= 1e6;
		}
		me.lat = lat;
		me.lng = lng;
		JSONObject nearest = null;
		double best = NEAR_PLACE;
		JSONArray places = data.optJSONArray("places");
		for (int i = 0; i < places.length(); i++) {
			JSONObject pl = places.optJSONObject(i);
			double d = distance(pl, lat, lng);
			if (d <= best) {
				best = d;
				nearest = pl;
			}
		}
		me.pos = nearest == null ? "" : nearest.optString("address");
	}

	// ---- statuses and events ----

	private String talk(User me, int type, String typeName, String content, int toUserId, int parentId, int rootId) {
		if (content == null || content.trim().isEmpty()) {
			return fail("内容不能为空");
		}
		Talk t = new Talk();
		t.id = id();
		t.userId = me.id;
		t.toUserId = toUserId;
		t.type = type;
		t.typeName = typeName;
		t.content = content;
		t.parentId = parentId;
		t.rootId = rootId;
		t.time = now();
		talks.put(t.id, t);
		if (parentId != 0 && type == 2) {
			talks.get(parentId).replyNum++;
		}
		return ok();
	}

	private JSONObject talkJson(Talk t, boolean withParent) {
		User u = users.get(t.userId), to = users.get(t.toUserId);
		JSONObject o = obj("id", t.id, "content", t.content, "toUserId", t.toUserId, "toUserName", to == null ? "" : to.nickName,
				"userId", t.userId, "userName", u.nickName, "time", t.time, "replyNum", t.replyNum, "forwardNum", t.forwardNum,
				"type", t.type, "typeName", t.typeName, "icon", u.icon, "rootId", t.rootId == 0 ? t.id : t.rootId, "url", "");
		Talk parent = talks.get(t.parentId);
		if (withParent && parent != null) {
			try {
				o.put("replyContent", talkJson(parent, false));
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
		}
		return o;
	}

	private String talkList(User me, int page, int size, Predicate<Talk> which) {
		List<Talk> all = new ArrayList<>();
		for (Talk t : talks.values()) {
			if (which.test(t)) {
				all.add(0, t);
			}
		}
		JSONArray list = new JSONArray();
		for (Talk t : page(all, page, size)) {
			list.put(talkJson(t, true));
		}
		return obj("rs", 1, "totalNum", all.size(), "baseUrl", IMG, "list", list).toString();
	}

	private void feed(User from, int type, String desc, int targetId, String targetName, String url) {
		Feed f = new Feed();
		f.id = id();
		f.fromUserId = from.id;
		f.type = type;
		f.desc = desc;
		f.targetId = targetId;
		f.targetName = targetName;
		f.url = url;
		f.time = now();
		feeds.add(f);
	}

	private JSONObject feedJson(Feed f) {
		User u = users.get(f.fromUserId);
		return obj("id", f.id, "desc", u.nickName + f.desc, "fromUserId", f.fromUserId, "fromUserName", u.nickName,
				"targetId", f.targetId, "targetName", f.targetName, "time", f.time, "type", f.type, "icon", u.icon, "url", f.url);
	}

	private String feedList(int page, int size, Predicate<Feed> which) {
		List<Feed> all = new ArrayList<>();
		for (Feed f : feeds) {
			if (which.test(f)) {
				all.add(0, f);
			}
		}
		JSONArray list = new JSONArray();
		for (Feed f : page(all, page, size)) {
			list.put(feedJson(f));
		}
		return obj("rs", 1, "totalNum", all.size(), "baseUrl", IMG, "list", list).toString();
	}

	// ---- favourites ----

	private String mark(User me, int kind, int target) {
		for (int[] m : me.marks) {
			if (m[1] == kind && m[2] == target) {
				return fail("您已经收藏过了");
			}
		}
		me.marks.add(new int[] {id(), kind, target});
		return ok();
	}

	private String unmark(User me, int kind, int target) {
		return me.marks.removeIf(m -> m[1] == kind && (m[2] == target || m[0] == target)) ? ok() : fail("收藏不存在");
	}

	private String markedTalks(User me, int page, int size) {
		List<int[]> all = new ArrayList<>();
		for (int[] m : me.marks) {
			if (m[1] == 1 && talks.containsKey(m[2])) {
				all.add(0, m);
			}
		}
		JSONArray list = new JSONArray();
		for (int[] m : page(all, page, size)) {
			JSONObject o = talkJson(talks.get(m[2]), true);
			try {
				o.put("markId", m[0]);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			list.put(o);
		}
		return obj("rs", 1, "totalNum", all.size(), "baseUrl", IMG, "list", list).toString();
	}

	private String markedItems(User me, int kind, int page, int size) {
		List<int[]> all = new ArrayList<>();
		for (int[] m : me.marks) {
			if (m[1] == kind) {
				all.add(0, m);
			}
		}
		JSONArray list = new JSONArray();
		for (int[] m : page(all, page, size)) {
			JSONObject item = kind == 2 ? app(m[2]) : place(m[2]);
			String title = item == null ? "" : item.optString(kind == 2 ? "name" : "title");
			// typeId tells the app which detail screen opens: 1 an app's, 2 a place's
			list.put(obj("id", m[0], "targetId", m[2], "time", now(), "title", title, "typeId", kind - 1, "url", kind == 2 ? APP_HOST : ""));
		}
		return obj("rs", 1, "totalNum", all.size(), "list", list).toString();
	}

	// ---- app store ----

	private JSONObject app(int id) {
		return byId(data.optJSONArray("apps"), id);
	}

	private JSONObject place(int id) {
		return byId(data.optJSONArray("places"), id);
	}

	private static JSONObject byId(JSONArray arr, int id) {
		for (int i = 0; arr != null && i < arr.length(); i++) {
			if (arr.optJSONObject(i).optInt("id") == id) {
				return arr.optJSONObject(i);
			}
		}
		return null;
	}

	private int topCategory(int cId) {
		JSONObject c = byId(data.optJSONArray("categories"), cId);
		return c == null || c.optInt("parentId") == 0 ? cId : c.optInt("parentId");
	}

	private List<JSONObject> appsOf(int cId) {
		List<JSONObject> out = new ArrayList<>();
		JSONArray apps = data.optJSONArray("apps");
		for (int i = 0; i < apps.length(); i++) {
			JSONObject a = apps.optJSONObject(i);
			if (a.optInt("categoryId") == cId || topCategory(a.optInt("categoryId")) == cId) {
				out.add(a);
			}
		}
		return out;
	}

	private String categories(Map<String, String> p) {
		int cId = num(p, "cId", 0);
		JSONArray out = new JSONArray();
		JSONArray cats = data.optJSONArray("categories");
		for (int i = 0; i < cats.length(); i++) {
			JSONObject c = cats.optJSONObject(i);
			// 0, or 1 (the category screen's "home" type), asks for every category
			if (cId == 0 || cId == 1 || c.optInt("parentId") == cId) {
				out.put(obj("id", c.optInt("id"), "firstLevel", c.optInt("parentId") == 0, "parentId", c.optInt("parentId"),
						"displayName", c.optString("name"), "icon", "cat" + c.optInt("id") + ".png", "url", APP_HOST));
			}
		}
		return obj("rs", 1, "baseUrl", IMG, "categories", out).toString();
	}

	private int downloadCount(int appId) {
		JSONObject a = app(appId);
		int n = a == null ? 0 : a.optInt("downloads");
		for (User u : users.values()) {
			n += u.downloads.contains(appId) ? 1 : 0;
		}
		return n;
	}

	private String products(Map<String, String> p) {
		List<JSONObject> all = appsOf(num(p, "cId", 0));
		String type = str(p, "type");
		if (type.equals("hotest")) {
			all.sort((a, b) -> downloadCount(b.optInt("id")) - downloadCount(a.optInt("id")));
		} else if (type.equals("newest")) {
			all.sort((a, b) -> b.optString("lastUpdated").compareTo(a.optString("lastUpdated")));
		}
		int page = Math.max(1, num(p, "page", 1)), size = Math.max(1, num(p, "pageSize", 10));
		JSONArray list = new JSONArray();
		for (JSONObject a : page(all, page, size)) {
			list.put(productJson(a));
		}
		return obj("rs", 1, "baseUrl", IMG, "totalNum", all.size(), "products", list).toString();
	}

	private JSONObject productJson(JSONObject a) {
		int id = a.optInt("id");
		JSONObject c = byId(data.optJSONArray("categories"), a.optInt("categoryId"));
		return obj("id", String.valueOf(id), "category", c.optString("name"), "cost", a.optString("cost"), "name", a.optString("name"),
				"votes", average("app:" + id), "picPath", "app" + id + ".png", "download", downloadCount(id), "url", APP_HOST);
	}

	private String productDetail(int id) {
		JSONObject a = app(id);
		if (a == null) {
			return fail("应用不存在");
		}
		JSONObject c = byId(data.optJSONArray("categories"), a.optInt("categoryId"));
		return obj("rs", 1, "baseUrl", "http://" + APP_HOST + "/appstore/", "description", a.optString("description"),
				"developerId", a.optInt("developerId"), "developerName", a.optString("developer"),
				"downloadPath", "dl/" + id + ".apk", "language", a.optString("language"), "lastUpdated", a.optString("lastUpdated"),
				"versions", a.optString("version"), "size", (a.optInt("size") / 1024) + "K", "url", APP_HOST,
				"cost", a.optString("cost"), "name", a.optString("name"), "picPath", IMG + "app" + id + ".png",
				"category", c.optString("name"), "categoryId", topCategory(a.optInt("categoryId"))).toString();
	}

	/** An app's file, named "ID.apk": its length is the catalogue's size; a first request records who downloads it. */
	synchronized byte[] appFile(String name, Map<String, String> p) {
		JSONObject a = name.matches("\\d+\\.apk") ? app(Integer.parseInt(name.substring(0, name.length() - 4))) : null;
		if (a == null) {
			return null;
		}
		User u = users.get(num(p, "userId", 0));
		if (u != null && !u.downloads.contains(a.optInt("id"))) {
			u.downloads.add(a.optInt("id"));
			feed(u, 2, "下载了" + a.optString("name"), a.optInt("id"), a.optString("name"), "");
		}
		byte[] file = new byte[a.optInt("size")];
		for (int i = 0; i < file.length; i++) {
			file[i] = (byte) (i * 31 + a.optInt("id"));
		}
		return file;
	}

	synchronized byte[] clientFile() {
		return new byte[64 * 1024];
	}

	/** The user's downloaded apps of one kind (2 games, 3 software, 4 novels; 0 all). */
	private String myApps(User me, int kind, int page, int size) {
		List<JSONObject> all = new ArrayList<>();
		for (int id : me.downloads) {
			if (kind == 0 || topCategory(app(id).optInt("categoryId")) == kind) {
				all.add(0, app(id));
			}
		}
		JSONArray list = new JSONArray();
		for (JSONObject a : page(all, page, size)) {
			JSONObject c = byId(data.optJSONArray("categories"), a.optInt("categoryId"));
			list.put(obj("category", c.optString("name"), "cost", a.optString("cost"), "productId", String.valueOf(a.optInt("id")),
					"productName", a.optString("name"), "votes", average("app:" + a.optInt("id")),
					"downloadNum", downloadCount(a.optInt("id")), "url", APP_HOST));
		}
		return obj("rs", 1, "totalNum", all.size(), "list", list).toString();
	}

	// ---- comments and scores (apps and places) ----

	private String comment(User me, String key, Map<String, String> p) {
		if (str(p, "content").trim().isEmpty()) {
			return fail("评论内容不能为空");
		}
		User to = users.get(num(p, "toUserId", 0));
		comments.computeIfAbsent(key, k -> new ArrayList<>()).add(0, obj("id", id(), "content", p.get("content"),
				"time", now(), "toUserId", to == null ? 0 : to.id, "toUserName", to == null ? "" : to.nickName,
				"userId", me.id, "userName", me.nickName, "icon", me.icon));
		return commentsOf(key, Math.max(1, num(p, "page", 1)), Math.max(1, num(p, "pageSize", 10)), new JSONObject());
	}

	private String commentsOf(String key, int page, int size, JSONObject extra) {
		List<JSONObject> all = comments.getOrDefault(key, new ArrayList<>());
		try {
			extra.put("rs", 1);
			extra.put("totalNum", all.size());
			extra.put("baseUrl", IMG);
			extra.put("comments", new JSONArray(page(all, page, size)));
		} catch (JSONException e) {
			throw new IllegalStateException(e);
		}
		return extra.toString();
	}

	private String score(User me, String key, Map<String, String> p) {
		// the app sends a vote: 1 good, -1 bad
		int s = num(p, "score", 0);
		if (s != 1 && s != -1) {
			return fail("评分无效");
		}
		scores.computeIfAbsent(key, k -> new HashMap<>()).put(me.id, s);
		return obj("rs", 1, "score", average(key)).toString();
	}

	private int average(String key) {
		Collection<Integer> all = scores.getOrDefault(key, new HashMap<>()).values();
		// the app shows a rating of 0 to 10 (half stars): the share of good votes
		int good = 0;
		for (int s : all) {
			good += s > 0 ? 1 : 0;
		}
		return all.isEmpty() ? 0 : Math.round(10f * good / all.size());
	}

	// ---- places ----

	private String placeTypes() {
		return obj("rs", 1, "baseUrl", IMG, "typeinfos", data.optJSONArray("placeTypes")).toString();
	}

	private String places(Map<String, String> p) {
		int typeId = num(p, "typeId", 0), placeId = num(p, "placeId", 0);
		double lat = dbl(p, "lat"), lng = dbl(p, "lng");
		if (Math.abs(lat) > 1000) {
			lat /= 1e6;
			lng /= 1e6;
		}
		List<JSONObject> all = new ArrayList<>();
		JSONArray places = data.optJSONArray("places");
		for (int i = 0; i < places.length(); i++) {
			JSONObject pl = places.optJSONObject(i);
			JSONObject type = byId(data.optJSONArray("placeTypes"), pl.optInt("typeId"));
			// placeId, sent once the user has picked a city (its code in place.xml), keeps that city's places only
			if ((placeId == 0 || pl.optInt("placeId") == placeId)
					&& (typeId == 0 || pl.optInt("typeId") == typeId || (type != null && type.optInt("parentid") == typeId))) {
				all.add(pl);
			}
		}
		final double la = lat, ln = lng;
		all.sort((a, b) -> Double.compare(distance(a, la, ln), distance(b, la, ln)));
		int page = Math.max(1, num(p, "page", 1)), size = Math.max(1, num(p, "pageSize", 10));
		JSONArray list = new JSONArray();
		for (JSONObject pl : page(all, page, size)) {
			JSONObject type = byId(data.optJSONArray("placeTypes"), pl.optInt("typeId"));
			list.put(obj("id", pl.optInt("id"), "address", pl.optString("address"), "type", type.optString("name"),
					"direct", direction(pl, la, ln), "distance", (int) distance(pl, la, ln), "rank", average("lbs:" + pl.optInt("id")),
					"title", pl.optString("title")));
		}
		return obj("rs", 1, "totalSize", all.size(), "lifeinfos", list).toString();
	}

	private String placeDetail(Map<String, String> p) {
		JSONObject pl = place(num(p, "id", 0));
		if (pl == null) {
			return fail("地点不存在");
		}
		double lat = dbl(p, "lat"), lng = dbl(p, "lng");
		if (Math.abs(lat) > 1000) {
			lat /= 1e6;
			lng /= 1e6;
		}
		JSONObject type = byId(data.optJSONArray("placeTypes"), pl.optInt("typeId"));
		return obj("rs", 1, "title", pl.optString("title"), "desc", pl.optString("desc"), "lat", String.valueOf(pl.optDouble("lat")),
				"lng", String.valueOf(pl.optDouble("lng")), "address", pl.optString("address"), "phone", pl.optString("phone"),
				"direct", direction(pl, lat, lng), "distance", (int) distance(pl, lat, lng), "type", type.optString("name")).toString();
	}

	/** Metres between a place and a point (0 when the point is unknown). */
	private static double distance(JSONObject pl, double lat, double lng) {
		if (lat == 0 && lng == 0) {
			return 0;
		}
		double dy = (pl.optDouble("lat") - lat) * 111000, dx = (pl.optDouble("lng") - lng) * 111000 * Math.cos(Math.toRadians(lat));
		return Math.hypot(dx, dy);
	}

	private static String direction(JSONObject pl, double lat, double lng) {
		if (lat == 0 && lng == 0) {
			return "";
		}
		String ns = pl.optDouble("lat") >= lat ? "北" : "南", ew = pl.optDouble("lng") >= lng ? "东" : "西";
		return ew + ns;
	}

	// ---- client version ----

	private String clientUpdate(Map<String, String> p) {
		JSONObject c = data.optJSONObject("client");
		boolean newer = compareVersions(c.optString("version"), str(p, "version")) > 0;
		return obj("rs", 1, "desc", c.optString("desc"), "baseUrl", "http://wap.publisher.example/publish/",
				"isUpdate", newer ? 1 : 0, "level", c.optInt("level"), "path", c.optString("path"), "size", c.optString("size"),
				"updateTime", c.optString("updateTime"), "version", c.optString("version"), "id", c.optInt("id")).toString();
	}

	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int d = part(x, i) - part(y, i);
			if (d != 0) {
				return d;
			}
		}
		return 0;
	}

	private static int part(String[] v, int i) {
		try {
			return i < v.length ? Integer.parseInt(v[i].replaceAll("\\D", "")) : 0;
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	// ---- helpers ----

	private static String removeIds(List<JSONObject> list, String ids) {
		if (ids == null || ids.isEmpty()) {
			return fail("没有要删除的记录");
		}
		Set<String> remove = new LinkedHashSet<>(List.of(ids.split(",")));
		list.removeIf(o -> remove.contains(String.valueOf(o.optInt("id"))));
		return ok();
	}

	private static <T> List<T> page(List<T> all, int page, int size) {
		int from = Math.min((page - 1) * size, all.size());
		return new ArrayList<>(all.subList(from, Math.min(from + size, all.size())));
	}
}
