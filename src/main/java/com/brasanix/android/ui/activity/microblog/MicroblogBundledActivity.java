/*
 * Lists statuses for one type code and applies results on the UI thread through a BundledHandler.
 * Background threads call loadStatuses, store the list in statuses and call notifyStatusesLoaded.
 * onStateChanged starts a BundledLoadThread with whatever column, sort and cache values it
 * receives. A long press goes to BundledItemLongClickListener, and onContextItemSelected acts on
 * the entry at selectedPosition.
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
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.service.ContentService;
import com.brasanix.android.heartbeat.SnsApiClient;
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
import com.brasanix.android.ui.widget.menu.MicroblogMenu;
import com.brasanix.android.ui.widget.menu.SuggestView;

import java.util.List;

/*
 * Shows a list of statuses of the type given by the STATUS_TYPE extra.
 */
public class MicroblogBundledActivity extends MicroblogBaseActivity implements
        StateChangeListener {

    ListView listView;
    /**
     * Replaced as a whole by the load thread. The adapter and the context menu both read it, so it
     * must be set before message 1 or 2 is handled.
     */
    List<UserProfile> statuses;
    /**
     * Null until the first result arrives. clearAdapter resets it so that the next result builds a
     * new adapter instead of refreshing the old one.
     */
    MicroblogListAdapter adapter;
    /**
     * Index into statuses that onContextItemSelected reads. It must be inside the list's bounds
     * when a menu item is chosen.
     */
    int selectedPosition = 0;

    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {

    }

    /**
     * Starts at 4, which loadStatuses maps to friend statuses. onCreate may overwrite it from the
     * extras.
     */
    Integer statusType = 4;

    /**
     * Receives numbered messages: 1 and 2 from notifyStatusesLoaded, and 3 from the load thread.
     * What each message does lives in BundledHandler.
     */
    Handler handler = new BundledHandler(this);

    // Message 1 builds the adapter, message 2 refreshes the existing one
    void notifyStatusesLoaded() {
        if (adapter == null) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    void createAdapter() {
        adapter = new MicroblogListAdapter(this, statuses, this, handler);
        listView.setAdapter(adapter);
    }

    /**
     * Hands the new list to the adapter, then signals both invalidated and changed so the list
     * view redraws from the new data.
     */
    void updateAdapter() {
        adapter.setData(statuses);
        adapter.notifyDataSetInvalidated();
        adapter.notifyDataSetChanged();
    }

    void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
        loadingText.setVisibility(View.INVISIBLE);
    }

    void showProgress() {
        loadingText.setText(R.string.pls_wait);
        progressBar.setVisibility(View.VISIBLE);
        loadingText.setVisibility(View.VISIBLE);
    }

    /**
     * With the adapter dropped, the next notifyStatusesLoaded sends message 1, so a fresh adapter
     * is built over the new list.
     */
    void clearAdapter() {
        adapter = null;
    }

    /**
     * Every branch makes one SnsApiClient call for the current user's id. Type 1 gives public
     * statuses, 2 public events, 3 friend events, 4 friend statuses, and 6 replies to the user.
     * Type 5 gives the user's own statuses, with uid passed as both ids and a trailing true. Any
     * other value falls back to friend statuses. For example, statusType 3, page 2, size 10 calls
     * getFriendEvents for page 2 with ten items.
     */
    public final List loadStatuses(int statusType, int page, int pageSize,
            boolean cacheFirst) {
        ContentService snsApi = new SnsApiClient(this);
        int uid = new ApiServiceImpl(this).getUserId();
        if (statusType == 1) {
            return snsApi.getPublicStatuses(this, uid, page, pageSize, cacheFirst);
        } else if (statusType == 2) {
            return snsApi.getPublicEvents(this, uid, page, pageSize, cacheFirst);
        } else if (statusType == 3) {
            return snsApi.getFriendEvents(this, uid, page, pageSize, cacheFirst);
        } else if (statusType == 4) {
            return snsApi.getFriendStatuses(this, uid, page, pageSize, cacheFirst);
        } else if (statusType == 5) {
            return snsApi.getUserStatuses(this, uid, uid, page, pageSize,
                    cacheFirst, true);
        } else if (statusType == 6) {
            return snsApi.getRepliesToMe(this, uid, page, pageSize,
                    cacheFirst);
        } else {
            // default
            return snsApi.getFriendStatuses(this, uid, page, pageSize, cacheFirst);
        }
    }

    private StateChangeListener stateListener = new BundledLoadCallback(this);

    @Override
    public final void onStateChanged(int columnIndex, int reverseSort,
            boolean cacheFirst) {

        new BundledLoadThread(this, columnIndex, reverseSort, cacheFirst)
                .start();
    }

    public final void setStatusType(Integer statusType) {
        this.statusType = statusType;
    }

    @Override
    public boolean onContextItemSelected(MenuItem menuItem) {
        UserProfile status = statuses.get(selectedPosition);

        switch (menuItem.getItemId()) {
            case 101: {
                // The callback and the dialog refer to each other, so the dialog is attached
                // through setDialog once both exist. popupDialog is an inherited field.
                UserActionCallback callback = new UserActionCallback(
                        MicroblogBundledActivity.this, status.getLevel(),
                        status.getAmount(), handler);
                popupDialog = new WordsDialog(MicroblogBundledActivity.this,
                        "对" + status.getEmail() + "回复：", callback,
                        R.string.dialog_hint_status_follow);
                callback.setDialog(popupDialog);
                popupDialog.show();
                break;
            }
            case 102: {
                new ForwardRequest(MicroblogBundledActivity.this,
                        status.getLevel(), handler).execute();
                break;
            }
            case 103: {
                new SmsShareCallback(MicroblogBundledActivity.this)
                        .onMessage(status.getNickname());
                break;

            }

            case 104: {
                ApiService apiService = new ApiServiceImpl(
                        MicroblogBundledActivity.this);
                int mUserId = apiService.getUserId();
                new FavoriteRequest(mUserId, status.getLevel(), handler,
                        MicroblogBundledActivity.this).execute();
                break;

            }

            case 105: {
                new ItemActionDispatcher().handle(
                        MicroblogBundledActivity.this, status.getTypeId(),
                        105, status.getBannerUrl());
                break;
            }
            case 106: {
                new ItemActionDispatcher().handle(MicroblogBundledActivity.this,
                        status.getPosition(), status.getExtraFlags(),
                        status.getBannerUrl());
                break;

            }
            case 107: {
                new ItemActionDispatcher().handle(MicroblogBundledActivity.this,
                        status.getWidth(), status.getExtraFlags(),
                        status.getBannerUrl());
                break;
            }
            case 108: {
                // Uses amount unless it is -1, in which case level is used. For example, amount 7
                // with level 3 gives 7, and amount -1 with level 3 gives 3.
                int itemId = status.getAmount() == -1 ? status.getLevel()
                        : status.getAmount();
                new ItemActionDispatcher().handle(MicroblogBundledActivity.this,
                        itemId, 108,
                        status.getBannerUrl());
                break;
            }

            case 109: {
                new ItemActionDispatcher().handle(MicroblogBundledActivity.this,
                        status.getScore(), 109,
                        status.getBannerUrl());
                break;
            }

            case 110: {
                new ItemActionDispatcher().handle(MicroblogBundledActivity.this,
                        status.getScore(), 110,
                        status.getBannerUrl());
                break;
            }

            case 111: {
                new ItemActionDispatcher().handle(MicroblogBundledActivity.this,
                        status.getWidth(), status.getExtraFlags(),
                        status.getBannerUrl());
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
        setContentView(R.layout.microblog_bundled);
        initViews(55);

        // With no extras the type is 4. With extras but no STATUS_TYPE key, the field keeps its
        // initial value. Otherwise the extra must hold an Integer, or the cast throws.
        if (getIntent().getExtras() == null)
            statusType = 4;
        else if (getIntent().getExtras().get("STATUS_TYPE") != null)
            statusType = (Integer) getIntent().getExtras().get("STATUS_TYPE");

        listView = (ListView) findViewById(R.id.microblogBundledListView);
        loadingText = (TextView) findViewById(R.id.plsWait);
        progressBar = (ProgressBar) findViewById(R.id.microblogProgressBar);

        new MicroblogMenu().bind(this, stateListener, statusType, handler);
        listView.setOnItemClickListener(new ItemClickDelegate());
        listView.setOnItemLongClickListener(new BundledItemLongClickListener(
                this));
        
        // The suggestion view is shown only while the slLongClick preference is enabled in the
        // database.
        BrasanixDbManager db = BrasanixDbManager.getInstance(this);
        if(db.isPreferenceEnabled("slLongClick")) {
            SuggestView showSl = new SuggestView(this,"长按您想要阅读的内容，可以回复、分享、收藏，并且摩友们进行互动哦！不妨来尝试一下吧。","slLongClick",mainFrame);
            showSl.show();
        }
    }

}
