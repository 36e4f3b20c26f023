/*
 * Download history screen with three tabs. reloadHistory empties historyItems, queues handler
 * messages 6 and 3, then starts HistoryInitialLoadThread, while onStateChanged starts
 * HistoryPageLoadThread for further pages. The static helpers take the activity as a parameter so
 * the handler and loader classes in this package can drive its views. They touch views, so they
 * must run on the UI thread.
 */
package com.brasanix.android.ui.activity.mymobcent;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.appstore.category.AppListAdapter;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.widget.menu.MyBrasaNixTabs;

import java.util.ArrayList;
import java.util.List;

public class MyBrasaNixDownloadHistoryActivity extends MyBrasaNixBaseActivity implements StateChangeListener {
	TextView loadingText;
	ProgressBar loadingProgress;
	
	TextView softTab;
	TextView gameTab;
	TextView novelTab;
	Button leftCursorButton;
	Button middleCursorButton;
	Button rightCursorButton;
	ListView historyListView;
	
	int selectedTab = 2;
	
	AppListAdapter historyAdapter;
	/**
	 * Raw list of history entries; once created it is cleared in place on each reload, so the same
	 * object reference is kept across reloads.
	 */
	List historyItems;
	
	/**
	 * Created during construction, so it already exists when onCreate binds the tabs and queues
	 * messages through it.
	 */
	Handler messageHandler = new HistoryHandler(this);
	
	static void hideLoading(MyBrasaNixDownloadHistoryActivity activity) {
		activity.loadingProgress.setVisibility(View.INVISIBLE);
		activity.loadingText.setVisibility(View.INVISIBLE);
	}
	
	/**
	 * The first call creates the list and later calls empty it. Messages 6 and 3 are queued before
	 * the loader thread starts, so they sit in the queue ahead of anything the thread sends
	 * through the same handler.
	 */
	final void reloadHistory() {
	    if (historyItems == null)
	    	historyItems = new ArrayList();
	    else
	    	historyItems.clear();
	    this.messageHandler.sendEmptyMessage(6);
	    this.messageHandler.sendEmptyMessage(3);
	    
	    new HistoryInitialLoadThread(this).start();
	}
	
	/**
	 * Resets the text to the please-wait string each time, then shows both the progress bar and
	 * the text.
	 */
	static void showLoading(MyBrasaNixDownloadHistoryActivity activity) {
		activity.loadingText.setText(R.string.pls_wait);
		activity.loadingProgress.setVisibility(View.VISIBLE);
		activity.loadingText.setVisibility(View.VISIBLE);
	}
	
	/**
	 * After this runs historyAdapter stays non-null, because nothing in this class sets it back to
	 * null.
	 */
	static void createAdapter(MyBrasaNixDownloadHistoryActivity activity) {
		activity.historyAdapter = new AppListAdapter(activity, activity.historyItems, activity, activity.messageHandler);
		activity.historyListView.setAdapter(activity.historyAdapter);
	}
	
	/**
	 * Hands the current list to the adapter again, then sends both the invalidated and the changed
	 * notifications so the list view rebuilds from the current items.
	 */
	static void updateAdapter(MyBrasaNixDownloadHistoryActivity activity) {
		activity.historyAdapter.setAppList(activity.historyItems);
		activity.historyAdapter.notifyDataSetInvalidated();
		activity.historyAdapter.notifyDataSetChanged();
	}
	
	// Message 4 is sent while no adapter exists yet, message 5 once it does.
	static void notifyListLoaded(MyBrasaNixDownloadHistoryActivity activity) {
		if (activity.historyAdapter == null)
			activity.messageHandler.sendEmptyMessage(4);
		else
			activity.messageHandler.sendEmptyMessage(5);
	}
	
	/**
	 * i and j go straight to HistoryPageLoadThread; the boolean flag is ignored.
	 */
	@Override
	public final void onStateChanged(int i, int j, boolean flag) {
		
		new HistoryPageLoadThread(this, i, j).start();
	}
	

	@Override
	public final Handler getUiHandler() {
		return this.messageHandler;
	}
	
    @Override
	public final void refresh() {}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		super.setContentView(R.layout.my_brasanix_download_history_list);
		
	    this.loadingText = (TextView) findViewById(R.id.plsWait);
	    this.loadingProgress = (ProgressBar) findViewById(R.id.myBrasaNixProgressBar);
	    this.softTab = (TextView) findViewById(R.id.softItemText);
	    this.gameTab = (TextView) findViewById(R.id.gameItemText);
	    this.novelTab = (TextView) findViewById(R.id.novelItemText);
	    this.leftCursorButton = (Button) findViewById(R.id.subMenuLeftCursorButton);
	    this.middleCursorButton = (Button) findViewById(R.id.subMenuMiddleCursorButton);
	    this.rightCursorButton = (Button) findViewById(R.id.subMenuRightCursorButton);
	    // Every view must be looked up before listeners are attached and before
	    // reloadHistory queues messages that act on them.
	    this.historyListView = ((ListView) findViewById(R.id.downloadHistoryListView));
	    
	    this.historyListView.setOnItemClickListener(new ItemClickDelegate());
	    initViews(200);
	    // Tab code 103 identifies this screen to MyBrasaNixTabs; the private messages screen
	    // passes 101 and the settings screen 102.
	    new MyBrasaNixTabs().bind(this, this.messageHandler, 103);
	    this.middleCursorButton.setVisibility(View.VISIBLE);
	    this.softTab.setOnClickListener(new HistoryFirstTabClickListener(this));
	    
	    // Only the game tab gets the highlight colour at start; the other two tabs keep their
	    // layout colour.
	    this.gameTab.setTextColor(getResources().getColor(R.color.main_menu_touch));
	    this.gameTab.setOnClickListener(new HistoryTabClickListener(this));
	    this.novelTab.setOnClickListener(new HistoryThirdTabClickListener(this));

	    // Loading starts last, after every view and listener is in place.
	    reloadHistory();
	}

}
