/*
 * Fetches a URL's body as bytes through HttpClientUtil.downloadBytes, and for loadBitmap decodes
 * those bytes into a Bitmap with BitmapFactory.
 */
package com.brasanix.android.heartbeat;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brasanix.android.service.ImageLoader;
import com.brasanix.android.api.HttpClientUtil;

public final class ImageLoaderImpl implements ImageLoader {

	@Override
	public final Bitmap loadBitmap(String url) {
		byte[] result = HttpClientUtil.downloadBytes(url);
		Bitmap topic = null;
		// A null download skips decoding, so loadBitmap returns null instead of a Bitmap.
		if (null != result) {
			topic = BitmapFactory.decodeByteArray(result, 0, result.length);
		}
		return topic;
	}

	@Override
	public final byte[] loadBytes(String url) {
		return HttpClientUtil.downloadBytes(url);
	}

}
