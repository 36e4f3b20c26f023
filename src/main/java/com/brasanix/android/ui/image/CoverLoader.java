/*
 * Plays a cover animation for a thread entry on the activity's bounceImageView. While the static
 * isPlaying flag is set, loadCover only posts a busy toast. Otherwise it refreshes the entry's
 * timestamp and source from SnsActionApi and takes the animation either from the bundled map keyed
 * by source or from the cached image file for that source. When neither exists, it preloads the
 * image once per timestamp and source key. The posted show-cover tasks then set isPlaying and make
 * the view visible.
 */
package com.brasanix.android.ui.image;

import android.os.Handler;
import android.util.Log;

import com.brasanix.android.resource.AnimationResources;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.ThreadInfo;
import com.brasanix.android.ui.callback.Startable;
import com.brasanix.android.ui.widget.GifDisplayMode;
import com.brasanix.android.util.VibrateUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;

/**
 * Loads and shows the cover animation of a thread.
 */
public final class CoverLoader {
    /* covers already requested for preloading */
    private static HashMap loadedCovers = new HashMap();
    /**
     * Shared by all instances; only the posted show-cover tasks set it to true.
     */
    public static boolean isPlaying = false;
    /**
     * Package-private so the busy toast and the show-cover tasks can reach the activity and its
     * bounceImageView.
     */
    BaseActivity activity;
    private Handler handler;

    public CoverLoader(BaseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    public final void loadCover(ThreadInfo ti, Startable ds) {
        if (isPlaying) {
            handler.post(new AnimationBusyToast(this));
            return;
        } else {
            if (ti != null) {
                VibrateUtil.vibrate2(activity);
                AnimationResources.getInstance();
                HashMap animas = AnimationResources.getAnimations();

                SnsActionApi snsthreadapi = new SnsActionApi(activity);
                // ti.getTotal() serves as the lookup id, and the returned record's timestamp and
                // source overwrite those on the caller's ti.
                ThreadInfo tif = snsthreadapi.getMagicActionById(activity
                        , ti.getTotal());

                ti.setTimestamp(tif.getTimestamp());
                ti.setSource(tif.getSource());

                String source = ti.getSource();
                // With no source there is nothing to show, and nothing is posted.
                if (source != null) {
                    
                    if (animas.containsKey(source)) {
                        activity.bounceImageView.setDecoderMode(GifDisplayMode.COVER);
                        activity.bounceImageView.setGifResource(
                                ((Integer) animas.get(source)).intValue());

                        activity.bounceImageView.setDefaultSize();
                        activity.bounceImageView.resetToFirstFrame();

                        // the cover itself is shown on the UI thread
                        activity.bounceImageView.resumeAnimation();
                        handler.post(new ShowCoverTask(this, ds));
                    } else {
                        String actD = ImageCache.getCachedImagePath(source);
                        FileInputStream is;
                        if (actD != null) {
                            try {
                                is = new FileInputStream(actD);
                                activity.bounceImageView.setDecoderMode(GifDisplayMode.COVER);
                                activity.bounceImageView.setGifStream(is);
                                activity.bounceImageView.setDefaultSize();
                                activity.bounceImageView.resetToFirstFrame();
                                // the cover itself is shown on the UI thread
                                activity.bounceImageView.resumeAnimation();
                            } catch (FileNotFoundException fe) {
                                // A missing file is only logged; the show task below is still
                                // posted.
                                Log.e("file lost", "File not existed.");
                            }
                            handler.post(new ShowCoverDelayedTask(this, ds));
                        } else {
                            // The key joins timestamp and source, so 123 and "a.gif" give
                            // "123a.gif". The key is stored before the preload runs, so each key
                            // is preloaded at most once while the class stays loaded, whatever the
                            // result.
                            if (!loadedCovers.containsKey(ti.getTimestamp()
                                    + source)) {
                                loadedCovers.put(ti.getTimestamp()
                                        + source, true);
                                // The preload runs on the calling thread, and no animation starts
                                // on this call.
                                ImageLoader.preloadImage(ti.getTimestamp()
                                        + source, "320x480");
                            }
                        }
                    }
                }
            }
        }
    }
}
