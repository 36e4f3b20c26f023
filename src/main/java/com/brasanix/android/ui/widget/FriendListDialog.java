/*
 * Shows the user's friends in a list dialog. Fetching runs on worker threads, and every view
 * change is posted through the Handler given at construction. FirstFriendsLoadThread and
 * FriendLoadThread replace the friends field and then call refreshList, which hands the new list
 * to the adapter on the handler's thread. The dialog is passed to UserListAdapter as its
 * StateChangeListener. onCreate must have run before any task is posted, because the tasks touch
 * the views it looks up.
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
import com.brasanix.android.ui.widget.actions.UserListAdapter;

import java.util.List;

/**
 * Lists the current user's friends. Page 1 of 10 loads on a thread that onCreate starts, and later
 * pages load through onStateChanged on a new thread.
 */
public final class FriendListDialog extends Dialog implements StateChangeListener {

	/**
	 * Handler of the thread that owns the views; every view change from the worker threads goes
	 * through it.
	 */
	Handler handler;
	Activity activity;
	
	private TextView closeButton;
	ListView friendList;
	TextView loadingTip;
	ProgressBar progressBar;
	UserListAdapter friendAdapter;
	/**
	 * Current friends; worker threads swap in a new list instead of editing this one, and
	 * RefreshFriendsTask passes it to the adapter.
	 */
	List friends;
	private RelativeLayout dialogBox;
	
	public FriendListDialog(Activity a, Handler h) {
		super(a);
		handler = h;
		activity = a;
	}
	
	/**
	 * Order matters: the loading views are hidden before the adapter is created or updated, and
	 * both steps run on the handler's thread.
	 */
	void refreshList() {
		handler.post(new HideLoadingTask(this));
		handler.post(new RefreshFriendsTask(this));
	}
	
	void showLoading() {
		handler.post(new ShowLoadingTask(this));
	}
	
	@Override
	public void onStateChanged(int pageIndex, int pageSize, boolean isRefresh) {
		// Each call starts its own thread, and FriendLoadThread locks on a shared static object,
		// so pages load one at a time.
		new FriendLoadThread(this, pageIndex, pageSize, isRefresh).start();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_user_friends);
		setTitle(R.string.my_friends);
		
		closeButton = (TextView) findViewById(R.id.close);
		friendList = (ListView) findViewById(R.id.userListView);
		loadingTip = (TextView) findViewById(R.id.plsWait);
		progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
		dialogBox = (RelativeLayout) findViewById(R.id.friendDialogBox);
		
		dialogBox.setBackgroundResource(BaseActivity.getTimeBackground());
		friendList.setOnScrollListener(new FriendScrollListener(this));
		closeButton.setOnClickListener(new CloseFriendDialogListener(this));
		
		// The first page is fetched off the UI thread, which posts refreshList when it has it.
		showLoading();
		new FirstFriendsLoadThread(this).start();
	}

}
