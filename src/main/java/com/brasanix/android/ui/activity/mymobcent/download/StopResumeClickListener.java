/*
 * Acts on the stop/resume button using the item's profile as reread from the database at click
 * time, so an old row still acts on the current state. Progress 1 sets state 1 and saves. Progress
 * 0 with state 1 sets state 0, saves and starts DownloadMonitorService. Progress 2 opens the
 * result, either through a separate reader app for novel items or by opening the local file. Any
 * other combination does nothing.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.file.app.helper.AppFileHelper;
import com.brasanix.android.heartbeat.DownloadTask;
import com.brasanix.android.model.DownloadItem;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.android.ui.activity.appstore.AppStoreBaseActivity;

import java.io.File;

final class StopResumeClickListener implements View.OnClickListener {
  
  final DownloadListAdapter adapter;
  
  private final BrasanixDbManager dbManager;
  
  private final DownloadItem item;
  
  StopResumeClickListener(DownloadListAdapter adapter, BrasanixDbManager dbManager, DownloadItem item) {
    this.adapter = adapter;
    this.dbManager = dbManager;
    this.item = item;
  }

  public final void onClick(View v) {
    DownloadItem dbStatus = dbManager.getDownloadProfile(item.getItemId());
    if (dbStatus.getProgress() == 1) {
      v.setBackgroundResource(R.drawable.downloader_1_n);
      dbStatus.setState(1);
      try {
        dbManager.addOrUpdateAppDownloadProfile(dbStatus, true);
      } catch (Exception e) {
      }
      
    } else if (dbStatus.getProgress() == 0 && dbStatus.getState() == 1) { // 恢复
      dbStatus.setState(0);
      try {
        Log.i("Start download", "start download from stop");
        dbManager.addOrUpdateAppDownloadProfile(dbStatus, true);
      } catch (Exception e) {
      }
      Intent intent = new Intent(adapter.activity, DownloadMonitorService.class);
      // If the service is already running, Android only delivers another start request to it
      // rather than creating a second instance.
      adapter.activity.startService(intent);
    } else if (dbStatus.getProgress() == 2) {
      // 打开APP
      String url = DownloadTask.buildLocalPath(dbStatus.getPath(), adapter.activity,
          dbStatus.getTotal(), dbStatus.getItemId());
      // getTotal is passed in and compared with TYPE_NOVEL below, so it serves as the item's type
      // here; a null or empty path ends the click with nothing opened.
      if (url == null || url.equals("")) {
        return;
      }

      // Novel items open in a separate reader package when it is installed, passing the item id
      // and its getUrl text as BOOK_ID and BOOK_NAME; otherwise a dialog offers to get that app.
      if (dbStatus.getTotal() == AppStoreBaseActivity.TYPE_NOVEL) {

        int bookId = dbStatus.getItemId();
        String bookName = dbStatus.getUrl();

        AppFileHelper appFileHelper = new AppFileHelper(adapter.activity);
        boolean appInstalled = appFileHelper.isAppInstalled("com.brasanix.android.reader");

        if (appInstalled) {
          Intent intent = new Intent();
          intent.setComponent(new ComponentName("com.brasanix.android.reader",
              "com.brasanix.android.reader.ui.activity.WelcomeActivity"));
          intent.putExtra("BOOK_ID", bookId);
          intent.putExtra("BOOK_NAME", bookName);
          adapter.activity.startActivity(intent);
        } else {
          AlertDialog.Builder builder;
          builder = new AlertDialog.Builder(adapter.activity);
          builder.setTitle("下载提示");
          builder.setMessage("您需要下载“示例书屋”看“ " + bookName
              + "”。“示例书屋”可以让您边看小说边和您的好友聊天。推荐下载使用。");
          builder.setPositiveButton("立刻下载", new SubscribeClickListener(this));
          builder.setNegativeButton("取消", new ParentDismissListener(this));
          builder.show();
        }
      } else {
        // Other items open the file at the built path only if it exists; otherwise the click does
        // nothing.
        File file = new File(url);
        if (file.exists()) {
          AppFileHelper afh = new AppFileHelper(adapter.activity);
          afh.openFile(file);
        }

      }
    }
  }
  
}
