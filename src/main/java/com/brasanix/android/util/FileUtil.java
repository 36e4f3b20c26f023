/*
 * Helpers for storage paths, for reading gzip-compressed HTTP response bodies as text, and for
 * writing bitmaps or byte arrays to path + separator + filename. readEntity wraps the entity
 * stream in a GZIPInputStream and hands it to readStream, which reads it line by line and closes
 * it. Checked IOExceptions escape unchecked through sneakyThrow. The save methods report success
 * as a boolean and swallow every exception, and the existence checks and makeDirs are thin
 * wrappers over java.io.File.
 */
package com.brasanix.android.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;

import org.apache.http.HttpEntity;

public final class FileUtil {

    public static final String SEPARATOR = File.separator;

    public FileUtil() {
    }

    public static String getExternalStoragePath() {
        return android.os.Environment.getExternalStorageDirectory().toString();
    }

    public static String getStoragePath(Context context) {
        boolean useExternalStorage = false;
        String externalStorageState = Environment.getExternalStorageState();

        // Only a writable mount selects external storage; read-only or absent media fall back to
        // the app's internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(externalStorageState))
            useExternalStorage = true;
        else if (Environment.MEDIA_MOUNTED_READ_ONLY
                .equals(externalStorageState))
            useExternalStorage = false;
        return useExternalStorage ? getExternalStoragePath() : context
                .getFilesDir().getAbsolutePath();
    }

    private static String readStream(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is),
                8192);
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            // Every line gets a trailing newline, including the last, so "a\r\nb" yields "a\nb\n"
            // and the original line endings are not kept.
            while ((line = reader.readLine()) != null) {
                sb.append(new StringBuilder(String.valueOf(line))
                        .append("\n").toString());
            }
        } catch (IOException e) {

            // A read error ends the loop, and the text read so far is still returned.
            Log.e("convertStreamToString", "convertStreamToString error");
        } finally {
            try {
                is.close();
            } catch (IOException e) {
            }
        }
        return sb.toString();
    }

    public static String readEntity(HttpEntity entity) {
        InputStream in = null;
        String str = "";
        try {
            // A null entity yields an empty string, not an exception.
            if (entity == null) {
                str = "";
            } else {
                in = entity.getContent();
                GZIPInputStream gin;
                try {
                    // The constructor reads the gzip header, so a body that is not gzip fails
                    // here; the raw stream is closed before the error is rethrown.
                    gin = new GZIPInputStream(in);
                } catch (IOException e) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                    throw e;
                }

                str = readStream(gin);
            }

        } catch (IOException e) {
            // sneakyThrow never returns; the throw keyword only marks this path as ending.
            throw sneakyThrow(e);
        }
        return str;
    }

    public static boolean saveBitmap(Context context, Bitmap src,
            Bitmap.CompressFormat format, String filename, String path) {
        File file = new File(new StringBuilder(String.valueOf(path))
                .append(SEPARATOR).append(filename).toString());
        boolean result = false;
        try {
            OutputStream out = new FileOutputStream(file);
            try {
                // Quality 100 is the highest setting; PNG ignores it.
                src.compress(format, 100, out);
                out.flush();
            } finally {
                out.close();
            }
            // result is set before insertImage, but the catch resets it, so if adding the image to
            // the media store fails the method returns false even though the file was written.
            result = true;

            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), file.getName(), file.getName());
        } catch (Exception e) {
            result = false;
        }
        return result;
    }

    public static boolean isFile(String path) {
        File file = new File(path);
        if (file.exists() && file.isFile()) {
            return true;
        }
        return false;
    }

    public static boolean saveBytes(byte[] photo, String filename, String path) {

        boolean result = false;
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Copies the array byte by byte into a buffer before writing; a null array throws
            // here, and the method returns false.
            for (int i = 0; i < photo.length; i++)
                out.write(photo[i]);

            FileOutputStream fos = new FileOutputStream(
                    new StringBuilder(String.valueOf(path)).append(SEPARATOR)
                            .append(filename).toString());
            try {
                fos.write(out.toByteArray());
                out.close();
            } finally {
                fos.close();
            }
            result = true;
        } catch (Exception e) {

            result = false;
        }
        return result;
    }

    public static boolean isDirectory(String path) {
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            return true;
        }
        return false;
    }

    public static boolean makeDirs(String path) {
        File file = new File(path);
        // mkdirs returns false when the directory already exists, so false does not always mean
        // failure.
        return file.mkdirs();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
