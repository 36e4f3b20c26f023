/*
 * Callback contract that pairs a path filter, acceptPath, with a handler, handleFile, which
 * receives a File.
 */
package com.brasanix.android.file.listener;

import java.io.File;

public interface FileListener {

    public boolean acceptPath(String path);

    public void handleFile(File file);
}
