/*
 * Follows one download of app 24 from the detail screen's button to the downloads screen, and from
 * there through pause, resume, opening the file and two delete attempts. Robolectric only records
 * service starts, so startRequestedMonitor plays the host's part and runs DownloadMonitorService
 * from the intent the app asked for. The download profile in BrasanixDbManager is the shared state
 * that each step polls. Its progress reads 1 while running, 0 when paused, 2 when finished and 3
 * when deleted, as the assertions label them. The steps must run in this order, because each
 * button's action depends on the download's current progress.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.DownloadTask;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.android.ui.activity.appstore.AppStoreAppDetailActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadsActivity;
import com.brasanix.stub.server.Store;
import com.brasanix.stub.server.BackendServer;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 19: download an app from its detail, then on the downloads screen pause, resume, open it, back out of deleting, delete. */
@RunWith(BackendTestRunner.class)
public class DownloadJobTest {
	/**
	 * 192512 is checked against the finished file's length.
	 */
	private static final int APP = 24; // 浏览器, 192512 bytes
	private Application app;
	private Store.User me;
	/**
	 * Stays null until the app first asks for the monitor; tearDown destroys it only if it was
	 * built.
	 */
	private ServiceController<DownloadMonitorService> monitor;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("dljob");
		CoreTestSupport.login(app, me.userName, "123456");
	}

	@After
	public void tearDown() {
		if (monitor != null) {
			monitor.destroy();
		}
	}

	private static View row(ListView list) {
		return list.getAdapter().getView(0, null, list);
	}

	/** Starts the service that the app asked for (the host's part), as Android would. */
	private void startRequestedMonitor() {
		// Takes the next recorded service start and checks that it targets the monitor. The
		// service is built once and reused on later calls, so resuming sends a second start
		// command to the same instance instead of creating a new one.
		Intent requested = shadowOf(app).getNextStartedService();
		assertEquals(DownloadMonitorService.class.getName(), requested.getComponent().getClassName());
		if (monitor == null) {
			monitor = Robolectric.buildService(DownloadMonitorService.class, requested).create();
		}
		monitor.startCommand(0, 1);
	}

	@Test
	public void downloadPauseResumeOpenDelete() throws Exception {
		// CATEGORY_ID 3 must match the category passed to buildLocalPath below, or the computed
		// file path would not be where the download was written.
		AppStoreAppDetailActivity detail = Robolectric.buildActivity(AppStoreAppDetailActivity.class,
				new Intent(app, AppStoreAppDetailActivity.class).putExtra("APP_ID", APP).putExtra("CATEGORY_ID", 3)
						.putExtra("domainUrl", "app.vendor.example")).setup().get();
		TextView name = detail.findViewById(R.id.appName);
		assertTrue(Screens.until(() -> name.getText().toString().equals("浏览器"), 20000));
		// The download button queues the app and shows a dialog naming it; confirming that dialog
		// finishes the detail screen and opens the downloads screen.
		detail.findViewById(R.id.appDownloadBtn).performClick();
		AlertDialog queued = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("浏览器已经进入下载队列", shadowOf(queued).getMessage().toString());
		queued.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.until(() -> detail.isFinishing(), 20000));

		MyBrasaNixDownloadsActivity downloads = Screens.next(MyBrasaNixDownloadsActivity.class);
		ListView list = downloads.findViewById(R.id.myDownloadListView);
		assertTrue("the queued download", Screens.until(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1, 20000));
		// Each later step reads the progress and state from this profile rather than from the
		// screen.
		BrasanixDbManager db = BrasanixDbManager.getInstance(app);

		// pause while it runs (the stand-in answers nothing while the test holds it)
		synchronized (BackendServer.store()) {
			startRequestedMonitor();
			assertTrue("running", Screens.until(() -> db.getDownloadProfile(APP).getProgress() == 1, 20000));
			row(list).findViewById(R.id.stopResumeBtn).performClick();
		}
		// Paused means both progress 0 and the service having stopped itself.
		assertTrue("paused", Screens.until(() -> db.getDownloadProfile(APP).getProgress() == 0
				&& shadowOf(monitor.get()).isStoppedBySelf(), 20000));
		Thread.sleep(1200); // the paused download's last pass
		// Rechecked after the sleep, this shows the worker's last pass did not move the paused
		// download to finished.
		assertEquals("still paused (not ended before the stop request reached it)", 0, db.getDownloadProfile(APP).getProgress());
		assertEquals(1, db.getDownloadProfile(APP).getState());

		// resume: the screen starts the monitor again, and the download ends
		row(list).findViewById(R.id.stopResumeBtn).performClick();
		startRequestedMonitor();
		assertTrue("finished", Screens.until(() -> db.getDownloadProfile(APP).getProgress() == 2, 20000));
		// The path is rebuilt from the profile's stored path, category 3 and the app id, the same
		// values the detail screen was opened with.
		File file = new File(DownloadTask.buildLocalPath(db.getDownloadProfile(APP).getPath(), app, 3, APP));
		assertEquals(192512, file.length());
		// Finishing the download also records it in the user's server-side downloads.
		assertTrue(me.downloads.contains(APP));
		assertTrue(Screens.until(() -> Screens.texts(row(list)).contains("100%"), 20000));

		// open the downloaded app
		row(list).findViewById(R.id.stopResumeBtn).performClick();
		Intent open = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, open.getAction());
		assertEquals(file.getAbsolutePath(), open.getData().getPath());
		assertEquals("the package installer's type", "application/vnd.android.package-archive", open.getType());

		// the monitor's last status broadcast (sent before its thread ends) replaces the list that the rows show
		Field worker = DownloadMonitorService.class.getDeclaredField("worker");
		worker.setAccessible(true);
		Thread last = (Thread) worker.get(monitor.get());
		assertTrue("the monitor ends", Screens.until(() -> !last.isAlive(), 20000));
		shadowOf(Looper.getMainLooper()).idle();
		// delete: backing out keeps it, confirming removes the file and the row
		row(list).findViewById(R.id.cancelDownloadBtn).performClick();
		AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要删除“浏览器”吗？", shadowOf(ask).getMessage().toString());
		ask.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		assertTrue(Screens.until(() -> !ask.isShowing(), 20000));
		assertTrue(file.exists());
		assertEquals(1, list.getAdapter().getCount());
		// The second delete is confirmed, which removes the file, sets progress to 3 and empties
		// the list.
		row(list).findViewById(R.id.cancelDownloadBtn).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		assertTrue(Screens.until(() -> !file.exists(), 20000));
		assertEquals(3, db.getDownloadProfile(APP).getProgress());
		assertTrue(Screens.until(() -> list.getAdapter().getCount() == 0, 20000));
	}
}
