/*
 * Dialog that lists a conversation's chat history. onCreate shows a loading state and starts
 * FirstRecordsLoadThread, and view changes are posted as runnables through the caller's handler.
 * onStateChanged, reached through the StateChangeListener interface, starts a DataLoadThread for
 * more records. records is the list the adapter is built from and refreshed with.
 */
package com.brasanix.android.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.widget.actions.PrivateMsgListAdapter;

import java.util.List;

public final class ChatHistoryDialog extends Dialog implements StateChangeListener {
	
	Activity activity;
	
	Handler handler;
	
	ListView historyList;
	
	int conversationId;
	
	PrivateMsgListAdapter adapter;
	
	List records;
	
    private RelativeLayout dialogBox;
	
	private TextView closeView;
	
    ProgressBar progressBar;
    
	TextView waitingText;
	
	public ChatHistoryDialog(Activity activity, Handler handler, int conversationId) {
		super(activity);
		this.handler = handler;
		this.activity = activity;
    	this.conversationId = conversationId;
	}
	
	/**
	 * Posts the hide task and then the refresh task, so the handler runs them in that order.
	 */
	final void loadRecords() {
		handler.post(new HideViewsRunnable(this));
		handler.post(new RefreshRunnable(this));
	}
	
	final void showLoading() {
    	handler.post(new ShowViewsRunnable(this));
	}
	
	/**
	 * Builds the adapter over the current records. When records is null or empty, it posts the
	 * no-data view.
	 */
	final void initAdapter() {
		adapter = new PrivateMsgListAdapter(activity, records, this, handler);
		historyList.setAdapter(adapter);
		if(records == null || records.isEmpty()) {
			handler.post(new NoDataRunnable(this));
		}
	}
	
	/**
	 * Hands the adapter the current records, then notifies it both as invalidated and as changed.
	 */
	final void refreshAdapter() {
		adapter.setItems(records);
		adapter.notifyDataSetInvalidated();
		adapter.notifyDataSetChanged();
	}
	
	final void releaseAdapter() {
		adapter = null;
	}

	@Override
	public final void onStateChanged(int direction, int size, boolean returnEmpty) {
		new DataLoadThread(this, direction, size).start();
	}
	
	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_chat_history_list);
		
		this.closeView = (TextView) findViewById(R.id.close);
		this.historyList = (ListView) findViewById(R.id.listView);
		this.waitingText = (TextView) findViewById(R.id.plsWait);
        this.progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
        this.dialogBox = (RelativeLayout) findViewById(R.id.chatHistoryDialogBox);
        
        dialogBox.setBackgroundResource(BaseActivity.getTimeBackground());
        this.historyList.setOnScrollListener(new ListScrollListener(this));
		closeView.setOnClickListener(new DismissListener(this));
		// The loading state is posted before the first load thread starts.
		this.showLoading();
		
        // The first page is fetched off the UI thread, which shows it through loadRecords.
        new FirstRecordsLoadThread(this).start();
	}
}
