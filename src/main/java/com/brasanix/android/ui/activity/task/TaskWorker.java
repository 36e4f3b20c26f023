package com.brasanix.android.ui.activity.task;

/**
 * Owns a LooperThread: the thread is started with the worker and runs its message loop until the
 * looper quits.
 */
final class TaskWorker {
	private final LooperThread thread;

	TaskWorker() {
		thread = new LooperThread(this);
		thread.start();
	}
}
