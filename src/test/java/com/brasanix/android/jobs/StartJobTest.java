/*
 * Runs the splash screen against the backend and checks which screen it starts. splash builds the
 * splash, waits up to 20 s for a started intent, and requires the splash to be finishing. Without
 * a stored login it opens the login screen; with one it logs in again, opening a new session, and
 * opens home; when the server's password no longer matches the stored one, it opens the login
 * screen.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.activity.WelcomeActivity;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 1: the splash checks the stored login (LoginCheckThread) and opens home or the login screen. */
@RunWith(BackendTestRunner.class)
public class StartJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	/** Runs the splash with its timers until it starts the next screen. */
	private Intent splash() throws InterruptedException {
		WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		// A one-element array lets the lambda hand back the intent, since a captured local must
		// stay unchanged.
		Intent[] next = new Intent[1];
		assertTrue("the splash moves on", CoreTestSupport.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000));
		assertTrue(welcome.isFinishing());
		return next[0];
	}

	@Test
	public void withoutStoredLoginOpensTheLoginScreen() throws Exception {
		assertEquals(LoginRegActivity.class.getName(), splash().getComponent().getClassName());
	}

	@Test
	public void storedAutoLoginLogsInAgainAndOpensHome() throws Exception {
		Store.User user = CoreTestSupport.newUser("start");
		CoreTestSupport.login(app, user.userName, "123456");
		// The session token from the test's own login, to tell it apart from the splash's new one.
		String before = user.random;
		Intent next = splash();
		assertEquals(BrasaNixHomeActivity.class.getName(), next.getComponent().getClassName());
		assertNotNull(user.random);
		// The new token must differ from the old one and equal the one the app kept in
		// AppSettings.lastKeyword.
		assertTrue("a new session was opened", !user.random.equals(before) && user.random.equals(AppSettings.lastKeyword));
	}

	@Test
	public void storedLoginThatTheServerNoLongerTakesOpensTheLoginScreen() throws Exception {
		Store.User user = CoreTestSupport.newUser("start");
		CoreTestSupport.login(app, user.userName, "123456");
		// Changing the server's password makes the stored credentials fail the splash's check.
		user.pwd = "changed elsewhere";
		assertEquals(LoginRegActivity.class.getName(), splash().getComponent().getClassName());
	}
}
