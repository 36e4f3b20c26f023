/*
 * Starts a thread that prepares a Looper for itself and then loops on it until that Looper is
 * quit.
 */
package com.brasanix.android.ui.activity.task;

import android.os.Looper;

final class LooperThread extends Thread {
	private TaskWorker task;

	LooperThread(TaskWorker paramTaskWorker) {
		this.task = paramTaskWorker;
	}

	public final void run() {
		Looper.prepare();
		Looper.loop();
	}
}
