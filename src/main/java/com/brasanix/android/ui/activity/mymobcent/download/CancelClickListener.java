package com.brasanix.android.ui.activity.mymobcent.download;

import android.app.AlertDialog;
import android.view.View;

import com.brasanix.android.model.DownloadItem;

final class CancelClickListener implements View.OnClickListener {
  
  private DownloadListAdapter adapter;
  
  private final DownloadItem item;
  
  private final int position;
  
  CancelClickListener(DownloadListAdapter adapter, DownloadItem item, int position) {
    this.adapter = adapter;
    this.item = item;
    this.position = position;
  }

  /**
   * Only asks for confirmation, naming the item by getUrl(). Removal happens in
   * DownloadDeleteConfirmListener, using the position captured when the row was built.
   */
  public final void onClick(View v) {
    AlertDialog.Builder builder;
    builder = new AlertDialog.Builder(adapter.activity);
    builder.setTitle("友情提示");
    
    String appName = item.getUrl();
    builder.setMessage("确定要删除“" + appName + "”吗？");
    builder.setPositiveButton("确定", 
    		              new DownloadDeleteConfirmListener(adapter, item, position));
    builder.setNegativeButton("取消",
        new CancelDialogListener(adapter));
    builder.show();
  }
  
}
