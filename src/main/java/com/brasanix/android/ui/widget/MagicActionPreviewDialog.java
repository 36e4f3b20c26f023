/*
 * Previews a magic action as an animated GIF in a dialog. onCreate looks the action up again by
 * the total field of the given ThreadInfo, copies the timestamp and source from the result, and
 * uses the source as a key. A bundled animation resource plays directly, and otherwise a cached
 * image file plays from a stream. If neither exists, a preload is requested once per
 * timestamp-and-source key and nothing plays this time.
 */
package com.brasanix.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.brasanix.android.R;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.resource.AnimationResources;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.image.ImageCache;
import com.brasanix.android.ui.image.ImageLoader;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

public final class MagicActionPreviewDialog extends Dialog {

	private ThreadInfo magicAction;
	/**
	 * Static, so keys outlive the dialog: once a key is added, further preloads of the same image
	 * are skipped for the rest of the process.
	 */
	private static HashMap<String, Object> cache = new HashMap<String, Object>();
	
	public MagicActionPreviewDialog(Context context, ThreadInfo t) {
		super(context);
		magicAction = t;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_magic_action_preview);
		
		BrasaNixGifView gif = (BrasaNixGifView) findViewById(R.id.bounceImageView);

		// The layout is already set at this point, so a null action still shows an empty dialog.
		if (magicAction == null) return;
		
		setTitle(magicAction.getBody());
		HashMap<String, Integer> map = AnimationResources.getInstance().getAnimations();
		ThreadInfo t = new SnsActionApi(getContext()).getMagicActionById(getContext(), magicAction.getTotal());
		magicAction.setTimestamp(t.getTimestamp());
		magicAction.setSource(t.getSource());
		
		String action = magicAction.getSource();
		
		// Without a source there is no key to look up, so nothing plays.
		if (action == null) return;
		
		if (map.containsKey(action)) {
			// Both branches start again from the first frame. Only the frame listener type differs.
			gif.setDecoderMode(GifDisplayMode.COVER);
			gif.setGifResource(map.get(action));
			gif.setDefaultSize();
			gif.setFrameListener(new ShowDismissListener(this));
			gif.resetToFirstFrame();
			gif.resumeAnimation();
		} else {
			// Null means the image is not in the cache yet.
			String cacheFile = ImageCache.getCachedImagePath(action);
			if (cacheFile != null) {
				try {
					FileInputStream fis = new FileInputStream(cacheFile);
					gif.setDecoderMode(GifDisplayMode.COVER);
					gif.setGifStream(fis);
					gif.setDefaultSize();
					gif.setFrameListener(new HideDismissListener(this));
					gif.resetToFirstFrame();
					gif.resumeAnimation();
				} catch (FileNotFoundException e) {
					// A cached path whose file has gone missing is only logged; no preload is
					// started for it.
					Log.e("file lost", "File not existed.");
				}
			} else {
				// Key example: timestamp 12 and source abc concatenate to "12abc".
				if (!cache.containsKey("" + magicAction.getTimestamp() + action)) {
					cache.put("" + magicAction.getTimestamp() + action, true);
					ImageLoader.preloadImage("" + magicAction.getTimestamp() +
							action, "320x480");
				}
			}
		}
	}
	
}
