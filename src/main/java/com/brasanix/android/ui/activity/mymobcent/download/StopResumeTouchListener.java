/*
 * Gives the stop/resume button press feedback: on every touch event it rereads the item's stored
 * profile and picks a background from progress and state. Returning false lets the click listener
 * still run after release.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;

final class StopResumeTouchListener implements View.OnTouchListener {
  
  private DownloadListAdapter adapter;
  
  private final BrasanixDbManager dbManager;
  
  private final DownloadItem item;
  
  StopResumeTouchListener(DownloadListAdapter adapter, BrasanixDbManager dbManager, DownloadItem item) {
    this.adapter = adapter;
    this.dbManager = dbManager;
    this.item = item;
  }

  public final boolean onTouch(View v, MotionEvent event) {
    DownloadItem dbStatus = dbManager.getDownloadProfile(item.getItemId());
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // On press, progress 1, progress 0 with state 1, and progress 2 each get their own image,
      // and everything else falls to downloader_5_h.
      if (dbStatus.getProgress() == 1) {
        v.setBackgroundResource(R.drawable.downloader_2_h);
      } else if (dbStatus.getProgress() == 0 && dbStatus.getState() == 1) {
        v.setBackgroundResource(R.drawable.downloader_1_h);
      } else if (dbStatus.getProgress() == 2) {
        v.setBackgroundResource(R.drawable.downloader_4_h);
      } else {
        v.setBackgroundResource(R.drawable.downloader_5_h);
      }
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      // The release check has no state-1 branch, so a stopped item at progress 0 gets
      // downloader_5_n, not the downloader_1_n set when the row was drawn.
      if (dbStatus.getProgress() == 1) {
        v.setBackgroundResource(R.drawable.downloader_1_n);
      } else if (dbStatus.getProgress() == 2) {
        v.setBackgroundResource(R.drawable.downloader_4_n);
      } else {
        v.setBackgroundResource(R.drawable.downloader_5_n);
      }
    }
    return false;
  }
  
}
