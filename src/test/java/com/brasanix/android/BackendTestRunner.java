package com.brasanix.android;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;

/**
 * Robolectric's runner, with the backend stand-in's classes taken from the test JVM's own class loader, so that
 * BackendServer.store() in a test is the server that BackendStarter started (not an unstarted copy in the sandbox).
 */
public class BackendTestRunner extends RobolectricTestRunner {
	public BackendTestRunner(Class<?> testClass) throws InitializationError {
		super(testClass);
	}

	@Override
	protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
		return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
				.doNotAcquirePackage("com.brasanix.stub.server").build();
	}
}
