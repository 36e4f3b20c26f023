/*
 * Sets view backgrounds either at once from bundled resource maps or, when no bundled image
 * matches, by loading the image on a shared thread pool. Each view change is posted to the
 * caller's Handler as a small Runnable, so the loading threads never touch the view directly.
 * loadImage matches faces by the name before ".jpg", and setBackgroundImage matches icons by the
 * last path segment.
 */
package com.brasanix.android.ui.image;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import com.brasanix.android.resource.FaceResources;
import com.brasanix.android.resource.IconResources;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sets view backgrounds from bundled resources or from images loaded in the background.
 */
public final class ImageLoader {

    /**
     * Shared by both loading paths; a cached pool creates threads as needed and reuses idle ones.
     */
    private static ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * load an image to a view in a background thread
     */
    public static void loadImage(View loaded, String path,
            Context context, int defaultResId, Handler handler) {
        FaceResources.getInstance();
        HashMap faces = FaceResources.getAllFaces();
        if(path == null || path.indexOf(".jpg") < 0) {
            handler.post(new DefaultBackgroundTask(loaded, defaultResId));
            return;
        }
        // For example, "faces/smile.jpg" gives the key "smile"; for a path with no slash, the key
        // starts at index 0.
        String id = path.substring(path.lastIndexOf("/")+1, path.lastIndexOf(".jpg"));

        if (faces.containsKey(id)) {
            final Integer val = (Integer)faces.get(id);
            handler.post(new CachedIdBackgroundTask(loaded, val));
            return;
        }

        // No bundled face matched, so the image is read from the cache or downloaded off the
        // calling thread.
        ImageLoadThread imageLoadThread = new ImageLoadThread(context, path,
                handler, loaded, defaultResId);
        executor.execute(imageLoadThread);
    }

    /**
     * preload a bitmap with specified size from a URL
     */
    public static boolean preloadImage(String path, String size) {
        return ImageCache.preloadImage(path, size); 
    }

    public static void setBackgroundImage(View imageView, String url
            , Context context, int defaultResourceId, Handler handler) {
        if (url == null || "".equals(url)) {
            handler.post(new ResourceBackgroundTask(imageView,
                    defaultResourceId));
            return;
        }

        IconResources.getInstance();
        HashMap icons = IconResources.getIcons();
        
        // The whole last segment, extension included, is the icon key, so "icons/home.png" gives
        // "home.png".
        String iconName = url.substring(url.lastIndexOf("/")+1);
        
        if (icons.containsKey(iconName)) {
            handler.post(new CachedBackgroundTask(imageView, icons, iconName));
        }
        else {
            BitmapDownloadThread downloadThread = new BitmapDownloadThread(
                   context, url, handler, imageView, defaultResourceId);
            executor.execute(downloadThread);
        }
    }

}
