/*
 * Lists the replies to one status whose id arrives in the id extra, applying results on the UI
 * thread through a ReplyThreadHandler. onCreate prepares an empty list, sends message 4 and starts
 * a LoadRepliesThread. onStateChanged starts a LoadMoreRepliesThread. Loaded lists go into
 * statuses, and notifyStatusesLoaded chooses between building and refreshing the adapter. Long
 * presses go to ReplyItemLongClickListener, and context-menu choices act on the entry at
 * selectedPosition.
 */
package com.brasanix.android.ui.activity.microblog;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.action.FavoriteRequest;
import com.brasanix.android.ui.action.ForwardRequest;
import com.brasanix.android.ui.action.SmsShareCallback;
import com.brasanix.android.ui.action.UserActionCallback;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.android.ui.widget.menu.TipView;

import java.util.ArrayList;
import java.util.List;

public class MicroblogReplyThreadActivity extends MicroblogBaseActivity
        implements StateChangeListener {

    ListView listView;
    /**
     * Separate from the inherited loadingText and progressBar; showProgress and hideProgress
     * change only these two.
     */
    TextView loadingText2;
    List<UserProfile> statuses;
    /**
     * Null until the first result; after that, message 2 refreshes it in place.
     */
    MicroblogListAdapter adapter;
    ProgressBar progressBar2;

    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {
    }

    /**
     * statusId comes from the id extra. A userId that is not positive is replaced by the id from
     * ApiServiceImpl.
     */
    int userId, statusId;
    /**
     * Index into statuses for the context menu. It must be within the list's bounds when a menu
     * item is chosen.
     */
    int selectedPosition = 0;

    @Override
    public final void onStateChanged(int columnIndex, int reverseSort,
            boolean cacheFirst) {
        // The cacheFirst argument is not passed to the thread; only the column and sort values
        // are.
        new LoadMoreRepliesThread(this, columnIndex, reverseSort).start();
    }

    /**
     * Receives this class's numbered messages: 4 from onCreate, and 1 or 2 from
     * notifyStatusesLoaded.
     */
    Handler handler = new ReplyThreadHandler(this);

    void createAdapter() {
        adapter = new MicroblogListAdapter(this, statuses, this, handler);
        listView.setAdapter(adapter);
    }

    /**
     * Swaps in the new list, then signals invalidated and changed so the rows redraw.
     */
    void updateAdapter() {
        adapter.setData(statuses);
        adapter.notifyDataSetInvalidated();
        adapter.notifyDataSetChanged();
    }

    void hideProgress() {
        progressBar2.setVisibility(View.INVISIBLE);
        loadingText2.setVisibility(View.INVISIBLE);
    }

    void showProgress() {
        progressBar2.setVisibility(View.VISIBLE);
        loadingText2.setVisibility(View.VISIBLE);
    }

    /**
     * Builds and shows a new TipView over mainFrame each time it is called.
     */
    void showEmptyTip() {
        new TipView(this, "回复列表为空……", mainFrame, handler).show();
    }

    // Message 1 builds the adapter, message 2 refreshes the existing one
    void notifyStatusesLoaded() {
        if (adapter == null) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {

        UserProfile status = statuses.get(selectedPosition);

        switch (menuItem.getItemId()) {
            case 101: {
                UserActionCallback callback = new UserActionCallback(
                        MicroblogReplyThreadActivity.this, status.getLevel(),
                        status.getAmount(), handler);
                popupDialog = new WordsDialog(MicroblogReplyThreadActivity.this,
                        "对" + status.getEmail() + "回复：", callback,
                        R.string.dialog_hint_status_follow);
                callback.setDialog(popupDialog);
                popupDialog.show();
                break;
            }
            case 102: {
                new ForwardRequest(MicroblogReplyThreadActivity.this,
                        status.getLevel(), handler).execute();
                break;
            }
            case 103: {
                new SmsShareCallback(MicroblogReplyThreadActivity.this)
                        .onMessage(status.getNickname());
                break;

            }

            case 104: {
                ApiService apiService = new ApiServiceImpl(
                        MicroblogReplyThreadActivity.this);
                int mUserId = apiService.getUserId();
                new FavoriteRequest(mUserId, status.getLevel(), handler,
                        MicroblogReplyThreadActivity.this).execute();
                break;

            }

            case 105: {
                new ItemActionDispatcher().handle(
                        MicroblogReplyThreadActivity.this, status.getTypeId(),
                        105, status.getBannerUrl());
                break;
            }
            case 108: {
                // For example, amount -1 with level 5 gives 5, while amount 9 gives 9.
                int itemId = status.getAmount() == -1 ? status.getLevel()
                        : status.getAmount();
                new ItemActionDispatcher().handle(
                        MicroblogReplyThreadActivity.this, itemId,
                        108, status.getBannerUrl());
                break;
            }

            case 109: {
                new ItemActionDispatcher().handle(
                        MicroblogReplyThreadActivity.this, status.getScore(),
                        109, status.getBannerUrl());
                break;
            }

            case 110: {
                new ItemActionDispatcher().handle(
                        MicroblogReplyThreadActivity.this, status.getScore(),
                        110, status.getBannerUrl());
                break;
            }

            case 112:
                break;

            default:
                return super.onContextItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.microblog_reply_list);
        initViews(55);

        // Views, listeners and the first load are set up only when the intent has extras; without
        // them, listView stays unassigned.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().get("id") != null)
                statusId = getIntent().getExtras().getInt("id");

            if (userId <= 0)
                userId = new ApiServiceImpl(this).getUserId();

            listView = (ListView) findViewById(R.id.microblogReplyListView);
            loadingText2 = (TextView) findViewById(R.id.plsWait);
            progressBar2 = (ProgressBar) findViewById(R.id.microblogProgressBar);

            listView.setOnItemClickListener(new ItemClickDelegate());
            listView.setOnItemLongClickListener(new ReplyItemLongClickListener(this));

            // A new activity always takes the new-list branch, since the field starts null.
            if (statuses == null)
                statuses = new ArrayList<UserProfile>();
            else
                statuses.clear();

            // Message 4 is queued before the loader starts, so the handler sees it ahead of any
            // message the loader sends later.
            handler.sendEmptyMessage(4);
            new LoadRepliesThread(this).start();
        }
    }

}
