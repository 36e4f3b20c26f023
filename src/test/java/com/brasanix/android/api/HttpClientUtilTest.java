/*
 * Tests HttpClientUtil.post against real HTTP servers. It covers four cases: the per-URL failure
 * count that answers the call after a failure locally, two calls to one URL in flight at once, a
 * fresh login when the session keyword has expired, and the move to the login screen when the
 * account is in use elsewhere. Results are read through BaseParser's result code and message,
 * except for the literal connection_fail. Each test starts from CoreTestSupport.reset, because the
 * tests store accounts and set static AppSettings fields such as lastKeyword.
 */
package com.brasanix.android.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.parser.BaseParser;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import com.brasanix.android.ui.activity.LoginRegActivity;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPOutputStream;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import com.brasanix.android.BackendTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The failure count per URL and the re-login on an expired session, which every server call rests on. */
@RunWith(BackendTestRunner.class)
public class HttpClientUtilTest {
	private Context context;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Runs before every test, so an account or keyword left by one test cannot change which
		// path post takes in the next.
		CoreTestSupport.reset();
	}

	/** Answers as the server does: gzipped JSON. */
	private static void answer(HttpExchange ex, String json) throws IOException {
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The try-with-resources closes the GZIP stream before the size is read, so the trailer is
		// written and body.size() is the full compressed length.
		try (GZIPOutputStream zip = new GZIPOutputStream(body)) {
			zip.write(json.getBytes("UTF-8"));
		}
		// A known non-zero length makes the server send a fixed-length response instead of a
		// chunked one.
		ex.sendResponseHeaders(200, body.size());
		ex.getResponseBody().write(body.toByteArray());
		ex.close();
	}

	@Test
	public void aUrlWhoseLastCallFailedAnswersTheNetworkErrorOnceWithoutAsking() {
		String broken = "http://sns.example/sns/missing.do"; // the stand-in answers 404 here
		// The first call reaches the server and fails. Per the test's name, the second is then
		// answered without a request, with result code 0 and the network-error message.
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
		// Both calls come back with code 1. Had a failure count been left by the first, the second
		// would have come back with code 0, as in the broken-URL case above.
		assertEquals(1, BaseParser.getResultCode(HttpClientUtil.post(good, params, context)));
		assertEquals(1, BaseParser.getResultCode(HttpClientUtil.post(good, params, context)));
	}

	@Test
	public void twoCallsToOneUrlAtOnceAreBothSent() throws Exception {
		// the first call is held at the server until the second one arrives there
		CountDownLatch bothArrived = new CountDownLatch(2);
		// Port 0 lets the system pick a free port, and backlog 2 fits the two calls. The bind
		// address comes from the backend.address property and defaults to loopback.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")), 0), 2);
		// Two handler threads are needed. With one thread, the first exchange would block in await
		// and the second could never count down.
		server.setExecutor(Executors.newFixedThreadPool(2));
		server.createContext("/", ex -> {
			bothArrived.countDown();
			try {
				// Each handler waits up to five seconds for the other. If only one call arrives,
				// await times out and the handler answers anyway, so a failure shows as a slow
				// test, not a hang.
				bothArrived.await(5, TimeUnit.SECONDS);
			} catch (InterruptedException e) {
				throw new IOException(e);
			}
			answer(ex, "{\"rs\":1}");
		});
		server.start();
		try {
			// Built from the bound address, so the client reaches this server.
			String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/sns/action/home.do";
			FutureTask<String> first = new FutureTask<>(() -> HttpClientUtil.post(url, new HashMap(), context));
			new Thread(first).start();
			// Polls until the background call has reached the handler, so the second post is sent
			// while the first is still in flight.
			while (bothArrived.getCount() == 2) {
				Thread.sleep(10);
			}
			// Code 1 shows that the second call reached the server and was not held back by the
			// first call's pending state.
			assertEquals(1, BaseParser.getResultCode(HttpClientUtil.post(url, new HashMap(), context)));
			// first.get() rethrows any exception from the background post as an
			// ExecutionException.
			assertEquals(1, BaseParser.getResultCode(first.get()));
		} finally {
			server.stop(0);
		}
	}

	@Test
	public void anUnknownSessionKeyLogsInAgainWithTheStoredAccountAndRetries() {
		Store.User u = CoreTestSupport.newUser("relog");
		int uid = CoreTestSupport.login(context, u.userName, "123456");
		// Overwriting the stored keyword makes the session unknown to the server. Post must then
		// log in again with the account that CoreTestSupport.login saved and resend the request.
		AppSettings.lastKeyword = "expired";
		Map params = new HashMap();
		params.put("userId", String.valueOf(uid));
		params.put("content", "after relogin");
		String answer = HttpClientUtil.post("http://sns.example/sns/action/speak.do", params, context);
		assertEquals(1, BaseParser.getResultCode(answer));
		// The talk exists on the server, so the original request was really sent again after the
		// new login.
		assertTrue(BackendServer.store().talksOf(uid).contains("after relogin"));
		// The keyword from the new login replaces the expired one in AppSettings and matches the
		// server's current value for the user.
		assertEquals(BackendServer.store().user(uid).random, AppSettings.lastKeyword);
	}

	@Test
	public void aFailedReloginHandsBackTheServersAnswer() {
		Store.User u = CoreTestSupport.newUser("relogbad");
		int uid = CoreTestSupport.login(context, u.userName, "123456");
		// A wrong stored password makes the automatic login fail.
		BrasanixDbManager.getInstance(context).savePassword("wrong");
		AppSettings.lastKeyword = "expired";
		Map params = new HashMap();
		params.put("userId", String.valueOf(uid));
		params.put("content", "never posted");
		String answer = HttpClientUtil.post("http://sns.example/sns/action/speak.do", params, context);
		// Post returns the failed login's answer, whose code equals AppSettings.modeFourth, and
		// does not resend the request.
		assertEquals(AppSettings.modeFourth, BaseParser.getResultCode(answer));
		assertTrue(BackendServer.store().talksOf(uid).isEmpty());
		// The keyword is still the expired one, not the server's current value.
		assertNotEquals(BackendServer.store().user(uid).random, AppSettings.lastKeyword);
	}

	@Test
	public void anAccountLoggedInElsewhereSendsTheScreenToTheLoginWithAWarning() throws Exception {
		// the stand-in never answers rs 3, so a one-answer server of this test's own gives it
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")), 0), 0);
		// Every path on this server gets the same answer, so both posts below see it.
		server.createContext("/", ex -> {
			answer(ex, "{\"rs\":3}");
		});
		server.start();
		try {
			// A real started Activity is passed as the context, so post can start the login screen
			// from it and finish it.
			Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
			String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/sns/action/home.do";
			assertEquals(3, BaseParser.getResultCode(HttpClientUtil.post(url, new HashMap(), screen)));
			// The intent that post started names LoginRegActivity and carries the warning text
			// under ERROR_MSG.
			Intent next = Shadows.shadowOf(screen).getNextStartedActivity();
			assertEquals(LoginRegActivity.class.getName(), next.getComponent().getClassName());
			assertTrue(next.getStringExtra("ERROR_MSG").contains("别处登陆"));
			assertTrue(screen.isFinishing());
			// from a service or the application there is no screen to leave
			HttpClientUtil.post(url, new HashMap(), context);
			assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		} finally {
			server.stop(0);
		}
	}
}
