/*
 * Display modes for the GIF view, each carrying an integer code from 0 to 2.
 */
package com.brasanix.android.ui.widget;

public enum GifDisplayMode {
	WAIT_FINISH(0), SYNC_DECODER(1), COVER(2);
	
	GifDisplayMode(int c) {
		code = c;
	}
	
	private int code;
}
