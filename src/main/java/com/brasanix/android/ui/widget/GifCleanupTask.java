package com.brasanix.android.ui.widget;

import android.view.View;

/**
 * Hides the GIF view, then runs the frame listener if one is set.
 */
final class GifCleanupTask implements Runnable {

	private GifDecodeThread holder;
	
	GifCleanupTask(GifDecodeThread thread) {
		holder = thread;
	}
	
	@Override
	public void run() {
		holder.gifView.setVisibility(View.INVISIBLE);
		if (holder.gifView.getFrameListener() != null) {
			holder.gifView.getFrameListener().execute();
		}
	}

}
