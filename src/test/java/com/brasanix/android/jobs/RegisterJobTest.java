/*
 * Drives the login screen's automatic registration against the backend that BackendTestRunner
 * provides. setUp clears shared state and builds a fresh login screen for each test. The first
 * test taps register before ticking the terms box and expects only the terms tip. It then gives
 * the phone an id, ticks the box and registers; registeredUser checks the started home screen and
 * matches the phone's stored account against the server's record, and home's nickname dialog
 * finishes the job. The second test seeds one earlier failure for the registration URL, so the
 * first tap shows the error alert and its positive button retries.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.PublishItem;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.widget.NickNameDialog;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 2: automatic registration from the login screen (reg.do) opens home as the new user, who then picks a nickname; a refusal offers a retry. */
@RunWith(BackendTestRunner.class)
public class RegisterJobTest {
	private Application app;
	private LoginRegActivity login;
	private Intent homeIntent;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		login = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
	}

	/** The previous request to the URL failed to connect: the app answers the next one with its network error (rs 0). */
	@SuppressWarnings("unchecked")
	static void failedBefore(String url) throws Exception {
		// The map is a private static field, so it is read by reflection with a null target;
		// putting 1 for the URL records one earlier failure for it.
		Field f = HttpClientUtil.class.getDeclaredField("failureCounts");
		f.setAccessible(true);
		((Map<String, Integer>) f.get(null)).put(url, 1);
	}

	/** Waits for the home screen that registration opens and returns the account that the phone now holds. */
	private Store.User registeredUser() throws InterruptedException {
		// Registration finishes the login screen when it moves on, so isFinishing marks that it is
		// done; the wait is bounded at 20 s.
		assertTrue(CoreTestSupport.until(login::isFinishing, 20000));
		// Taking the next started intent consumes it; it is kept in homeIntent so the first test
		// can build the home screen from it.
		homeIntent = shadowOf(app).getNextStartedActivity();
		assertEquals(BrasaNixHomeActivity.class.getName(), homeIntent.getComponent().getClassName());
		assertTrue(homeIntent.getBooleanExtra("SHOW_WELCOME_GIF", false));
		// The locally stored PublishItem reuses its fields: type holds the server's user id,
		// taskId the user name and title the password.
		PublishItem stored = BrasanixDbManager.getInstance(app).getUserInfo();
		Store.User user = BackendServer.store().user(stored.getType());
		assertNotNull("the server holds the new account", user);
		assertEquals(user.userName, stored.getTaskId());
		assertEquals(user.pwd, stored.getTitle());
		return user;
	}

	@Test
	public void autoRegisterNeedsTheTermsThenOpensHomeAsANewUserWhoPicksANickname() throws Exception {
		login.findViewById(R.id.autoRegButton).performClick();
		assertTrue(Screens.until(() -> Screens.tip((ViewGroup) login.findViewById(R.id.mainFrame)).contains("用户条款"), 20000));
		// Without the ticked terms box, no screen is started.
		assertNull(shadowOf(app).getNextStartedActivity());

		// Gives each run its own phone id: the nanoTime remainder has at most 13 digits, for
		// example 123456789012345678 gives "356789012345678", or fewer digits when the remainder
		// is small.
		String imei = "35" + System.nanoTime() % 10000000000000L;
		// The permission is granted before the id is set so that the app can read the device id
		// when registering.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		login.findViewById(R.id.brasanixDeclarationCB).performClick();
		login.findViewById(R.id.autoRegButton).performClick();
		Store.User user = registeredUser();
		assertEquals("the server knows the phone", imei, user.imei);
		assertTrue(BrasanixDbManager.getInstance(app).isAutoLogin());

		BrasaNixHomeActivity home = Robolectric.buildActivity(BrasaNixHomeActivity.class, homeIntent).setup().get();
		assertTrue("the new user is asked for a nickname", Screens.until(() -> ShadowDialog.getLatestDialog() instanceof NickNameDialog, 20000));
		Dialog nick = ShadowDialog.getLatestDialog();
		((TextView) nick.findViewById(R.id.editText)).setText("小明" + user.id % 1000);
		nick.findViewById(R.id.dialogYesButton).performClick();
		// Both the server record and the home screen's welcome text must show the new nickname
		// before the wait ends.
		assertTrue(Screens.until(() -> user.nickName.equals("小明" + user.id % 1000)
				&& LoginJobTest.text(home, R.id.userWelcomeText).contains(user.nickName), 20000));
	}

	@Test
	public void refusedRegistrationShowsTheErrorDialogAndRetries() throws Exception {
		// The URL must match the one the app requests, or the seeded failure has no effect.
		failedBefore("http://sns-service.example/sns/reg.do");

		login.findViewById(R.id.brasanixDeclarationCB).performClick();
		login.findViewById(R.id.autoRegButton).performClick();
		assertTrue(Screens.until(() -> LoginJobTest.alert() != null, 20000));
		AlertDialog error = LoginJobTest.alert();
		assertEquals(app.getString(R.string.reg_error_msg), shadowOf(error).getMessage().toString());
		assertNull(shadowOf(app).getNextStartedActivity());

		// The positive button retries the same request; with the single failure already used,
		// registration now goes through.
		error.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		registeredUser();
	}
}
