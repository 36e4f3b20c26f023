/*
 * Drives the login screen against the stub backend. It covers an empty or wrong login, the
 * drop-down of accounts stored on the phone or registered from its device id, and how the
 * remember-password and auto-login boxes shape the next start. The static helpers type, text and
 * alert are package-visible and used by the other job tests to set and read TextViews and to find
 * a showing alert. Logins made with CoreTestSupport.login before a screen is built are what fill
 * the stored account list.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.content.Intent;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.activity.WelcomeActivity;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Job 3: log in on the login screen (login.do); a wrong password gives the error dialog; stored accounts (and the
 * phone's, gu.do) drop down; remember password and auto login.
 */
@RunWith(BackendTestRunner.class)
public class LoginJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The alert that the app showed last, leaving out its progress dialogs, or null. */
	static AlertDialog alert() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// ProgressDialog extends AlertDialog, so the latest alert may be a progress dialog; that
		// case, and a dismissed dialog, count as no alert.
		return d == null || d instanceof ProgressDialog || !d.isShowing() ? null : d;
	}

	@Test
	public void wrongPasswordShowsTheErrorDialogThenTheRightOneOpensHome() throws Exception {
		Store.User user = CoreTestSupport.newUser("login");
		LoginRegActivity login = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		// Clicked with both fields empty, which must raise no alert.
		login.findViewById(R.id.loginButton).performClick();
		assertEquals(app.getString(R.string.user_email_hint), ((TextView) login.findViewById(R.id.userNameOrEmailField)).getHint());
		assertNull("an empty account is not sent", alert());

		type(login, R.id.userNameOrEmailField, user.userName);
		type(login, R.id.passwordField, "wrong");
		login.findViewById(R.id.loginButton).performClick();
		assertTrue(Screens.until(() -> alert() != null, 20000));
		assertEquals(app.getString(R.string.login_account_pwd_error_msg), shadowOf(alert()).getMessage().toString());
		// A failed login must start no activity.
		assertNull(shadowOf(app).getNextStartedActivity());
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.until(() -> alert() == null, 20000));

		type(login, R.id.passwordField, "123456");
		login.findViewById(R.id.loginButton).performClick();
		// The login screen finishing marks a successful login; the started activity is checked
		// next.
		assertTrue(CoreTestSupport.until(login::isFinishing, 20000));
		assertEquals(BrasaNixHomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
		// The stored user info's getType is expected to hold the server user's id.
		assertEquals(user.id, BrasanixDbManager.getInstance(app).getUserInfo().getType());
		assertEquals(user.random, AppSettings.lastKeyword);
	}

	@Test
	public void storedAccountsDropDownAndFillInTheirRememberedPassword() throws Exception {
		// The nanoTime remainder keeps user names unique across runs; this account is registered
		// with no device id.
		Store.User first = BackendServer.store().register("first" + System.nanoTime() % 100000000, "654321", "");
		Store.User last = CoreTestSupport.newUser("last");
		CoreTestSupport.login(app, first.userName, "654321");
		CoreTestSupport.login(app, last.userName, "123456");

		LoginRegActivity login = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		assertEquals(last.userName, text(login, R.id.userNameOrEmailField));
		assertEquals("123456", text(login, R.id.passwordField));
		// The adapter is filled later; the result of until is ignored, and the loop below copes
		// with a null adapter.
		Screens.until(() -> ((AutoCompleteTextView) login.findViewById(R.id.userNameOrEmailField)).getAdapter() != null, 20000);
		ListAdapter accounts = ((AutoCompleteTextView) login.findViewById(R.id.userNameOrEmailField)).getAdapter();
		List<Object> names = new ArrayList<Object>();
		for (int i = 0; accounts != null && i < accounts.getCount(); i++) {
			names.add(accounts.getItem(i));
		}
		assertTrue(names.toString(), names.contains(first.userName) && names.contains(last.userName));

		type(login, R.id.userNameOrEmailField, first.userName);
		// Typing a stored name brings back the password remembered for that account.
		assertTrue(Screens.until(() -> "654321".equals(text(login, R.id.passwordField)), 20000));
		assertFalse(login.isFinishing());
	}

	@Test
	public void phoneWithoutStoredLoginListsTheAccountsRegisteredFromIt() throws Exception {
		// A fresh id per run, so only the two accounts below are registered with it.
		String imei = "35" + System.nanoTime() % 10000000000000L;
		// The permission is granted so the app can read the device id set next.
		shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
		Store.User one = BackendServer.store().register("phone" + System.nanoTime() % 100000000, "", imei);
		Store.User two = BackendServer.store().register("phone" + System.nanoTime() % 100000000, "", imei);
		LoginRegActivity login = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		AutoCompleteTextView field = login.findViewById(R.id.userNameOrEmailField);
		assertTrue(Screens.until(() -> field.getAdapter() != null, 20000));
		// Exactly the two accounts, in the order they were registered.
		assertEquals(2, field.getAdapter().getCount());
		assertEquals(one.userName, field.getAdapter().getItem(0));
		assertEquals(two.userName, field.getAdapter().getItem(1));
	}

	@Test
	public void withoutRememberPasswordTheNextStartAsksAgain() throws Exception {
		Store.User user = CoreTestSupport.newUser("forget");
		LoginRegActivity login = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		CheckBox remember = login.findViewById(R.id.savePwdCB), auto = login.findViewById(R.id.autoLoginCB);
		// Both boxes start checked.
		assertTrue(remember.isChecked() && auto.isChecked());
		// Unchecking remember clears auto login, and checking auto login checks remember again;
		// the two clicks after that leave both unchecked.
		remember.performClick();
		assertFalse("no auto login without the password", auto.isChecked());
		auto.performClick();
		assertTrue("auto login takes the password along", remember.isChecked());
		auto.performClick();
		remember.performClick();
		type(login, R.id.userNameOrEmailField, user.userName);
		type(login, R.id.passwordField, "123456");
		login.findViewById(R.id.loginButton).performClick();
		assertTrue(CoreTestSupport.until(login::isFinishing, 20000));
		// Clears the started home screen so the poll below sees only what the welcome screen
		// starts.
		shadowOf(app).clearNextStartedActivities();

		LoginRegActivity again = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		assertEquals(user.userName, text(again, R.id.userNameOrEmailField));
		// The name is kept but the password is not, since remember was off.
		assertEquals("", text(again, R.id.passwordField));
		// Without a stored password, the welcome screen must open the login screen instead of
		// logging in by itself.
		Robolectric.buildActivity(WelcomeActivity.class).setup();
		Intent[] next = new Intent[1];
		assertTrue(CoreTestSupport.until(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null, 20000));
		assertEquals(LoginRegActivity.class.getName(), next[0].getComponent().getClassName());
	}
}
