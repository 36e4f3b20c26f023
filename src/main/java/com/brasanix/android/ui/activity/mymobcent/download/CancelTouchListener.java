/*
 * Swaps the cancel button's background when it is pressed, and back again on release or cancel.
 * Returning false leaves the event unconsumed, so the button's click listener still fires.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.MotionEvent;
import android.view.View;

import com.brasanix.android.R;

final class CancelTouchListener implements View.OnTouchListener {
  
  private DownloadListAdapter adapter;

  CancelTouchListener(DownloadListAdapter adapter) {
    this.adapter = adapter;
  }

  public final boolean onTouch(View v, MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      v.setBackgroundResource(R.drawable.downloader_3_h);
    } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
      v.setBackgroundResource(R.drawable.downloader_3_n);
    }
    return false;
  }

}
