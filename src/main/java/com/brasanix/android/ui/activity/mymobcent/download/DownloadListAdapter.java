/*
 * Shows download items as rows whose state is read from the database on every getView, not from
 * the list entries, so a redraw shows the latest stored progress. Each row is inflated afresh and
 * gets new stop/resume and cancel listeners bound to the profile just read. getCount comes from
 * items, which setItems swaps without notifying and DownloadDeleteConfirmListener shrinks before
 * notifying.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.model.DownloadItem;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public final class DownloadListAdapter extends ArrayAdapter {
  
  /**
   * These view fields hold the row built most recently; each getView call reassigns them, so they
   * keep no state for any single row.
   */
  private ImageButton stopResumeButton;

  private int rowLayout;

  private ImageButton cancelButton;

  private TextView nameText;

  private TextView statusText;

  private TextView percentText;

  private ProgressBar progressBar;

  /**
   * This is package-visible so DownloadDeleteConfirmListener can index it by position. setItems replaces
   * it without notifying.
   */
  List items;

  private LayoutInflater inflater;
  
  final Activity activity;

  public DownloadListAdapter(Activity activity, List items) {
    super(activity, R.layout.my_brasanix_download_list_row, items);
    rowLayout = R.layout.my_brasanix_download_list_row;
    inflater = LayoutInflater.from(activity);
    this.activity = activity;
    this.items = items;
  }
  
  /**
   * Formats a byte count with two decimals in the default locale. The MB threshold is 1024*1000,
   * so 2,048,000 gives "2.00MB", 1536 gives "1.50KB" and 500 gives "500B".
   */
  private static String formatSize(int size) {
    DecimalFormat decFormat = new DecimalFormat("#0.00");
    String strSize;
    if (size >= 1024 * 1000) {
      strSize = String.valueOf(decFormat.format((double) size / (1024 * 1000)));
      strSize = new StringBuilder(strSize).append("MB").toString();
    } else if (size >= 1024) {
      strSize = String.valueOf(decFormat.format((double)size / 1024));
      strSize = new StringBuilder(strSize).append("KB").toString();
    } else {
      strSize = String.valueOf(size);
      strSize = new StringBuilder(strSize).append("B").toString();
    }
    return strSize;
  }
  
  public final void setItems(List items) {
    this.items = items;
  }
  
  @Override
  public final int getCount() {
    return items.size();
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    View row;
    // Positions past the end of the list get an empty placeholder row instead of throwing.
    if (items.size() <= position) {
      row = inflater.inflate(R.layout.empty_row, null);
    } else {
      DownloadItem item = (DownloadItem) items.get(position);
      // The row shows the database profile fetched by the list entry's id; the entry itself
      // supplies only that id and the stop/resume button's tag.
      DownloadItem dbItem = BrasanixDbManager.getInstance(activity).getDownloadProfile(item.getItemId());
      row = inflater.inflate(rowLayout, null);
      stopResumeButton = (ImageButton) row.findViewById(R.id.stopResumeBtn);
      cancelButton = (ImageButton) row.findViewById(R.id.cancelDownloadBtn);
      nameText = (TextView) row.findViewById(R.id.appName);
      statusText = (TextView) row.findViewById(R.id.appDownloadStatus);
      percentText = (TextView) row.findViewById(R.id.appPercent);
      
      // Progress 0 with state 1, and progress 1, 2 and 3, each pick the stop/resume look. Progress
      // 3 hides both buttons; any other combination keeps the layout's default.
      if (dbItem.getProgress() == 0 && dbItem.getState() == 1) {
        stopResumeButton.setBackgroundResource(R.drawable.downloader_1_n);
      } else if (dbItem.getProgress() == 1) {
        stopResumeButton.setBackgroundResource(R.drawable.downloader_2_n);
      } else if (dbItem.getProgress() == 2) {
        stopResumeButton.setBackgroundResource(R.drawable.downloader_4_n);
      } else if (dbItem.getProgress() == 3) {
        stopResumeButton.setVisibility(View.INVISIBLE);
        cancelButton.setVisibility(View.INVISIBLE);
      }

      nameText.setText(dbItem.getUrl());
      
      if (dbItem.getProgress() == 3) {
        statusText.setText("已删除");
        percentText.setText("");
      } else {
        // getPriority is shown as the downloaded size and getRetryCount as the total: 512000 of
        // 1024000 gives "500.00KB / 1.00MB" and 50%.
        statusText.setText("已下载：" + DownloadListAdapter.formatSize(dbItem.getPriority()) + " / "
          + DownloadListAdapter.formatSize(dbItem.getRetryCount()));
        int priority = dbItem.getPriority();
        int retryCount = dbItem.getRetryCount();
        String percent;
        // A total of zero or less shows 0% and avoids dividing by zero.
        if (retryCount <= 0) {
          percent = "0%";
        } else {
          percent = NumberFormat.getPercentInstance().format((double) priority / Double.parseDouble("" + retryCount));
        }
        percentText.setText(percent);
      }
      // The tag holds the list entry's progress, which can differ from the database value used
      // everywhere else in this row.
      stopResumeButton.setTag(Integer.valueOf(item.getProgress()));
      final BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this.activity);
      stopResumeButton.setOnClickListener(new StopResumeClickListener(this, dbManager, dbItem));
      
      stopResumeButton.setOnTouchListener(new StopResumeTouchListener(this, dbManager, dbItem));
      
      cancelButton.setOnTouchListener(new CancelTouchListener(this));
      
      // The cancel listener keeps this position, and DownloadDeleteConfirmListener later removes
      // that index from items.
      cancelButton.setOnClickListener(new CancelClickListener(this, dbItem, position));
      
      progressBar = (ProgressBar) row.findViewById(R.id.downloadProgressBar);

      // Progress 2 forces 100; otherwise the ratio is truncated, so 999 of 1000 gives 99, and a
      // zero total leaves 0.
      int pro = 0;
      if (dbItem.getProgress() == 2) {
        pro = 100;
      } else if (dbItem.getRetryCount() > 0) {
        pro = (int) (dbItem.getPriority() / Double.parseDouble("" + dbItem.getRetryCount()) * 100);
      }

      // A computed 100 also sets the same background as progress 2, even when progress is not 2,
      // overriding the earlier choice.
      if (pro == 100) {
        stopResumeButton.setBackgroundResource(R.drawable.downloader_4_n);
      }
      progressBar.setProgress(pro);
    }
    return row;
  }
  
}
