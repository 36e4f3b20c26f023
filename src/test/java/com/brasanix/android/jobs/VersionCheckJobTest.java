/*
 * Checks both ways the client asks the update endpoint: menu item 12 on the About screen, and
 * CheckProductUpdateService started when the home screen opens. The menu test calls
 * RegisterJobTest.failedBefore with the update URL and expects the latest-version toast after the
 * first click, then the offer dialog for version 2.0 after the second. The service test finds the
 * service's start intent, runs it by hand, and checks the dialog, the rows stored through
 * AppInfoDbHelper, and that accepting opens the downloads screen.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.AppInfoDbHelper;
import com.brasanix.android.os.service.CheckProductUpdateService;
import com.brasanix.android.ui.activity.AboutUsActivity;
import com.brasanix.android.ui.activity.BrasaNixHomeActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadsActivity;
import com.brasanix.android.ui.widget.UpdateProductDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 27: the client asks clientUpdate.do for a newer version, from the menu and from CheckProductUpdateService at start. */
@RunWith(BackendTestRunner.class)
public class VersionCheckJobTest {
	private Application app;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
	}

	@Test
	public void menuCheckOffersTheNewerVersionOrSaysItIsTheLatest() throws Exception {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		// Called before the first click; that click ends in the latest-version toast, and the
		// second click ends in the offer dialog.
		RegisterJobTest.failedBefore("http://wap.publisher.example/publish/clientUpdate.do");
		assertTrue(shadowOf(about).clickMenuItem(12));
		assertTrue(Screens.until(() -> "已经是最新版本啦！".equals(ShadowToast.getTextOfLatestToast()), 20000));

		assertTrue(shadowOf(about).clickMenuItem(12));
		assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateProductDialog, 20000));
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("软件版本：2.0", ((TextView) offer.findViewById(R.id.packageVersion)).getText().toString());
		assertTrue(((TextView) offer.findViewById(R.id.appDesc)).getText().toString().startsWith("更新内容：新版本"));
		offer.findViewById(R.id.dialogNoButton).performClick();
		// Declining must dismiss the offer.
		assertTrue(!offer.isShowing());
	}

	@Test
	public void updateServiceAtStartStoresTheOfferAndTheScreenShowsIt() throws Exception {
		CoreTestSupport.login(app, CoreTestSupport.newUser("update").userName, "123456");
		BrasaNixHomeActivity home = HomeJobTest.openHome(app, 39.9, 116.38);
		Intent check = null;
		// Reads every recorded service start and keeps the last one for the update service,
		// because other services may be recorded around it.
		for (Intent i; (i = shadowOf(app).getNextStartedService()) != null;) {
			if (CheckProductUpdateService.class.getName().equals(i.getComponent().getClassName())) {
				check = i;
			}
		}
		assertTrue("home starts the update check", check != null);
		// Robolectric only records startService, so the service is created and given its command
		// here to make the request.
		Robolectric.buildService(CheckProductUpdateService.class, check).create().startCommand(0, 1);
		assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() instanceof UpdateProductDialog, 20000));
		// The answer's apk URL must be stored under key -1 by the time the dialog shows, so the
		// store is read after waiting for the dialog.
		assertEquals("http://wap.publisher.example/publish/client/brasanix-2.0.apk", AppInfoDbHelper.getInstance(app).getAppInfo(-1).getUrl());
		assertTrue("the reader's release is kept too", AppInfoDbHelper.getInstance(app).getAppInfo(-2) != null);
		Dialog offer = ShadowDialog.getLatestDialog();
		assertEquals("软件版本：2.0", ((TextView) offer.findViewById(R.id.packageVersion)).getText().toString());
		// Accepting sends the user to the downloads screen.
		offer.findViewById(R.id.dialogYesButton).performClick();
		assertEquals(MyBrasaNixDownloadsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
	}
}
