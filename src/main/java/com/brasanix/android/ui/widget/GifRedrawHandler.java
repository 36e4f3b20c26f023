/*
 * Redraws the GIF view for any message it receives by invalidating it, whatever the message holds.
 */
package com.brasanix.android.ui.widget;

import android.os.Handler;
import android.os.Message;

final class GifRedrawHandler extends Handler {

	private BrasaNixGifView gifView;
	
	GifRedrawHandler(BrasaNixGifView view) {
		gifView = view;
	}
	
	@Override
	public void handleMessage(Message msg) {
		gifView.invalidate();
	}

}
