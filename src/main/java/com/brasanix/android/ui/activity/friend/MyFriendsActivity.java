/*
 * Shows the user's own lists (codes 100, 101 and 103) and user search (102) in one list view,
 * along with an animated search bar and two navigation buttons. loadFriends fetches one page for a
 * code. Except for search and unknown codes, it also stores the page in FriendListCache with a
 * timestamp. MyFriendsRefreshThread runs it off the UI thread through onStateChanged. The static
 * helpers change the views and adapter of a given activity, and onListLoaded decides which handler
 * messages follow a load. onCreate binds views and listeners but starts no load itself.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.AdapterView.OnItemLongClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.db.UserDbHelper;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.activity.friend.adapter.UserListAdapter;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.state.FriendListCache;
import com.brasanix.android.ui.animation.BackInterpolator;
import com.brasanix.android.ui.animation.EaseMode;
import com.brasanix.android.ui.widget.menu.FriendsTabController;
import com.brasanix.android.ui.widget.menu.SuggestView;
import com.brasanix.android.util.DateUtil;
import com.brasanix.android.util.DeviceInfo;

import java.util.List;

public class MyFriendsActivity extends BaseUserActivity implements
        StateChangeListener {
    TextView searchBox;
    RelativeLayout searchBar;
    ImageButton searchButton;
    ImageButton searchButtonFake;
    ImageView searchBarBody;
    ImageView searchBarFillSpace;
    Button searchFriendsBtn;
    Button inviteFriendsBtn;
    /**
     * Code of the list being shown, from the same set loadFriends accepts; onListLoaded checks it
     * for 102 and 103.
     */
    int listType = 100;
    UserListAdapter adapter;
    ListView listView;
    /**
     * Chooses the search field: true sends the keyword as nameQry with type 1, and false sends it
     * as realNameQry with type 2.
     */
    boolean searchMode = false;
    /**
     * Query text used only for code 102.
     */
    String searchKeyword = "";
    /**
     * While true, slideOutSearchBar starts no animation.
     */
    boolean slidingOut = false;
    Handler handler = new MyFriendsHandler(this);

    /**
     * Passed to the tab controller in onCreate, together with listType and the handler.
     */
    StateChangeListener listener = new FirstPageLoadCallback(this);

    /**
     * Hide search bar fill space.
     *
     */
    final void hideSearchBarFillSpace() {
        searchBarFillSpace.setVisibility(View.INVISIBLE);
    }

    /**
     * Hide search button.
     *
     */
    final void hideSearchButton() {
        searchButton.setVisibility(View.INVISIBLE);
    }

    static TopicDetail buildUser(int listType, int listIndex, String record) {
        // UserDbHelper parses the record; the list code goes into the page field and the list
        // index into the mode field.
        TopicDetail user = UserDbHelper.createFriend(record);
        user.setPage(listType);
        user.setMode(listIndex);
        return user;
    }

    static void setupAdapter(MyFriendsActivity activity) {
        // The adapter gets this activity twice, along with userList and the handler.
        activity.adapter = new UserListAdapter(activity, activity.userList, activity, activity.handler);
        activity.listView.setAdapter(activity.adapter);
    }

    // Message 1 builds the adapter, message 2 refreshes it; search and count
    // lists show their navigation only when requested, other lists always.
    static void onListLoaded(MyFriendsActivity activity, boolean showNavigation) {
        if (activity.adapter == null) {
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
        // Example: for listType 100 the messages are 1 or 2, then 8; for listType 102 with
        // showNavigation false, only 1 or 2 is sent.
        if (activity.listType != 102 && activity.listType != 103) {
            activity.handler.sendEmptyMessage(8);
        } else if (showNavigation) {
            activity.handler.sendEmptyMessage(7);
            activity.handler.sendEmptyMessage(6);
        }
    }

    static void refreshAdapter(MyFriendsActivity activity) {
        // setItems runs first, so both notifications report the current userList.
        activity.adapter.setItems(activity.userList);
        activity.adapter.notifyDataSetInvalidated();
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Hides only the progress views; the navigation buttons stay hidden until showNavButtons runs.
     */
    static void hideProgress(MyFriendsActivity activity) {
        activity.progressBar.setVisibility(View.INVISIBLE);
        activity.waitText.setVisibility(View.INVISIBLE);
    }

    static void showProgress(MyFriendsActivity activity) {
        // The wait text is reset to the default string each time, and both navigation buttons are
        // hidden while loading.
        activity.waitText.setText(R.string.pls_wait);
        activity.progressBar.setVisibility(View.VISIBLE);
        activity.waitText.setVisibility(View.VISIBLE);
        activity.searchFriendsBtn.setVisibility(View.INVISIBLE);
        activity.inviteFriendsBtn.setVisibility(View.INVISIBLE);
    }

    static void slideInSearchBar(MyFriendsActivity activity) {
        // Hides the search button, then slides the bar in from the left over 1000 ms with a back
        // ease-out. fillAfter is false, so the bar returns to its laid-out position when the
        // animation ends.
        activity.hideSearchButton();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
        animation.setInterpolator(new BackInterpolator(EaseMode.OUT));
        animation.setDuration(1000L);
        animation.setFillAfter(false);
        // MyFriendsEntranceAnimListener receives this animation's events; slideInSearchBarAgain
        // differs only in using HeaderAnimStartListener.
        animation.setAnimationListener(new MyFriendsEntranceAnimListener(activity));
        activity.searchBar.startAnimation(animation);
    }

    static void showSearchBar(MyFriendsActivity activity) {
        activity.searchBar.setVisibility(View.VISIBLE);
        activity.searchBarBody.setVisibility(View.VISIBLE);
        activity.searchBox.setVisibility(View.VISIBLE);
        activity.searchButton.setVisibility(View.VISIBLE);
        activity.searchButtonFake.setVisibility(View.VISIBLE);
        // The bar gets a MoreMenuClickListener created with false, while onCreate gives the search
        // button one created with true.
        activity.searchBar.setOnClickListener(new MoreMenuClickListener(activity, false));
    }

    static void hideSearchBar(MyFriendsActivity activity) {
        activity.searchBar.setVisibility(View.INVISIBLE);
        activity.searchBarBody.setVisibility(View.INVISIBLE);
        activity.searchBox.setVisibility(View.INVISIBLE);
        activity.searchButton.setVisibility(View.INVISIBLE);
        activity.searchButtonFake.setVisibility(View.INVISIBLE);
        // Unlike hideSearchBox, this also hides the search button and both navigation buttons.
        activity.searchFriendsBtn.setVisibility(View.INVISIBLE);
        activity.inviteFriendsBtn.setVisibility(View.INVISIBLE);
    }

    static void slideInSearchBarAgain(MyFriendsActivity activity) {
        activity.hideSearchButton();
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.slide_in_left);
        animation.setInterpolator(new BackInterpolator(EaseMode.OUT));
        animation.setDuration(1000L);
        animation.setFillAfter(false);
        animation.setAnimationListener(new HeaderAnimStartListener(activity));
        activity.searchBar.startAnimation(animation);
    }

    // Slides the search bar to the right edge, leaving 85 px visible.
    static void slideOutSearchBar(MyFriendsActivity activity) {
        if (!activity.slidingOut) {
            // The fill space is hidden before the slide starts.
            activity.hideSearchBarFillSpace();
            int screenWidth = DeviceInfo.getScreenWidth(activity);
            // Example: on a 480 px wide screen the bar moves 395 px to the right.
            Animation animation = new TranslateAnimation(0.0F, screenWidth - 85, 0.0F, 0.0F);
            animation.setInterpolator(new BackInterpolator(EaseMode.OUT));
            animation.setFillAfter(false);
            animation.setDuration(1000L);
            animation.setAnimationListener(new BusyToggleAnimListener(activity));
            activity.searchBar.startAnimation(animation);
        }
    }

    static void showNavButtons(MyFriendsActivity activity) {
        activity.searchFriendsBtn.setVisibility(View.VISIBLE);
        activity.inviteFriendsBtn.setVisibility(View.VISIBLE);
    }

    static void hideNavButtons(MyFriendsActivity activity) {
        activity.searchFriendsBtn.setVisibility(View.INVISIBLE);
        activity.inviteFriendsBtn.setVisibility(View.INVISIBLE);
    }

    static void showSearchBox(MyFriendsActivity activity) {
        // Same as showSearchBar, except that the real search button keeps its current visibility.
        activity.searchBox.setVisibility(View.VISIBLE);
        activity.searchBar.setVisibility(View.VISIBLE);
        activity.searchButtonFake.setVisibility(View.VISIBLE);
        activity.searchBarBody.setVisibility(View.VISIBLE);
        activity.searchBar.setOnClickListener(new MoreMenuClickListener(activity, false));
    }

    static void showFillSpace(MyFriendsActivity activity) {
        activity.searchBarFillSpace.setVisibility(View.VISIBLE);
    }

    static void hideSearchBox(MyFriendsActivity activity) {
        activity.searchBox.setVisibility(View.INVISIBLE);
        activity.searchBar.setVisibility(View.INVISIBLE);
        activity.searchButtonFake.setVisibility(View.INVISIBLE);
        activity.searchBarBody.setVisibility(View.INVISIBLE);
    }

    static void showSearchButton(MyFriendsActivity activity) {
        activity.searchButton.setVisibility(View.VISIBLE);
    }

    public final List loadFriends(int criteria, int startPage,
                                  int pageSize) {
        // A new service is created on each call; its user id is the first argument of every query
        // below.
        final ApiService service = new ApiServiceImpl(this);
        int snsId = service.getUserId();
        List users;

        // Codes 100, 101 and 103 each cache the page and stamp a key with DateUtil.currentTime():
        // 100 uses addToTertiary and secondKey, 101 uses addToPrimary and firstKey, and 103 uses
        // addToSecondary and thirdKey.
        if (criteria == 100) {
            users = service.fetchMyFriends(this, snsId, startPage,
                    pageSize);
            FriendListCache.addToTertiary(users);
            FriendListCache.secondKey = DateUtil.currentTime();
        } else if (criteria == 101) {
            users = service.getMyFans(snsId, startPage, pageSize);
            FriendListCache.addToPrimary(users);
            FriendListCache.firstKey = DateUtil.currentTime();
        } else if (criteria == 102) {
            //search functionality.

            String nameQry;
            String realNameQry;
            int searchType;

            // Example: with searchMode false and keyword "li", the query is nameQry "",
            // realNameQry "li" and searchType 2.
            if (!searchMode) {
                nameQry = "";
                realNameQry = searchKeyword;
                searchType = 2;
            } else {
                nameQry = searchKeyword;
                realNameQry = "";
                searchType = 1;
            }

            users = service.searchUsers(snsId, nameQry,
                    realNameQry, searchType, startPage, pageSize);
        } else if (criteria == 103) {
            users = service.browseUsers(snsId, startPage, pageSize);
            FriendListCache.addToSecondary(users);
            FriendListCache.thirdKey = DateUtil.currentTime();
        } else {
            // Any other code fetches fans the same way as 101 but caches nothing.
            users = service.getMyFans(snsId, startPage,
                    pageSize);
        }

        return users;
    }

    @Override
    public final void onStateChanged(int type, int page, boolean isSearchMode) {
        // isSearchMode is ignored; only type and page reach the thread.
        final Thread thread = new MyFriendsRefreshThread(this, type, page);
        thread.start();
    }

    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {
    }

    public final void setListType(final int type) {
        // Only updates the field; the tab controller was given the value once, in onCreate.
        listType = type;
    }

    @Override
    public boolean onContextItemSelected(final MenuItem item) {
        return handleContextItem(item, handler);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_list_bundled);
        initViews(200);
        listView = (ListView) findViewById(R.id.userBundledListView);
        waitText = (TextView) findViewById(R.id.plsWait);
        searchBox = (TextView) findViewById(R.id.searchTextBox);
        progressBar = (ProgressBar) findViewById(R.id.userProgressBar);

        searchBar = (RelativeLayout) findViewById(R.id.searchBar);
        searchButton = (ImageButton) findViewById(R.id.searchImageBtn);
        searchButtonFake = (ImageButton) findViewById(R.id.searchImageBtnFake);
        searchBarBody = (ImageView) findViewById(R.id.searchBarBody);
        searchBarFillSpace = (ImageView) findViewById(R.id.searchBarFillSpace);
        searchFriendsBtn = (Button) findViewById(R.id.searchFriendsNavBtn);
        inviteFriendsBtn = (Button) findViewById(R.id.inviteFriendsNavBtn);

        final FriendsTabController ctrlr = new FriendsTabController();
        // The tabs receive listType as it is at this point: 100, unless setListType ran before
        // onCreate.
        ctrlr.setupTabs(this, listener, listType, handler);

        final OnItemClickListener itemClickDelegate = new ItemClickDelegate();
        listView.setOnItemClickListener(itemClickDelegate);

        final OnItemLongClickListener longClickListener = new MyFriendsLongClickListener(this);
        listView.setOnItemLongClickListener(longClickListener);

        final BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);
        // The hint is shown only while the "ulLongClick" preference is enabled, and SuggestView is
        // given the same key.
        if (dbManager.isPreferenceEnabled("ulLongClick")) {
            final SuggestView sug = new SuggestView(this,
                    "长按您想要了解的摩友，可以跟他聊天互动哦！不妨来尝试一下吧。",
                    "ulLongClick", mainFrame);
            sug.show();
        }

        // The navigation buttons get their click listeners here; their visibility is controlled by
        // showNavButtons and hideNavButtons.
        searchFriendsBtn.setOnClickListener(new MyFriendsClickListener(this));

        inviteFriendsBtn.setOnClickListener(new ShareInviteClickListener(this));

        searchButton.setOnClickListener(new MoreMenuClickListener(this, true));
    }
}
