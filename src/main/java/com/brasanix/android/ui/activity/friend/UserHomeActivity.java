/*
 * Shows one user's profile header above a list whose content depends on pageType: follow or fans
 * lists (2, 3) fetched through ApiService, or statuses and events (4, 5) fetched through
 * ContentService. onCreate binds every view, reads pageType and the target user from the intent
 * extras, then fires the info bar's click listener to begin loading. Loading runs on
 * LoadUserInfoThread and LoadMoreThread, while UI work is requested by posting numbered messages
 * to handler. userInfo, the two data lists and the two adapters are shared state, and userInfo
 * must be loaded before any list fetch, bindUserInfo or enableFollowButton runs.
 */
package com.brasanix.android.ui.activity.friend;

import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.ContentService;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.action.UserActionCallback;
import com.brasanix.android.ui.action.FavoriteRequest;
import com.brasanix.android.ui.action.ForwardRequest;
import com.brasanix.android.ui.action.SmsShareCallback;
import com.brasanix.android.ui.activity.friend.adapter.UserListAdapter;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;
import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.ui.widget.WordsDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own StateChangeListener, so list adapters given this activity report paging back
 * through onStateChanged.
 */
public class UserHomeActivity extends BaseUserActivity implements StateChangeListener {

    /**
     * Filled in onCreate from ApiServiceImpl.getUserId and passed as the first argument of every
     * service call here.
     */
    int loginUserId;
    /**
     * Either the login user or the intent's "userId" extra; the list loaders use
     * userInfo.getTopicId() rather than this value.
     */
    int targetUserId;
    ImageView userPhoto, infoBodyHeadImage, headDivider, headDivider2, infoBodyFootImage, talkToImage,
            privateTalkToImage, touchHimImage2, magicActionImage2, chatListImage;
    RelativeLayout userInfoBar, followContainer, fansContainer, statusContainer, eventsContainer, talkToContainer,
            privateTalkToContainer, touchHimContainer, magicActionContainer, chatListContainer;
    LinearLayout moodContainer;
    TextView userNameText, userAccountText, onlineText, genderText, cityText, moodTitleText, moodText, followLabelText,
            fansLabelText, statusLabelText, eventsLabelText ,followNumText ,fansNumText ,statusNumText ,eventsNumText
            ,talkToText, privateTalkToText, touchHimText2, magicActionText2, chatListText;
    public Button followButton;
    // 1: own profile; 2, 3: user lists; 4, 5: status lists
    int pageType = 1;

    /**
     * Stays null until a load fills it in; every method that reads it, from bindUserInfo to both
     * loaders, throws if run earlier.
     */
    public  TopicDetail userInfo = null;

    /**
     * One ListView serves every pageType; createAdapter decides whether it shows users or
     * statuses.
     */
    ListView userListView;
    UserListAdapter friendAdapter;
    MicroblogListAdapter microblogAdapter;
    /**
     * Raw list whose items onContextItemSelected casts to UserProfile, so whatever fills it must
     * store that type.
     */
    List microblogList;

    /**
     * The same listener is attached to the info bar, photo, name and account views, and onCreate
     * starts the first load by clicking the bar.
     */
    private View.OnClickListener infoBarClickListener = new ReloadClickListener(this);

    /**
     * Receives the numbered messages 1, 2, 4 and 5 posted from this class, and is also handed to
     * adapters, touch highlighters and action requests.
     */
    Handler handler = new UserHomeHandler(this);

    View.OnClickListener fansClickListener = new RefreshClickListener(this);

    View.OnClickListener eventsClickListener = new UserHomeDynamicTabClickListener(this);

    View.OnClickListener statusClickListener = new UserHomeReplyTabClickListener(this);

    /**
     * The follow counter group uses this field, so its object is UserHomeFansTabClickListener even
     * though the fans group uses fansClickListener.
     */
    View.OnClickListener followClickListener = new UserHomeFansTabClickListener(this);

    /**
     * A separate listener object, distinct from this activity's own onStateChanged implementation.
     */
    StateChangeListener stateChangeListener = new UserHomeLoadCallback(this);

    View.OnClickListener talkToClickListener = new FollowReplyClickListener(this);

    View.OnClickListener privateTalkClickListener = new PrivateMessageClickListener(this);

    View.OnClickListener touchHimClickListener = new OpenReplyDialogClickListener(this);

    View.OnClickListener magicActionClickListener = new HomeMenuClickListener(this);

    View.OnClickListener chatListClickListener = new HomeDialogClickListener(this);

    /**
     * Fetches one page of users for the loaded profile: pageType 3 gives the fans list, 2 the
     * follow list, and any other value an empty list. userInfo must already be loaded, because the
     * id comes from userInfo, not from targetUserId.
     */
    List loadUserList(int page, int pageSize) {
        ApiService snsService = new ApiServiceImpl(this);
        return pageType == 3 ? snsService.getFansOf(loginUserId, userInfo.getTopicId(), page, pageSize)
                : pageType == 2 ? snsService.getFriendsOf(loginUserId, userInfo.getTopicId(), page, pageSize)
                : new ArrayList<>();
    }

    /**
     * Resets both lists and starts a fresh profile load; message 4 is queued before the clear and
     * message 5 after it, so the handler sees them in that order.
     */
    void reloadData() {
        handler.sendEmptyMessage(4);
        // Lists are created on the first reload and emptied in place on later ones, so the load
        // thread always starts from empty lists.
        if (userList == null) {
            userList = new ArrayList<>();
        } else {
            userList.clear();
        }
        if (microblogList == null) {
            microblogList = new ArrayList<>();
        } else {
            microblogList.clear();
        }
        handler.sendEmptyMessage(5);
        // Started last, after both lists are empty and the two messages are queued.
        new LoadUserInfoThread(this).start();
    }

    /**
     * Same selection scheme as loadUserList: pageType 4 gives statuses, 5 gives events, and any
     * other value gives an empty list, with the id taken from userInfo.
     */
    List loadMicroblogList(int page, int pageSize) {
        ContentService microblogService = new SnsApiClient(this);
        // The two trailing false flags are passed unchanged to getUserStatuses for every status
        // page.
        return pageType == 4
                ? microblogService.getUserStatuses(this, loginUserId, userInfo.getTopicId(), page, pageSize, false,
                        false)
                : pageType == 5 ? microblogService.getUserEvents(loginUserId, userInfo.getTopicId(), page, pageSize)
                : new ArrayList<>();
    }

    /**
     * Reads userInfo, so it can only run after the profile has loaded; onCreate leaves the button
     * disabled until this runs.
     */
    final void enableFollowButton() {

        followButton.setEnabled(true);
        // isSticky() true shows the cancel-follow label, and false shows the follow label.
        if (userInfo.isSticky()) {
            followButton.setText(R.string.user_home_cancel_follow);
        } else {
            followButton.setText(R.string.user_home_follow);
        }

        // A new FollowClickListener replaces the previous one on each call, so repeated binds
        // leave exactly one listener attached.
        followButton.setOnClickListener(new FollowClickListener(this));
    }

    /**
     * Only pageTypes 2 and 3 get the user adapter; 1, 4, 5 and any other value (such as 0 from a
     * missing extra) get the status adapter.
     */
    void createAdapter() {
        if (pageType != 3 && pageType != 2) {
            microblogAdapter = new MicroblogListAdapter(this, microblogList, this, handler);
            userListView.setAdapter(microblogAdapter);
        } else {
            friendAdapter = new UserListAdapter(this, userList, this, handler);
            userListView.setAdapter(friendAdapter);
        }
    }

    /**
     * Uses the same branch test as createAdapter and dereferences that adapter directly, so
     * createAdapter must have run for the current pageType first.
     */
    void refreshAdapter() {
        if (pageType != 3 && pageType != 2) {
            // The current list is passed in again before both notify calls, so the adapter points
            // at the latest list object.
            microblogAdapter.setData(microblogList);
            microblogAdapter.notifyDataSetInvalidated();
            microblogAdapter.notifyDataSetChanged();
        } else {
            friendAdapter.setItems(userList);
            friendAdapter.notifyDataSetInvalidated();
            friendAdapter.notifyDataSetChanged();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the progress views' layout space, so the screen does not
     * shift when loading ends; both views are inherited and assigned in onCreate.
     */
    void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
        waitText.setVisibility(View.INVISIBLE);
    }

    void showProgress() {
        waitText.setText(R.string.pls_wait);
        progressBar.setVisibility(View.VISIBLE);
        waitText.setVisibility(View.VISIBLE);
    }

    /**
     * Must stay the mirror of showUserInfo: a view added to one list and not the other stays
     * hidden or shown after a reload.
     */
    void hideUserInfo() {
        infoBodyHeadImage.setVisibility(View.INVISIBLE);
        headDivider.setVisibility(View.INVISIBLE);
        headDivider2.setVisibility(View.INVISIBLE);
        infoBodyFootImage.setVisibility(View.INVISIBLE);
        genderText.setVisibility(View.INVISIBLE);
        cityText.setVisibility(View.INVISIBLE);
        moodText.setVisibility(View.INVISIBLE);
        moodContainer.setVisibility(View.INVISIBLE);
        moodTitleText.setVisibility(View.INVISIBLE);
        followNumText.setVisibility(View.INVISIBLE);
        followLabelText.setVisibility(View.INVISIBLE);
        fansNumText.setVisibility(View.INVISIBLE);
        fansLabelText.setVisibility(View.INVISIBLE);
        statusLabelText.setVisibility(View.INVISIBLE);
        statusNumText.setVisibility(View.INVISIBLE);
        eventsNumText.setVisibility(View.INVISIBLE);
        eventsLabelText.setVisibility(View.INVISIBLE);
        followContainer.setVisibility(View.INVISIBLE);
        fansContainer.setVisibility(View.INVISIBLE);
        statusContainer.setVisibility(View.INVISIBLE);
        eventsContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Reverses hideUserInfo view for view; the bottom action bar and follow button are not touched
     * by either method.
     */
    void showUserInfo() {
        infoBodyHeadImage.setVisibility(View.VISIBLE);
        headDivider.setVisibility(View.VISIBLE);
        headDivider2.setVisibility(View.VISIBLE);
        infoBodyFootImage.setVisibility(View.VISIBLE);
        genderText.setVisibility(View.VISIBLE);
        cityText.setVisibility(View.VISIBLE);
        moodText.setVisibility(View.VISIBLE);
        moodContainer.setVisibility(View.VISIBLE);
        moodTitleText.setVisibility(View.VISIBLE);
        followNumText.setVisibility(View.VISIBLE);
        followLabelText.setVisibility(View.VISIBLE);
        fansNumText.setVisibility(View.VISIBLE);
        fansLabelText.setVisibility(View.VISIBLE);
        statusLabelText.setVisibility(View.VISIBLE);
        statusNumText.setVisibility(View.VISIBLE);
        eventsNumText.setVisibility(View.VISIBLE);
        eventsLabelText.setVisibility(View.VISIBLE);
        followContainer.setVisibility(View.VISIBLE);
        fansContainer.setVisibility(View.VISIBLE);
        statusContainer.setVisibility(View.VISIBLE);
        eventsContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Copies userInfo into the header, enables the follow button and attaches click and touch
     * handling to the action bar and counters, so it must run on the UI thread after userInfo is
     * loaded.
     */
    void bindUserInfo() {
        // The gender part comes from getContent() and the age part from getAuthorName().
        genderText.setText("性别：" + userInfo.getContent() + "        年龄：" + userInfo.getAuthorName());
        cityText.setText("所在地:  " + userInfo.getCreateTime());
        String mood = userInfo.getAvatarUrl();
        // A null or empty getAvatarUrl() shows the fixed placeholder text instead; for example ""
        // gives "暂无", while "hi" is shown as is.
        String moodDisplay = userInfo.getAvatarUrl() == null || "".equals(userInfo.getAvatarUrl()) ? "暂无" : mood;
        moodText.setText(moodDisplay);
        followNumText.setText(String.valueOf(userInfo.getViewCount()));
        fansNumText.setText(String.valueOf(userInfo.getReplyCount()));
        statusNumText.setText(String.valueOf(userInfo.getFavoriteCount()));
        eventsNumText.setText(String.valueOf(userInfo.getShareCount()));
        // The same getForumName() value appears in the title set by TitleUpdateRunnable.
        userNameText.setText(userInfo.getForumName());
        String online = userInfo.isPinned() ? "在线" : "离线";
        onlineText.setText(online);
        userAccountText.setText("星讯号: " + userInfo.getTitle());
        // The touch label switches to touch_her only when getContent() equals "女"; any other value
        // leaves the label as it already was.
        if (userInfo.getContent().equals("女")) {
            touchHimText2.setText(R.string.touch_her);
        }
        ImageLoader.loadImage(userPhoto, userInfo.getLastReplyTime(), this, R.drawable.male, handler);
        // Called here so the follow button's label reflects this userInfo and the button is
        // enabled only after the header is filled.
        enableFollowButton();

        // 下部操作栏：点击与按下效果
        talkToContainer.setOnClickListener(talkToClickListener);
        // Container, image and text of each bar item share one click listener, so a tap anywhere
        // on the item does the same thing.
        talkToImage.setOnClickListener(talkToClickListener);
        talkToText.setOnClickListener(talkToClickListener);
        // Each of the three views gets its own TouchHighlighter, but all three target the item's
        // image with the same _n/_h drawable pair, so pressing any of them acts on that one image.
        talkToContainer.setOnTouchListener(new TouchHighlighter(talkToImage, R.drawable.sns_popbar_14_n,
                R.drawable.sns_popbar_14_h, handler, false));
        talkToImage.setOnTouchListener(new TouchHighlighter(talkToImage, R.drawable.sns_popbar_14_n,
                R.drawable.sns_popbar_14_h, handler, false));
        talkToText.setOnTouchListener(new TouchHighlighter(talkToImage, R.drawable.sns_popbar_14_n,
                R.drawable.sns_popbar_14_h, handler, false));
        privateTalkToContainer.setOnClickListener(privateTalkClickListener);
        privateTalkToImage.setOnClickListener(privateTalkClickListener);
        privateTalkToText.setOnClickListener(privateTalkClickListener);
        privateTalkToContainer.setOnTouchListener(new TouchHighlighter(privateTalkToImage,
                R.drawable.sns_popbar_1_n, R.drawable.sns_popbar_1_h, handler, false));
        privateTalkToImage.setOnTouchListener(new TouchHighlighter(privateTalkToImage,
                R.drawable.sns_popbar_1_n, R.drawable.sns_popbar_1_h, handler, false));
        privateTalkToText.setOnTouchListener(new TouchHighlighter(privateTalkToImage,
                R.drawable.sns_popbar_1_n, R.drawable.sns_popbar_1_h, handler, false));
        touchHimContainer.setOnClickListener(touchHimClickListener);
        touchHimImage2.setOnClickListener(touchHimClickListener);
        touchHimText2.setOnClickListener(touchHimClickListener);
        touchHimContainer.setOnTouchListener(new TouchHighlighter(touchHimImage2, R.drawable.sns_popbar_11_n,
                R.drawable.sns_popbar_11_h, handler, false));
        touchHimImage2.setOnTouchListener(new TouchHighlighter(touchHimImage2, R.drawable.sns_popbar_11_n,
                R.drawable.sns_popbar_11_h, handler, false));
        touchHimText2.setOnTouchListener(new TouchHighlighter(touchHimImage2, R.drawable.sns_popbar_11_n,
                R.drawable.sns_popbar_11_h, handler, false));
        magicActionContainer.setOnClickListener(magicActionClickListener);
        magicActionImage2.setOnClickListener(magicActionClickListener);
        magicActionText2.setOnClickListener(magicActionClickListener);
        magicActionContainer.setOnTouchListener(new TouchHighlighter(magicActionImage2,
                R.drawable.sns_popbar_15_n, R.drawable.sns_popbar_15_h, handler, false));
        magicActionImage2.setOnTouchListener(new TouchHighlighter(magicActionImage2,
                R.drawable.sns_popbar_15_n, R.drawable.sns_popbar_15_h, handler, false));
        magicActionText2.setOnTouchListener(new TouchHighlighter(magicActionImage2,
                R.drawable.sns_popbar_15_n, R.drawable.sns_popbar_15_h, handler, false));
        chatListContainer.setOnClickListener(chatListClickListener);
        chatListImage.setOnClickListener(chatListClickListener);
        chatListText.setOnClickListener(chatListClickListener);
        chatListContainer.setOnTouchListener(new TouchHighlighter(chatListImage, R.drawable.sns_popbar_16_n,
                R.drawable.sns_popbar_16_h, handler, false));
        chatListImage.setOnTouchListener(new TouchHighlighter(chatListImage, R.drawable.sns_popbar_16_n,
                R.drawable.sns_popbar_16_h, handler, false));
        chatListText.setOnTouchListener(new TouchHighlighter(chatListImage, R.drawable.sns_popbar_16_n,
                R.drawable.sns_popbar_16_h, handler, false));

        // 关注人数、粉丝人数、动态数部分
        followContainer.setOnClickListener(followClickListener);
        // Unlike the bottom bar, the counter groups pass the container itself to TouchHighlighter,
        // so the container's drawable is the one switched.
        followNumText.setOnClickListener(followClickListener);
        followLabelText.setOnClickListener(followClickListener);
        followContainer.setOnTouchListener(new TouchHighlighter(followContainer,
                R.drawable.sns_ta_button_1_n, R.drawable.sns_ta_button_1_h, handler, false));
        followNumText.setOnTouchListener(new TouchHighlighter(followContainer,
                R.drawable.sns_ta_button_1_n, R.drawable.sns_ta_button_1_h, handler, false));
        followLabelText.setOnTouchListener(new TouchHighlighter(followContainer,
                R.drawable.sns_ta_button_1_n, R.drawable.sns_ta_button_1_h, handler, false));
        fansContainer.setOnClickListener(fansClickListener);
        fansNumText.setOnClickListener(fansClickListener);
        fansLabelText.setOnClickListener(fansClickListener);
        fansContainer.setOnTouchListener(new TouchHighlighter(fansContainer,
                R.drawable.sns_ta_button_3_n, R.drawable.sns_ta_button_3_h, handler, false));
        fansNumText.setOnTouchListener(new TouchHighlighter(fansContainer,
                R.drawable.sns_ta_button_3_n, R.drawable.sns_ta_button_3_h, handler, false));
        fansLabelText.setOnTouchListener(new TouchHighlighter(fansContainer,
                R.drawable.sns_ta_button_3_n, R.drawable.sns_ta_button_3_h, handler, false));
        statusContainer.setOnClickListener(statusClickListener);
        statusNumText.setOnClickListener(statusClickListener);
        statusLabelText.setOnClickListener(statusClickListener);
        statusContainer.setOnTouchListener(new TouchHighlighter(statusContainer,
                R.drawable.sns_ta_button_2_n, R.drawable.sns_ta_button_2_h, handler, false));
        statusNumText.setOnTouchListener(new TouchHighlighter(statusContainer,
                R.drawable.sns_ta_button_2_n, R.drawable.sns_ta_button_2_h, handler, false));
        statusLabelText.setOnTouchListener(new TouchHighlighter(statusContainer,
                R.drawable.sns_ta_button_2_n, R.drawable.sns_ta_button_2_h, handler, false));
        eventsContainer.setOnClickListener(eventsClickListener);
        eventsNumText.setOnClickListener(eventsClickListener);
        eventsLabelText.setOnClickListener(eventsClickListener);
        eventsContainer.setOnTouchListener(new TouchHighlighter(eventsContainer,
                R.drawable.sns_ta_button_4_n, R.drawable.sns_ta_button_4_h, handler, false));
        eventsNumText.setOnTouchListener(new TouchHighlighter(eventsContainer,
                R.drawable.sns_ta_button_4_n, R.drawable.sns_ta_button_4_h, handler, false));
        eventsLabelText.setOnTouchListener(new TouchHighlighter(eventsContainer,
                R.drawable.sns_ta_button_4_n, R.drawable.sns_ta_button_4_h, handler, false));
    }

    /**
     * On pageType 1 the button is restored to follow or cancel-follow; on every other type it only
     * gets the back label, and its listener and enabled state are left unchanged.
     */
    void updateFollowButton() {
        if (pageType == 1) {
            enableFollowButton();
        } else {
            followButton.setText(R.string.back);
        }
    }

    /**
     * Message 1 is sent when no adapter exists yet for the current list kind, and 2 once one does,
     * so the handler gets 1 on the first load of that kind and 2 afterwards.
     */
    void notifyListLoaded() {
        // Same 2/3 versus everything-else split as createAdapter, so the null check looks at the
        // adapter that createAdapter would build.
        if (pageType != 3 && pageType != 2) {
            if (microblogAdapter == null) {
                handler.sendEmptyMessage(1);
            } else {
                handler.sendEmptyMessage(2);
            }
        } else if (friendAdapter == null) {
            handler.sendEmptyMessage(1);
        } else {
            handler.sendEmptyMessage(2);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_home);

        // Views owned by BaseUserActivity are set up by initViews before this class looks up its
        // own views.
        initViews(200);
        userListView = (ListView) findViewById(R.id.userBundledListView);
        waitText = (TextView) findViewById(R.id.plsWait);
        progressBar = (ProgressBar) findViewById(R.id.userProgressBar);
        followButton = (Button) findViewById(R.id.userFollowBtn);

        userInfoBar = (RelativeLayout) findViewById(R.id.userInfoBar);
        userPhoto = (ImageView) findViewById(R.id.userPhoto);
        infoBodyHeadImage = (ImageView) findViewById(R.id.userInfoBodyHead);
        headDivider = (ImageView) findViewById(R.id.line1);
        headDivider2 = (ImageView) findViewById(R.id.line2);
        infoBodyFootImage = (ImageView) findViewById(R.id.userInfoBodyFoot);
        talkToImage = (ImageView) findViewById(R.id.talkToImg);
        privateTalkToImage = (ImageView) findViewById(R.id.privateTalkToImg);
        touchHimImage2 = (ImageView) findViewById(R.id.touchHimImg);
        magicActionImage2 = (ImageView) findViewById(R.id.magicActionImg);
        chatListImage = (ImageView) findViewById(R.id.chatListImg);

        userNameText = (TextView) findViewById(R.id.userNameText);
        userAccountText = (TextView) findViewById(R.id.userAcountText);
        onlineText = (TextView) findViewById(R.id.userOnlineText);
        genderText = (TextView) findViewById(R.id.genderText);
        cityText = (TextView) findViewById(R.id.cityText);
        moodText = (TextView) findViewById(R.id.moodText);
        moodTitleText = (TextView) findViewById(R.id.moodTitle);

        // 关注人数、粉丝人数、动态数部分及下部操作栏
        followNumText = (TextView) findViewById(R.id.followNum);
        followLabelText = (TextView) findViewById(R.id.followText);
        fansNumText = (TextView) findViewById(R.id.fansNum);
        fansLabelText = (TextView) findViewById(R.id.fansText);
        statusNumText = (TextView) findViewById(R.id.statusNum);
        statusLabelText = (TextView) findViewById(R.id.statusText);
        eventsNumText = (TextView) findViewById(R.id.eventsNum);
        eventsLabelText = (TextView) findViewById(R.id.eventsText);
        talkToText = (TextView) findViewById(R.id.talkToText);
        privateTalkToText = (TextView) findViewById(R.id.privateTalkToText);
        touchHimText2 = (TextView) findViewById(R.id.touchHimText);
        magicActionText2 = (TextView) findViewById(R.id.magicActionText);
        chatListText = (TextView) findViewById(R.id.chatListText);

        followContainer = (RelativeLayout) findViewById(R.id.followContainer);
        fansContainer = (RelativeLayout) findViewById(R.id.fansContainer);
        statusContainer = (RelativeLayout) findViewById(R.id.statusContainer);
        eventsContainer = (RelativeLayout) findViewById(R.id.eventsContainer);
        talkToContainer = (RelativeLayout) findViewById(R.id.talkToContainer);
        privateTalkToContainer = (RelativeLayout) findViewById(R.id.privateTalkToContainer);
        touchHimContainer = (RelativeLayout) findViewById(R.id.touchHimContainer);
        magicActionContainer = (RelativeLayout) findViewById(R.id.magicActionContainer);
        chatListContainer = (RelativeLayout) findViewById(R.id.chatListContainer);

        moodContainer = (LinearLayout) findViewById(R.id.moodContainer);

        // Stays disabled until enableFollowButton enables it after userInfo is bound.
        followButton.setEnabled(false);
        userInfoBar.setOnClickListener(infoBarClickListener);
        userPhoto.setOnClickListener(infoBarClickListener);
        userNameText.setOnClickListener(infoBarClickListener);
        userAccountText.setOnClickListener(infoBarClickListener);

        // A fresh ApiServiceImpl is built here only to read the login user's id.
        loginUserId = new ApiServiceImpl(this).getUserId();
        // With no extras at all, the screen shows the login user's own profile.
        if (null == getIntent().getExtras()) {
            pageType = 1;
            targetUserId = this.loginUserId;
        } else if (getIntent().getExtras().get("userId") != null) {
            // Bundle.getInt returns 0 for a missing key, so an absent "USER_HOME_LINK" gives
            // pageType 0, which takes the status branches and loads empty lists.
            pageType = getIntent().getExtras().getInt("USER_HOME_LINK");
            targetUserId = getIntent().getExtras().getInt("userId");
            // A target id of zero or less returns before the list listeners are set and before the
            // first load, so the screen stays unloaded.
            if (this.targetUserId <= 0) {
                return;
            }
        }
        // Item-long-click handling is bound to this activity, while plain item clicks go to a
        // stateless ItemClickDelegate.
        userListView.setOnItemClickListener(new ItemClickDelegate());
        userListView.setOnItemLongClickListener(new UserHomeItemLongClickListener(this));
        // Clicking the info bar programmatically starts the first load through the same listener a
        // user tap would use.
        userInfoBar.performClick();
    }

    /**
     * For status pages the selected item is microblogList at currentPosition, so currentPosition
     * must already point at the long-pressed row; user pages are handed to handleContextItem.
     */
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (pageType != 3 && pageType != 2) {
            UserProfile status = (UserProfile) microblogList.get(currentPosition);
            switch (item.getItemId()) {
            case 101: {
                // The reply callback gets getLevel() and getAmount() of the status together with
                // the handler for reporting back.
                UserActionCallback replyAction = new UserActionCallback(this, status.getLevel(), status.getAmount(),
                        handler);
                popupDialog = new WordsDialog(this, "对" + status.getEmail() + "回复：", replyAction,
                        R.string.dialog_hint_status_follow);
                // The dialog is given to the callback before show(), so the callback already holds
                // it when the user submits.
                replyAction.setDialog(popupDialog);
                popupDialog.show();
                break;
            }
            case 102:
                new ForwardRequest(this, status.getLevel(), handler).execute();
                break;
            case 103:
                new SmsShareCallback(this).onMessage(status.getNickname());
                break;
            case 104: {
                ApiService snsService = new ApiServiceImpl(this);
                // The favorite request reads the user id from a new ApiServiceImpl rather than
                // from loginUserId.
                new FavoriteRequest(snsService.getUserId(), status.getLevel(), handler, this).execute();
                break;
            }
            case 105:
                new ItemActionDispatcher().handle(this, status.getTypeId(), 105, status.getBannerUrl());
                break;
            case 106:
                new ItemActionDispatcher().handle(this, status.getPosition(), status.getExtraFlags(),
                        status.getBannerUrl());
                break;
            case 107:
                new ItemActionDispatcher().handle(this, status.getWidth(), status.getExtraFlags(),
                        status.getBannerUrl());
                break;
            // With getAmount() -1 the target id is getLevel(), otherwise getAmount(); for example
            // amount -1 and level 42 gives 42, while amount 7 gives 7.
            case 108:
                // a root id of -1 means the status is not a repost
                new ItemActionDispatcher().handle(this, status.getAmount() == -1 ? status.getLevel() : status.getAmount(),
                        108, status.getBannerUrl());
                break;
            case 109:
                new ItemActionDispatcher().handle(this, status.getScore(), 109, status.getBannerUrl());
                break;
            case 110:
                new ItemActionDispatcher().handle(this, status.getScore(), 110, status.getBannerUrl());
                break;
            case 111:
                new ItemActionDispatcher().handle(this, status.getWidth(), status.getExtraFlags(),
                        status.getBannerUrl());
                break;
            // Item 112 is consumed with no action, so it still returns true.
            case 112:
                break;
            // Only ids outside 101 to 112 fall through to the superclass.
            default:
                return super.onContextItemSelected(item);
            }
        } else {
            return handleContextItem(item, handler);
        }
        // Reached after any handled status item, marking the menu event as consumed.
        return true;
    }

    /**
     * Exposes the same handler that adapters and background threads post to.
     */
    @Override
    public final Handler getUiHandler() {
        return handler;
    }

    @Override
    public final void refresh() {
    }

    /**
     * The pageType parameter shadows the field, so LoadMoreThread gets the caller's value rather
     * than this.pageType; scrollToBottom is not used.
     */
    @Override
    public final void onStateChanged(int pageType, int stateChangeType, boolean scrollToBottom) {
        // Each state change starts a new thread, and nothing here prevents several from running at
        // once.
        new LoadMoreThread(this, pageType, stateChangeType).start();
    }

}
