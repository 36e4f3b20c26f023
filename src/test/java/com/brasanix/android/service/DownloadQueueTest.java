/*
 * Drives the download monitor service through a download's states against the test backend. Each
 * test writes a DownloadItem row as the app's screens would, starts DownloadMonitorService under
 * Robolectric, and polls the row's progress until the expected value appears or 15 s pass: 1 while
 * running, 2 when finished, 0 when paused. Stop and delete requests are made by rewriting the row
 * while the test holds the backend's Store lock. Each test then waits for the service to stop
 * itself.
 */
package com.brasanix.android.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.api.HttpClientUtil;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.DownloadTask;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.stub.server.BackendServer;
import com.brasanix.stub.server.Store;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The download queue's states against the stand-in's /appstore/dl: a queued download runs to the end, a stop request
 * pauses it and keeps it paused, a resume continues from the bytes on disk (Range), and a delete ends it.
 */
@RunWith(BackendTestRunner.class)
public class DownloadQueueTest {
	private Context context;
	private BrasanixDbManager db;
	private Store.User me;
	/**
	 * Built lazily by startMonitor so that a second start reuses the same service; tearDown
	 * destroys it.
	 */
	private ServiceController<DownloadMonitorService> service;

	@Before
	public void setUp() throws Exception {
		context = RuntimeEnvironment.getApplication();
		// Resets the backend, then logs in a new user, so that its download record holds only this
		// test's downloads.
		CoreTestSupport.reset();
		me = CoreTestSupport.newUser("dl");
		CoreTestSupport.login(context, me.userName, "123456");
		db = BrasanixDbManager.getInstance(context);
	}

	@After
	public void tearDown() {
		if (service != null) {
			service.destroy();
		}
	}

	private static String url(int appId) {
		return "http://app.vendor.example/appstore/dl/" + appId + ".apk";
	}

	/** What the app detail's download button stores (DownloadClickListener). */
	private DownloadItem queue(int appId) {
		// The row keeps the label in url and the file's address in path, as the app's own rows do;
		// total 2 matches the value passed to buildLocalPath in fileOf.
		DownloadItem d = new DownloadItem();
		d.setItemId(appId);
		d.setUrl("app " + appId);
		d.setPath(url(appId));
		d.setTotal(2);
		db.addOrUpdateAppDownloadProfile(d, false);
		return d;
	}

	private File fileOf(int appId) {
		// Built from the same URL, 2 and app id that queue stores, so it names the file the
		// downloader writes.
		return new File(DownloadTask.buildLocalPath(url(appId), context, 2, appId));
	}

	private void startMonitor() {
		if (service == null) {
			service = Robolectric.buildService(DownloadMonitorService.class).create();
		}
		// Each call sends one more start command; for example, the resume test calls this twice on
		// one service.
		service.startCommand(0, 1);
	}

	/**
	 * Polls every 50 ms. The condition is checked before the deadline, so it may still hold on the
	 * last pass; once 15 s pass, the assertion fails the test.
	 */
	private static void await(String what, BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 15000;
		while (!condition.getAsBoolean()) {
			assertTrue("timed out waiting: " + what, System.currentTimeMillis() < deadline);
			Thread.sleep(50);
		}
	}

	private void awaitMonitorStopped() throws InterruptedException {
		// Needs startMonitor to have run first; otherwise service is null.
		await("the monitor stops itself", () -> shadowOf(service.get()).isStoppedBySelf());
	}

	@Test
	public void aQueuedDownloadRunsToTheEndAndIsRecordedOnTheServer() throws Exception {
		// Fetches the expected bytes straight from the server, so the test can compare them with
		// the downloaded file.
		byte[] app = HttpClientUtil.downloadBytes(url(3));
		queue(3);
		startMonitor();
		await("finished", () -> db.getDownloadProfile(3).getProgress() == 2);
		assertArrayEquals(app, Files.readAllBytes(fileOf(3).toPath()));
		// After a finished download, the row's retry count is expected to hold the file's length
		// in bytes.
		assertEquals(app.length, db.getDownloadProfile(3).getRetryCount());
		// Shows that the server recorded the download for the logged-in user.
		assertTrue(me.downloads.contains(3));
		awaitMonitorStopped();
	}

	@Test
	public void aStopRequestPausesTheRunningDownloadAndKeepsItPaused() throws Exception {
		Store store = BackendServer.store();
		queue(36);
		// the stand-in answers nothing while the test holds it, so the stop request comes while the download runs
		synchronized (store) {
			startMonitor();
			// Waits until the row reads as running; the stop is written only after that.
			await("running", () -> db.getDownloadProfile(36).getProgress() == 1);
			DownloadItem running = db.getDownloadProfile(36);
			running.setState(1); // the downloads screen's stop button (StopResumeClickListener)
			db.addOrUpdateAppDownloadProfile(running, true);
		}
		await("paused", () -> db.getDownloadProfile(36).getProgress() == 0);
		awaitMonitorStopped();
		assertEquals(1, db.getDownloadProfile(36).getState());
		// The paused download must not also be listed under status 2.
		assertEquals(0, db.getDownloadProfilesByStatus(2).size());
	}

	@Test
	public void aResumedDownloadContinuesFromTheBytesOnDisk() throws Exception {
		byte[] app = HttpClientUtil.downloadBytes(url(1));
		File file = fileOf(1);
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(Arrays.copyOf(app, 1023)); // what a paused download left
		}
		DownloadItem paused = queue(1);
		// Set to the same 1023 as the bytes left on disk.
		paused.setPriority(1023);
		paused.setState(1);
		db.addOrUpdateAppDownloadProfile(paused, true);
		startMonitor();
		awaitMonitorStopped(); // a paused download is not started again by itself
		assertEquals(0, db.getDownloadProfile(1).getProgress());

		paused.setState(0); // the resume button
		db.addOrUpdateAppDownloadProfile(paused, true);
		startMonitor();
		// The server's /appstore/dl handler answers a Range starting at 1023 with 206 and the
		// remaining bytes; the file must then equal the whole app.
		await("finished", () -> db.getDownloadProfile(1).getProgress() == 2);
		assertEquals(app.length, db.getDownloadProfile(1).getRetryCount());
		assertArrayEquals(app, Files.readAllBytes(file.toPath()));
	}

	@Test
	public void aDownloadThatBreaksOffIsRecordedPausedAndTheMonitorStops() throws Exception {
		File file = fileOf(2);
		assertTrue(file.mkdirs()); // a directory where the file goes: the downloader can't write it
		queue(2);
		startMonitor();
		awaitMonitorStopped();
		// Writing into a directory fails, so the row must come back paused, not finished.
		assertEquals(0, db.getDownloadProfile(2).getProgress());
		assertEquals(1, db.getDownloadProfile(2).getState());
		// Removes the directory so that no later run finds it in the file's place.
		file.delete();
	}

	@Test
	public void aBodyCutShortOrWithoutALengthIsRecordedPausedNotFinished() throws Exception {
		// a server of this test's own: /short promises 2048 bytes and sends 1024, /unsized sends 1024 with no length
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getByName(System.getProperty("backend.address", "127.0.0.1")), 0), 0);
		// A length of 2048 with only 1024 bytes written ends the body early; a length of 0 makes
		// HttpServer send chunked with no Content-Length.
		server.createContext("/", ex -> {
			ex.sendResponseHeaders(200, ex.getRequestURI().getPath().startsWith("/short") ? 2048 : 0);
			ex.getResponseBody().write(new byte[1024]);
			ex.close();
		});
		server.start();
		try {
			// Port 0 at creation lets the system pick a free port, read back here.
			String base = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
			int appId = 40;
			for (String path : new String[] {"/short.apk", "/unsized.apk"}) {
				DownloadItem d = new DownloadItem();
				d.setItemId(appId);
				d.setUrl("app " + appId);
				d.setPath(base + path);
				d.setTotal(2);
				db.addOrUpdateAppDownloadProfile(d, false);
				startMonitor();
				awaitMonitorStopped();
				assertEquals(path, 0, db.getDownloadProfile(appId).getProgress());
				assertEquals(path, 1, db.getDownloadProfile(appId).getState());
				// Each path then starts on a new service instance, and awaitMonitorStopped watches
				// only that instance.
				service.destroy();
				service = null;
				appId++;
			}
		} finally {
			// Inside finally, so the server stops even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void aDeletedDownloadStopsAndStaysDeleted() throws Exception {
		Store store = BackendServer.store();
		queue(35);
		synchronized (store) {
			startMonitor();
			await("running", () -> db.getDownloadProfile(35).getProgress() == 1);
			DownloadItem running = db.getDownloadProfile(35);
			running.setProgress(3); // the delete dialog (DownloadDeleteConfirmListener)
			db.addOrUpdateAppDownloadProfile(running, true);
		}
		awaitMonitorStopped();
		Thread.sleep(1200); // one more pass of the download's loop
		// Progress 3 still stands, so the stopped download did not write its own state back over
		// the deletion.
		assertEquals(3, db.getDownloadProfile(35).getProgress());
	}
}
