package com.brasanix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.parser.BaseParser;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brasanix.android.BackendTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The failure count per URL and the re-login on an expired session, which every server call rests on. */
@RunWith(BackendTestRunner.class)
public class HttpClientUtilTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		CoreTestSupport.reset();
	}

	@Test
	public void aUrlWhoseLastCallFailedAnswersTheNetworkErrorOnceWithoutAsking() {
		String broken = "http://sns.example/sns/missing.do"; // the stand-in answers 404 here
		assertEquals("connection_fail", HttpClientUtil.post(broken, new HashMap(), context));
		String second = HttpClientUtil.post(broken, new HashMap(), context);
		assertEquals(0, BaseParser.getResultCode(second));
		assertEquals("网络异常，请重试。", BaseParser.getResultMessage(second));
		// the count was cleared by that answer: the third call asks the server again
		assertEquals("connection_fail", HttpClientUtil.post(broken, new HashMap(), context));

		// a call that succeeds leaves no count behind, so the next call to that URL asks again
		String good = "http://sns.example/publish/clientUpdate.do";
		Map params = new HashMap();
		params.put("version", "0.1");
		assertEquals(1, BaseParser.getResultCode(HttpClientUtil.post(good, params, context)));
		assertEquals(1, BaseParser.getResultCode(HttpClientUtil.post(good, params, context)));
	}

	@Test
	public void anUnknownSessionKeyLogsInAgainWithTheStoredAccountAndRetries() {
		Store.User u = CoreTestSupport.newUser("relog");
		int uid = CoreTestSupport.login(context, u.userName, "123456");
		AppSettings.lastKeyword = "expired";
		Map params = new HashMap();
		params.put("userId", String.valueOf(uid));
		params.put("content", "after relogin");
		String answer = HttpClientUtil.post("http://sns.example/sns/action/speak.do", params, context);
		assertEquals(1, BaseParser.getResultCode(answer));
		assertTrue(BackendServer.store().talksOf(uid).contains("after relogin"));
		assertEquals(BackendServer.store().user(uid).random, AppSettings.lastKeyword);
	}

	@Test
	public void aFailedReloginHandsBackTheServersAnswer() {
		Store.User u = CoreTestSupport.newUser("relogbad");
		int uid = CoreTestSupport.login(context, u.userName, "123456");
		BrasanixDbManager.getInstance(context).savePassword("wrong");
		AppSettings.lastKeyword = "expired";
		Map params = new HashMap();
		params.put("userId", String.valueOf(uid));
		params.put("content", "never posted");
		String answer = HttpClientUtil.post("http://sns.example/sns/action/speak.do", params, context);
		assertEquals(AppSettings.modeFourth, BaseParser.getResultCode(answer));
		assertTrue(BackendServer.store().talksOf(uid).isEmpty());
		assertNotEquals(BackendServer.store().user(uid).random, AppSettings.lastKeyword);
	}
}
