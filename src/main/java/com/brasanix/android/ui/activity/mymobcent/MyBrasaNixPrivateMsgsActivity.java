/*
 * Private messages screen with an incoming tab and a sent tab, selected by msgType. reloadMsgs
 * empties msgs, queues messages 8 and 3, and starts FirstPageLoaderThread. onStateChanged starts
 * LoadMoreThread for further pages. loadMsgs is the fetch shared by those threads: it reads the
 * current user id and requests one page of received or sent messages. createAdapter and
 * updateAdapter then rebuild the list view from msgs using the current msgType.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.ContentService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.activity.mymobcent.download.PrivateMsgListAdapter;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.widget.menu.MyBrasaNixTabs;

import java.util.ArrayList;
import java.util.List;

public class MyBrasaNixPrivateMsgsActivity extends MyBrasaNixBaseActivity implements StateChangeListener{
	ListView msgListView;
	List msgs;
	PrivateMsgListAdapter msgAdapter;
	Button leftCursorButton;
	Button rightCursorButton;
	TextView incomingTab;
	TextView sendTab;
	TextView loadingText;
	ProgressBar loadingProgress;
	
	Handler handler;
	/**
	 * Starts at 100, the incoming value, which matches the incoming tab being highlighted in
	 * onCreate.
	 */
	int msgType = 100;
	private ImageButton clearMsgBoxButton;

	/**
	 * The handler is made in the constructor, before onCreate, so onCreate can pass it to the tabs
	 * and queue messages on it.
	 */
	public MyBrasaNixPrivateMsgsActivity() {
		this.handler = new PrivateMsgsHandler(this);
	}

	// msgType 100 reads the inbox, any other value the outbox.
	static List loadMsgs(MyBrasaNixPrivateMsgsActivity activity, int page, int size) {
		// Each call builds a new ApiServiceImpl and SnsApiClient; page and size are passed to the
		// service unchanged.
		int userId = new ApiServiceImpl(activity).getUserId();
		ContentService msgService = new SnsApiClient(activity);
		return activity.msgType == 100 ? msgService.getReceivedMessages(activity, userId, page, size) : msgService.getSentMessages(activity, userId, page, size);
	}

	static void hideLoading(MyBrasaNixPrivateMsgsActivity activity) {
		activity.loadingProgress.setVisibility(View.INVISIBLE);
		activity.loadingText.setVisibility(View.INVISIBLE);
	}

	/**
	 * Reuses the loading text view for the no-data string and makes both it and the progress bar
	 * visible.
	 */
	static void showNoData(MyBrasaNixPrivateMsgsActivity activity) {
		activity.loadingText.setText(R.string.no_such_data);
		activity.loadingProgress.setVisibility(View.VISIBLE);
		activity.loadingText.setVisibility(View.VISIBLE);
	}

	/**
	 * The adapter is built with the msgType current at that moment; after this msgAdapter stays
	 * non-null, since nothing in this class resets it.
	 */
	static void createAdapter(MyBrasaNixPrivateMsgsActivity activity) {
		activity.msgAdapter = new PrivateMsgListAdapter(activity, activity.msgs, activity, activity.handler,
				activity.msgType);
		activity.msgListView.setAdapter(activity.msgAdapter);
	}

	/**
	 * msgType is passed again because it can change after the adapter was built, for example when
	 * switching between the incoming and sent lists.
	 */
	static void updateAdapter(MyBrasaNixPrivateMsgsActivity activity) {
		activity.msgAdapter.setItems(activity.msgs);
		activity.msgAdapter.setListType(activity.msgType);
		activity.msgAdapter.notifyDataSetInvalidated();
		activity.msgAdapter.notifyDataSetChanged();
	}

	// Message 6 is sent while no adapter exists yet, message 7 once it does.
	static void notifyListLoaded(MyBrasaNixPrivateMsgsActivity activity) {
		if (activity.msgAdapter == null)
			activity.handler.sendEmptyMessage(6);
		else
			activity.handler.sendEmptyMessage(7);
	}

	/**
	 * Creates msgs on first use and clears it in place afterwards; messages 8 and 3 are queued
	 * before the first-page thread starts.
	 */
	final void reloadMsgs() {
		if (this.msgs == null)
			this.msgs = new ArrayList();
		else 
			this.msgs.clear();
		handler.sendEmptyMessage(8);
		handler.sendEmptyMessage(3);
		new FirstPageLoaderThread(this).start();
	}
	
	/**
	 * page and size go to LoadMoreThread; the boolean flag is ignored.
	 */
	@Override
	public final void onStateChanged(int page, int size, boolean flag) {
		new LoadMoreThread(this, page, size).start();
	}
	
	/**
	 * The title and message text depend on whether msgType is 100 or any other value. The positive
	 * button is handled by ClearConfirmListener and the negative by DismissDialogListener, and
	 * both receive this activity.
	 */
	protected final void showClearDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		if (this.msgType == 100) {
			builder.setTitle("清空收件箱");
			builder.setMessage("清空后将无法找回您的私信。您确定要清空收件箱吗？");
		} else {
			builder.setTitle("清空发件箱");
			builder.setMessage("清空后将无法找回您的私信。您确定要清空发件箱吗？");
		}
		builder.setPositiveButton("确定", new ClearConfirmListener(this));
		builder.setNegativeButton("取消", new DismissDialogListener(this));
		builder.show();
	}
	@Override
	public final Handler getUiHandler() {
		return this.handler;
	}

	@Override
	public final void refresh() {
		
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		super.setContentView(R.layout.my_brasanix_private_msg);
		initViews(200);
		
		this.loadingText = (TextView) findViewById(R.id.plsWait);
	    this.loadingProgress = (ProgressBar) findViewById(R.id.myBrasaNixProgressBar);
	    this.incomingTab = (TextView) findViewById(R.id.leftItemText);
	    this.sendTab = (TextView) findViewById(R.id.rightItemText);
	    this.leftCursorButton = (Button) findViewById(R.id.subMenuLeftCursorButton);
	    this.rightCursorButton = (Button) findViewById(R.id.subMenuRightCursorButton);
	    this.msgListView = (ListView) findViewById(R.id.privateMsgListView);
	    
	    this.clearMsgBoxButton = (ImageButton) findViewById(R.id.clearMsgBox);
	    // The clear-box button's clicks go to a ReloadClickListener built on this activity.
	    this.clearMsgBoxButton.setOnClickListener(new ReloadClickListener(this));
	    
	    leftCursorButton.setVisibility(View.VISIBLE);
	    // Tab code 101 identifies this screen to MyBrasaNixTabs.
	    new MyBrasaNixTabs().bind(this, handler, 101);
	    
	    this.incomingTab.setOnClickListener(new LeftTabClickListener(this));
	    this.sendTab.setOnClickListener(new RightTabClickListener(this));
	    // Message 3 is queued here and again inside reloadMsgs, so the handler
	    // receives it twice during creation.
	    this.handler.sendEmptyMessage(3);
	    // The incoming tab starts highlighted and the sent tab white, matching the initial msgType
	    // of 100.
	    this.incomingTab.setTextColor(getResources().getColor(R.color.main_menu_touch));
	    this.sendTab.setTextColor(getResources().getColor(R.color.white));
	    this.msgListView.setOnItemClickListener(new ItemClickDelegate());
	    this.msgListView.setOnScrollListener(new PrivateMsgsScrollListener(this));

        // The first page loads only after every view, listener and the initial handler message are
        // set up.
        this.reloadMsgs();
	}

}
