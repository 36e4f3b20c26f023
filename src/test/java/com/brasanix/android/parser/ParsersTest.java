/*
 * Feeds the app's parsers real answers from BackendServer, fetched with HttpClientUtil or through
 * the app's API classes, and a few hand-written broken ones. post builds a form of strings from
 * alternating keys and values and posts it under the sns base path, so a test can speak, reply,
 * follow or comment as the logged-in user and parse what comes back. Each test resets the shared
 * state and makes its own users, then checks the parsed model's getters, which here often carry
 * data their names don't suggest, such as a user id in getType or status text in getNickname.
 * brokenAnswers checks that bad input gives empty or default results.
 */
package com.brasanix.android.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.appstore.model.AppItem;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.model.ForumInfo;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

/** The parsers on the stand-in's real answers (through the app's own calls where it has them) and on broken ones. */
@RunWith(BackendTestRunner.class)
public class ParsersTest {
	private static final String SNS = "http://sns.example/sns/";
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		CoreTestSupport.reset();
	}

	/**
	 * Pairs kv[0] with kv[1], kv[2] with kv[3] and so on, turning each value into a string:
	 * post("login.do", "userName", "u", "pwd", 1) posts {userName=u, pwd=1}. An odd count throws
	 * on the last key.
	 */
	private String post(String path, Object... kv) {
		Map p = new HashMap();
		for (int i = 0; i < kv.length; i += 2) {
			p.put(kv[i], String.valueOf(kv[i + 1]));
		}
		return HttpClientUtil.post(SNS + path, p, context);
	}

	@Test
	public void loginAndRegistrationAnswers() {
		Store.User u = CoreTestSupport.newUser("parse");
		PublishItem ok = UserInfoParser.parseLogin(post("login.do", "userName", u.userName, "pwd", "123456"));
		// A successful login carries the user's id in its type and leaves the user's random key in
		// AppSettings.lastKeyword.
		assertEquals(u.id, ok.getType());
		assertEquals(u.random, AppSettings.lastKeyword);
		// a wrong password: the server's answer carries a reason, and the login gets no user id
		assertEquals(0, UserInfoParser.parseLogin(post("login.do", "userName", u.userName, "pwd", "000000")).getType());

		// Registering by IMEI creates a user; the result carries its id as type, its name as
		// userId and its password as title, each compared with the store.
		PublishItem reg = UserInfoParser.parseAccount(post("reg.do", "imei", "imei-" + u.id));
		Store.User made = BackendServer.store().user(reg.getType());
		assertEquals(made.userName, reg.getUserId());
		assertEquals(made.pwd, reg.getTitle());
		assertEquals(made.random, AppSettings.lastKeyword);
		// the accounts registered on this phone, for the automatic registration
		List<PublishItem> mine = UserInfoParser.parseUserContacts(post("gu.do", "imei", "imei-" + u.id));
		assertEquals(1, mine.size());
		assertEquals(made.userName, mine.get(0).getTaskId());
		// An unknown phone gives an empty list, not null.
		assertTrue(UserInfoParser.parseUserContacts(post("gu.do", "imei", "no-such-phone")).isEmpty());
	}

	@Test
	public void aReplyCarriesTheStatusItAnswers() {
		Store.User a = CoreTestSupport.newUser("pa"), b = CoreTestSupport.newUser("pb");
		CoreTestSupport.login(context, a.userName, "123456");
		post("action/speak.do", "userId", a.id, "content", "原文");
		// The user's own list yields, through getLevel, the id of the status that b then replies
		// to.
		List<UserProfile> mine = ActivityMessageParser.parseMessages(post("action/queryMy.do", "userId", a.id, "page", 1, "pageSize", 10), 1, null);
		int talkId = mine.get(0).getLevel();
		CoreTestSupport.login(context, b.userName, "123456");
		post("action/replyTo.do", "userId", b.id, "targetId", talkId, "content", "回复一");
		post("action/replyTo.do", "userId", b.id, "targetId", talkId, "content", "回复二");
		CoreTestSupport.login(context, a.userName, "123456");
		// Both replies are read back as a, newest first, so index 0 is the second reply.
		List<UserProfile> replies = ActivityMessageParser.parseMessages(post("action/queryReply.do", "userId", a.id, "page", 1, "pageSize", 10), 1, null);
		assertEquals(2, replies.size());
		UserProfile newest = replies.get(0);
		assertEquals("回复二", newest.getNickname());
		assertEquals(b.id, newest.getTypeId());
		assertEquals(2, newest.getPage());
		// The icon name comes back as a full URL under the img path.
		assertEquals("http://sns.example/img/" + b.icon, newest.getBirthday());
		assertEquals("原文", newest.getParent().getNickname());
		assertEquals(a.id, newest.getParent().getTypeId());
		// Nesting stops at one level: the quoted status has no parent of its own.
		assertNull(newest.getParent().getParent());
		// a status that answers nothing has no parent
		assertNull(mine.get(0).getParent());
	}

	@Test
	public void theHomeAnswerFillsCountsAppsPlacesEventsAndStatuses() throws Exception {
		Store.User me = CoreTestSupport.newUser("phome"), friend = CoreTestSupport.newUser("pfriend");
		CoreTestSupport.login(context, friend.userName, "123456");
		post("action/speak.do", "userId", friend.id, "content", "朋友的话");
		CoreTestSupport.login(context, me.userName, "123456");
		post("action/addFocus.do", "userId", me.id, "targetId", friend.id);
		// getHome fetches and parses the home answer in one call, after me has followed friend and
		// friend has spoken.
		TopicDetail home = new ApiServiceImpl(context).getHome(me.id);
		assertEquals(me.id, home.getTopicId());
		assertEquals(me.nickName, home.getForumName());
		assertEquals(1, home.getViewCount()); // followed
		assertEquals(3, home.getReplies().size()); // games, software, novels
		assertEquals(3, home.getTags().size());
		List<UserProfile> events = home.getAttachments(), statuses = home.getImages();
		assertEquals(1, events.size());
		// The single event carries the friend's id in getWidth.
		assertEquals(friend.id, events.get(0).getWidth());
		assertEquals(1, statuses.size());
		assertEquals("朋友的话", statuses.get(0).getNickname());
		// an answer without the user's id or mood leaves the home info empty
		assertEquals(0, UserInfoParser.parseMyHomeInfo("{\"rs\":1,\"myFocusNum\":3}").getViewCount());
	}

	@Test
	public void theAppDetailJoinsTheProductAndItsComments() throws Exception {
		Store.User me = CoreTestSupport.newUser("papp");
		CoreTestSupport.login(context, me.userName, "123456");
		// The comment is posted first, so the detail fetched next has one comment to join.
		post("action/commentApp.do", "userId", me.id, "targetId", 1, "content", "好玩");
		AppRemoteSource apps = new AppRemoteSource(context);
		// The detail is built from a product answer and a comment answer, which parseProductDetail
		// below also takes as two strings.
		AppInfo game = apps.fetchAppDetail(me.id, 1, "Phone", "480x800", "app.vendor.example");
		assertEquals(1, game.getId());
		assertEquals("连连看", game.getTitle());
		assertEquals(AppStoreBaseActivity.TYPE_GAME.intValue(), game.getRating());
		// the download job names the local file after the URL's last segment: an .apk, which opens the package installer
		assertEquals("http://app.vendor.example/appstore/dl/1.apk", game.getDownloadUrl());
		assertEquals("好玩", ((ForumInfo) game.getComments().get(0)).getSummary());
		// The first product of category 3 must parse with the software type.
		int softwareId = firstAppOf(3);
		assertEquals(AppStoreBaseActivity.TYPE_SOFTWARE.intValue(), apps.fetchAppDetail(me.id, softwareId, "Phone", "480x800", "app.vendor.example").getRating());
		// a comment answer without its list leaves the detail unfilled
		assertNull(AppStoreParser.parseProductDetail("{\"name\":\"x\"}", "{\"rs\":1}", 1).getTitle());
	}

	/**
	 * Asks for page 1 with page size 1 and returns that single product's id; an empty category
	 * makes get(0) throw.
	 */
	private int firstAppOf(int category) {
		List<AppInfo> list = AppStoreParser.parseProducts(HttpClientUtil.post("http://app.vendor.example/appstore/pd",
				new HashMap(Map.of("cId", String.valueOf(category), "page", "1", "pageSize", "1")), context), category, 1);
		return list.get(0).getId();
	}

	@Test
	public void categoriesAndProductPages() {
		List<AppItem> top = AppStoreParser.parseCategories(HttpClientUtil.post("http://app.vendor.example/appstore/ct",
				new HashMap(Map.of("cId", "2")), context));
		assertFalse(top.isEmpty());
		for (AppItem c : top) {
			// Every category under cId 2 must carry 2 as its app id, be uninstalled and have an
			// icon URL.
			assertEquals(2, c.getAppId());
			assertFalse(c.isInstalled());
			assertTrue(c.getLabel().startsWith("http://sns.example/img/cat"));
		}
		// A second page of size 3 that is full means the category holds at least six products.
		String page2 = HttpClientUtil.post("http://app.vendor.example/appstore/pd", new HashMap(Map.of("cId", "2", "page", "2", "pageSize", "3")), context);
		List<AppInfo> apps = AppStoreParser.parseProducts(page2, 2, 2);
		assertEquals(3, apps.size());
		AppInfo first = apps.get(0);
		assertTrue(first.getPage() > 3); // the category's total, for "more"
		assertEquals(2, first.getMode());
		assertTrue(first.getUrl().startsWith("http://sns.example/img/app" + first.getId()));
	}

	@Test
	public void placesTypesListAndDetail() throws Exception {
		Store.User me = CoreTestSupport.newUser("plbs");
		CoreTestSupport.login(context, me.userName, "123456");
		LbsRemoteSource lbs = new LbsRemoteSource(context);
		List types = lbs.getNearbyCategories(context);
		assertFalse(types.isEmpty());
		// page 1 of 2 places: a "more" item follows when the server holds more
		List<LbsItem> near = lbs.getLbsList(null, null, "39900000", "116380000", 0, 0, 1, 2);
		// Two places and the "more" item make three; the "more" item is last, checked, with mode
		// 1.
		assertEquals(3, near.size());
		assertTrue(near.get(2).isChecked());
		assertEquals(1, near.get(2).getMode());
		LbsItem place = near.get(0);
		assertEquals("老北京炸酱面", place.getName());
		assertEquals("0", place.getPhone()); // metres away
		// getCount carries the place's id, used both as the comment target and as the detail key.
		post("action/commentLbs.do", "userId", me.id, "targetId", place.getCount(), "content", "好吃");
		LbsItem detail = lbs.fetchLbsDetail(me.id, place.getCount(), null, null, "39900000", "116380000", 0);
		assertEquals(place.getName(), detail.getName());
		assertEquals("010-60000000", detail.getCity());
		// The detail's photo list carries the comments, so the one posted above appears there.
		assertEquals(1, detail.getPhotos().size());
		assertEquals("好吃", ((ForumInfo) detail.getPhotos().get(0)).getSummary());
	}

	@Test
	public void brokenAnswers() {
		// The connection_fail marker maps to a fixed message; a JSON answer gives its reason
		// field.
		assertEquals("连接失败，请重试", BaseParser.getResultMessage("connection_fail"));
		assertEquals("您已经关注了该用户", BaseParser.getResultMessage("{\"rs\":0,\"reason\":\"您已经关注了该用户\"}"));
		// For non-JSON input the profile parser returns null, while the login parser returns an
		// item with type 0.
		assertNull(UserInfoParser.parseProfile("<html>"));
		assertEquals(0, UserInfoParser.parseLogin("<html>").getType());
		assertTrue(CommentParser.parseComments("{\"rs\":1}", 1).isEmpty());
		// a list keeps the items before a broken one
		assertEquals(1, ActivityMessageParser.parseMessages("{\"list\":[{\"id\":1},7,{\"id\":3}]}", 1, "").size());
		// the heartbeat answer without lists gives empty lists, never null ones
		assertTrue(MessageParser.parseMessageResult("{\"rs\":0}").getItems().isEmpty());
		assertTrue(MessageParser.parseMessageResult("{\"rs\":0}").getImages().isEmpty());
	}
}
