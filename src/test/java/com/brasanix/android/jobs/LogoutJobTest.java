/*
 * Drives the logout path end to end: a logged-in user opens the home screen with a download in
 * progress, picks the exit menu item, cancels the confirmation and then confirms it. After the
 * confirmation it drains the application's record of stopped services and checks that four service
 * classes are among them. It also checks that AppSettings.enabled is off, that the stored download
 * was reset, and that an activity built afterwards finishes at once. The cancel step must come
 * first, because the same home activity is reused for the confirming click.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.os.service.MsgActionNotificationService;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.ui.activity.AboutUsActivity;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.config.AppSettings;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the menu's exit asks, then LogoutListener stops the services, clears the state and closes every screen. */
@RunWith(BackendTestRunner.class)
public class LogoutJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void exitStopsTheServicesAndClosesEveryScreen() throws Exception {
		CoreTestSupport.login(app, CoreTestSupport.newUser("logout").userName, "123456");
		BrasaNixHomeActivity home = HomeJobTest.openHome(app, 39.9, 116.38);
		// Progress is stored as 1 so that the later check for 0 can only pass if the logout
		// rewrote this row.
		DownloadItem downloading = new DownloadItem();
		downloading.setItemId(9001);
		downloading.setUrl("game");
		downloading.setPath("http://app.vendor.example/appstore/dl/9001.apk");
		downloading.setPriority(4096);
		downloading.setProgress(1);
		BrasanixDbManager.getInstance(app).addOrUpdateAppDownloadProfile(downloading, true);
		// Item 3 of the home menu opens the confirmation dialog that LoginJobTest.alert then
		// returns.
		assertTrue(shadowOf(home).clickMenuItem(3));
		AlertDialog ask = LoginJobTest.alert();
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Waits up to 20000 ms until no alert is shown; only after that is home.isFinishing a fair
		// check that cancel left the user in.
		assertTrue(Screens.until(() -> LoginJobTest.alert() == null, 20000));
		assertFalse("cancel keeps the user in", home.isFinishing());

		assertTrue(shadowOf(home).clickMenuItem(3));
		LoginJobTest.alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.until(home::isFinishing, 20000));
		Set<String> stopped = new HashSet<>();
		// getNextStoppedService removes one recorded stop per call and yields null when none
		// remain, so the loop collects every service stopped so far by class name.
		for (Intent i; (i = shadowOf(app).getNextStoppedService()) != null;) {
			stopped.add(i.getComponent().getClassName());
		}
		// Membership is checked rather than equality, so other services stopping as well does not
		// fail the test.
		for (Class<?> service : new Class<?>[] {DownloadMonitorService.class, UserPublishContentQueue.class,
				HeartBeatOSService.class, MsgActionNotificationService.class}) {
			assertTrue(service.getSimpleName() + " stopped", stopped.contains(service.getName()));
		}
		assertFalse(AppSettings.enabled);
		DownloadItem paused = BrasanixDbManager.getInstance(app).getDownloadProfile(9001);
		assertEquals("the running download is set back", 0, paused.getProgress());
		assertEquals(1, paused.getState());
		// Built after logout, AboutUsActivity must finish during its own setup, so the logged-out
		// state also reaches screens opened later.
		assertTrue("a screen that comes to the front closes too",
				Robolectric.buildActivity(AboutUsActivity.class).setup().get().isFinishing());
	}
}
