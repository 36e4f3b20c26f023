/*
 * Downloads screen. onCreate creates a plain Handler, then starts DownloadsLoaderThread, which
 * fills downloadList, pendingList and completedList off the UI thread and finishes by posting a
 * DownloadsAdapterLoader to that handler. Between onStart and onStop an
 * UpdateDownloadStatusReceiver is registered for download status broadcasts.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.mymobcent.download.DownloadListAdapter;
import com.brasanix.android.ui.activity.mymobcent.receiver.UpdateDownloadStatusReceiver;

import java.util.List;

public class MyBrasaNixDownloadsActivity extends MyBrasaNixBaseActivity {
	ListView downloadListView;
	List downloadList;
	List pendingList;
	List completedList;
	UpdateDownloadStatusReceiver statusReceiver;
	DownloadListAdapter adapter;
	Handler handler;

	/**
	 * Posting through the handler moves the adapter work onto the thread that created the handler,
	 * which is the thread that ran onCreate.
	 */
	static void postAdapterUpdate(MyBrasaNixDownloadsActivity activity) {
		activity.handler.post(new DownloadsAdapterLoader(activity));
	}

	@Override
	public final Handler getUiHandler() {
		return this.handler;
	}
	
	@Override
	public final void refresh() {}
	
	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		
		setContentView(R.layout.my_brasanix_download_list);
		// The handler must exist before the loader thread starts, because the thread's last step
		// posts to it.
		this.handler = new Handler();

	    initViews(200);
	    startDownloadMonitor();
	    
	    this.downloadListView = ((ListView) findViewById(R.id.myDownloadListView));
	    // downloadListView is assigned before the thread starts, so it is already set by the time
	    // the posted update can run.
	    new DownloadsLoaderThread(this).start();

	}
	
	@Override
	protected void onStart() {
		// The receiver is created once and reused; each onStart registers it and each onStop
		// unregisters it, so the two calls stay paired across restarts.
		if (this.statusReceiver == null)
			this.statusReceiver = new UpdateDownloadStatusReceiver();
		IntentFilter intentfilter = new IntentFilter();
		intentfilter.addAction("com.brasanix.service.download.msg");
		// Only broadcasts with the action "com.brasanix.service.download.msg" reach the receiver.
		registerReceiver(this.statusReceiver, intentfilter);
		super.onStart();
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		if (statusReceiver != null)
			unregisterReceiver(this.statusReceiver);
	}
}
