/*
 * Shows a list of users loaded on background threads, with UI changes routed through a handler.
 * onCreate reads the friend type, id and title from the intent extras, clears userList, sends
 * message 4 and starts the initial load thread; later pages come through onStateChanged. The
 * static helpers act on a given activity's views and adapter, and sendLoadedMessage chooses
 * between building the adapter and refreshing it.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.activity.friend.adapter.UserListAdapter;
import com.brasanix.android.ui.widget.menu.TipView;

import java.util.ArrayList;
import java.util.List;

/**
 * Show generic friend list in a ListView.
 *
 */
public class GenericFriendListActivity extends BaseUserActivity
        implements StateChangeListener {

    /**
     * Null until setupAdapter runs; sendLoadedMessage relies on that to choose message 1 or 2.
     */
    UserListAdapter adapter;
    ListView listView;
    /**
     * Stays 0 when the intent has no extras, in which case loadFriends returns null.
     */
    private int friendType;
    Handler handler = new GenericFriendListHandler(this);
    private int friendId;

    static void setupAdapter(GenericFriendListActivity activity) {
        // The activity is passed twice, along with userList and the shared handler.
        activity.adapter = new UserListAdapter(activity, activity.userList, activity, activity.handler);
        activity.listView.setAdapter(activity.adapter);
    }

    static void refreshAdapter(GenericFriendListActivity activity) {
        // setItems runs first, so both notifications report the current userList.
        activity.adapter.setItems(activity.userList);
        activity.adapter.notifyDataSetInvalidated();
        activity.adapter.notifyDataSetChanged();
    }

    static void hideProgress(GenericFriendListActivity activity) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.waitText.setVisibility(View.INVISIBLE);
    }

    static void showProgress(GenericFriendListActivity activity) {
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.waitText.setVisibility(View.VISIBLE);
    }

    static void showEmptyHint(GenericFriendListActivity activity) {
        new TipView(activity, "用户列表为空……",
                activity.mainFrame, activity.handler).show();
    }

    // Message 1 builds the adapter, message 2 refreshes the existing one.
    static void sendLoadedMessage(GenericFriendListActivity activity) {
        if (activity.adapter == null) {
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }

    /**
     * Only friend type 1 is loaded; any other type yields null.
     */
    public final List loadFriends(int startPage, int numberOfThreads) {
        final ApiService service = new ApiServiceImpl(this);
        // The user id from the service is passed as the first argument of the query.
        int snsId = service.getUserId();
        List users = null;

        if (1 == friendType) {
            // friendId comes from the "id" extra and defaults to 0 when that extra is absent.
            users = service.getAppDownloadUsers(snsId, friendId, startPage, numberOfThreads);
        }

        return users;
    }

    @Override
    public final void onStateChanged(int criteria, int startPage, boolean f) {
        // The third argument is not used; only criteria and startPage reach the thread.
        final Thread thread = new GenericFriendMoreLoadThread(this, criteria, startPage);
        thread.start();
    }

    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        return handleContextItem(item, handler);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_generic_list);
        initViews(200);

        listView = (ListView) findViewById(R.id.userGenericListView);
        waitText = (TextView) findViewById(R.id.plsWait);
        progressBar = (ProgressBar) findViewById(R.id.userProgressBar);
        // Without extras, friendType, friendId and the title all keep their defaults.
        if (getIntent().getExtras() != null) {
            friendType = getIntent().getExtras().getInt(
                    "KEY_FRIEND_TYPE");
            friendId = getIntent().getExtras().getInt("id", 0);
            String panelTitle = getIntent().getExtras().getString("panelTitle");

            if(panelTitle != null) {
                setTitle(panelTitle);
            }
        }

        final OnItemClickListener itemClickDelegate = new ItemClickDelegate();
        listView.setOnItemClickListener(itemClickDelegate);

        final OnItemLongClickListener longClickListener = new FriendItemLongClickListener(this);
        listView.setOnItemLongClickListener(longClickListener);

        // An existing list is cleared rather than replaced, so the load starts from an empty list
        // either way.
        if (userList == null) {
            userList = new ArrayList();
        } else {
            userList.clear();
        }

        // Queued before the thread starts, so it is handled ahead of any message the load thread
        // sends.
        handler.sendEmptyMessage(4);
        final Thread thread = new GenericFriendInitLoadThread(this);
        thread.start();
    }
}
