package com.brasanix.android;

import com.brasanix.stub.server.BackendServer;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Starts the backend stand-in (stubs/server) in the test JVM before the first test; it ends with the JVM. */
public class BackendStarter extends RunListener {
	@Override
	public void testRunStarted(Description description) throws Exception {
		BackendServer.ensureStarted();
	}
}
