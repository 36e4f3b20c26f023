/*
 * Deletes one download after the user confirms. It rereads the item's stored profile and removes
 * the downloaded file unless progress is 1. It then saves the profile with progress 3 and drops
 * the row at the captured position from the adapter's list before redrawing.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.content.DialogInterface;
import android.util.Log;

import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.service.DownloadQueue;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.util.FileUtil;

import java.io.File;

final class DownloadDeleteConfirmListener implements DialogInterface.OnClickListener {
  
  private DownloadListAdapter adapter;

  private final DownloadItem item;

  private final int position;

  DownloadDeleteConfirmListener(DownloadListAdapter adapter, DownloadItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  public final void onClick(DialogInterface dialog, int whichButton) {
    BrasanixDbManager dbManager = BrasanixDbManager.getInstance(adapter.activity);
    DownloadItem dbStatus = dbManager.getDownloadProfile(item.getItemId());
    
    // The file is found by the last segment of the stored path: a path "a/b/x.apk" gives storage
    // path + APPS_DIR + SEPARATOR + "x.apk".
    if (dbStatus.getProgress() != 1) {
      String tmp = FileUtil.getStoragePath(adapter.activity);
      tmp += DownloadQueue.APPS_DIR;
      String shortName = dbStatus.getPath();
      shortName = shortName.substring(shortName.lastIndexOf("/") + 1);
      String url = tmp + FileUtil.SEPARATOR + shortName;
      File file = new File(url);
      if (file.exists() && file.isFile()) {
        file.delete();
      }
    }
    
    // Progress 3 makes DownloadListAdapter hide the row's buttons and show the deleted label.
    dbStatus.setProgress(3);
    try {
      dbManager.addOrUpdateAppDownloadProfile(dbStatus, true);
    } catch (Exception e) {
      Log.e("Error DB", e.getMessage());
    }
    
    // Removes by the position captured when the row was built, from the list that the rows show.
    adapter.items.remove(position);
    adapter.notifyDataSetInvalidated();
    adapter.notifyDataSetChanged();
  }

}
