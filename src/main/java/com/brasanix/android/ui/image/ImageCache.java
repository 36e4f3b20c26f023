package com.brasanix.android.ui.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.brasanix.android.heartbeat.ImageLoaderImpl;
import com.brasanix.android.util.FileUtil;
import com.brasanix.android.util.WeakValueMap;

/**
 * Image persistent storage cache.
 * 
 */
public final class ImageCache {

    /**
     * This is a relative path that begins and ends with a separator, so a storage root goes in
     * front of it and a file name goes directly after it.
     */
    private static final String cacheDirName = FileUtil.SEPARATOR + "brasanix" + FileUtil.SEPARATOR + "imageCache" + FileUtil.SEPARATOR; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

    private static ImageCache instance;

    private static WeakValueMap memoryCache = new WeakValueMap();

    private Context context;

    private ImageCache(Context context) {
        this.context = context;
    }

    /**
     * The Context from the first call is kept for the life of the process, and contexts passed in
     * later calls are ignored.
     */
    public static ImageCache getInstance(Context context) {
        if(instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    /**
     * Get the local path of an image
     * 
     * @param url
     * @return the cached file path, or null if it is not cached
     */
    public static String getCachedImagePath(String url) {  
        String path = null;
        
        String storagePath = FileUtil.getExternalStoragePath();
        if(storagePath == null) {
            return null;
        }

        String cacheDir = storagePath + cacheDirName;
        if(!FileUtil.isDirectory(cacheDir)) {
            return null;
        }

        String cacheFile = cacheDir + getFileName(url);
        if(FileUtil.isFile(cacheFile)) {
            path = cacheFile;
        } else {
            path = null;
        }
        
        return path;
    }

    /**
     * Get the filename from the given URL.
     * 
     * @param url
     * @return
     */
    private static String getFileName(String url) {
        return url.substring(url.lastIndexOf("/") + 1); //$NON-NLS-1$
    }

    /**
     * Stores the content in the URL on the file system, it will use the
     * specified size as update in the url if it is specified with the
     * xgsize marker.
     * 
     * @param url
     * @return success
     */
    public static boolean preloadImage(String url, String size) {
        boolean success = false;

        if(url == null || size == null || url.equals("")) { //$NON-NLS-1$
            return success;
        }

        // Update url with specified size
        if(url.indexOf("xgsize") >= 0) { //$NON-NLS-1$
            // The size becomes part of the URL and therefore of the file name, so each size is
            // cached separately. For example, "p_xgsize.jpg" with "320x480" becomes
            // "p_320x480.jpg".
            url = url.replace("xgsize", size); //$NON-NLS-1$
        }

        String storagePath = FileUtil.getExternalStoragePath();
        if(storagePath == null) {
            return success;
        }

        String cacheDir = storagePath + cacheDirName;
        // The directory is created only when it is missing, and the method gives up if it cannot
        // be created.
        if(!FileUtil.isDirectory(cacheDir) && !FileUtil.makeDirs(cacheDir)) {
            return success;
        }

        String fileName = getFileName(url);
        // A file that already exists counts as success, and no download is made.
        if(FileUtil.isFile(cacheDir + fileName)) {
            success = true;
        } else {
            byte[] buffer = new ImageLoaderImpl().loadBytes(url);
            if(FileUtil.saveBytes(buffer, cacheDirName + fileName, storagePath)) {
                success = true;
            }
        }

        return success;
    }

    /**
     * Get the bitmap for an image, it will update the url with the specified size
     * if it is flagged with the xgsize marker.
     * 
     * @param url
     * @return
     */
    public final Bitmap loadBitmap(String url, String size) {
        Bitmap bitmap = null;

        if(url == null || size == null || url.equals("")) { //$NON-NLS-1$
            return bitmap;
        }

        // Update url with specified size
        if(url.indexOf("xgsize") >= 0) { //$NON-NLS-1$
            url = url.replace("xgsize", size); //$NON-NLS-1$
        }

        // The memory cache is keyed by the URL after the size has been put in, so two sizes of one
        // image never share an entry.
        if(memoryCache.containsKey(url)) {
            bitmap = (Bitmap) memoryCache.get(url);
        } else {
            String storagePath = FileUtil.getStoragePath(context);
    
            String cacheDir = storagePath + cacheDirName;
            // When there is no usable cache directory, the bitmap is downloaded and kept only in
            // memory.
            if(!FileUtil.isDirectory(cacheDir) && !FileUtil.makeDirs(cacheDir)) {
                ImageLoaderImpl imageLoader = new ImageLoaderImpl();
                bitmap = imageLoader.loadBitmap(url);
                memoryCache.put(url, bitmap);
                return bitmap;
            }
    
            String fileName = getFileName(url);
            if(FileUtil.isFile(cacheDir + fileName)) {
                bitmap = BitmapFactory.decodeFile(cacheDir + fileName);
                memoryCache.put(url, bitmap);
            } else {
                ImageLoaderImpl imageLoader = new ImageLoaderImpl();
                bitmap = imageLoader.loadBitmap(url);
                memoryCache.put(url, bitmap);
                if(bitmap != null) {
                    // This is the text after the last "."; for example, "b.jpg" gives "jpg".
                    String suffix = fileName.substring(fileName.lastIndexOf(".") + 1); //$NON-NLS-1$
                    // Save in same format as the original image
                    Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                    // Only "jpg" is saved as JPEG. "jpeg", "gif" and any other suffix are saved as
                    // PNG.
                    if(!suffix.equalsIgnoreCase("png")) { //$NON-NLS-1$
                        if(suffix.equalsIgnoreCase("jpg")) { //$NON-NLS-1$
                            format = Bitmap.CompressFormat.JPEG;
                        }
                    }
                    FileUtil.saveBitmap(context, bitmap, format, cacheDirName + fileName, storagePath);
                }
            }
        }

        return bitmap;
    }

}
