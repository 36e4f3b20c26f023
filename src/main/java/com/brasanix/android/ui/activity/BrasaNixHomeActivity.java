/*
 * Runs the home screen. onCreate inflates the layout, stores each view in a field, starts three
 * background services and launches a HomeDataLoadThread. The loaded data sits in the static
 * homeData. The static bind methods copy its lists into fixed three-slot sections (events,
 * statuses, location entries) and into a strip of app-store counters, attaching click and touch
 * listeners to each slot. Work from other threads reaches the views only by posting runnables to
 * the handler field. Most helpers are static, take the activity as an argument and read its
 * package-private fields directly.
 */
package com.brasanix.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.os.service.CheckProductUpdateService;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.os.service.MsgActionNotificationService;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.resource.GifResources;
import com.brasanix.android.ui.action.SetNicknameTask;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.microblog.MicroblogDetailActivity;
import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.state.ActivityState;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.dialog.callback.ActionDialogCallback;
import com.brasanix.android.ui.image.ImageLoader;
import com.brasanix.android.ui.widget.ActionDialog;
import com.brasanix.android.ui.widget.GifDisplayMode;
import com.brasanix.android.ui.widget.NickNameDialog;
import com.brasanix.android.ui.widget.menu.SuggestView;
import com.brasanix.android.ui.widget.menu.MainMenuController;

import java.util.HashMap;
import java.util.List;

public class BrasaNixHomeActivity extends BaseActivity {
    
    TextView moodTitle;
    TextView loginHomeSetting;
    /**
     * Each section has three fixed slots. A bind method fills slot n from list index n-1 and
     * ignores any entries past the third.
     */
    LinearLayout eventContainer1;
    LinearLayout eventContainer2;
    LinearLayout eventContainer3;
    
    LinearLayout statusContainer1;
    LinearLayout statusContainer2;
    LinearLayout statusContainer3;
    
    private RelativeLayout userInfoBox;
    
    ImageView userImage;
    ImageView softwareImage;
    ImageView gameImage;
    ImageView novelImage;
    
    ImageView lbsImage1;
    ImageView lbsImage2;
    ImageView lbsImage3;
    
    ImageView eventUserPhoto1;
    ImageView eventUserPhoto2;
    ImageView eventUserPhoto3;
    
    ImageView statusUserPhoto1;
    ImageView statusUserPhoto2;
    ImageView statusUserPhoto3;
    
    ImageView publishWordsImage;
    
    public TextView  welcomeText;
    public TextView  placeText;
    public TextView  moodText;
    
    TextView softwareNumText;
    TextView gameNumText;
    TextView novelNumText;
    
    TextView lbs1Text;
    TextView lbs2Text;
    TextView lbs3Text;
    
    TextView seeMoreEvent;
    TextView seeMoreStatus;
    TextView seeMoreLbs;
    
    TextView eventTitle;
    TextView statusTitle;
    
    TextView eventUserName1;
    TextView eventUserName2;
    TextView eventUserName3;
    
    TextView statusUserName1;
    TextView statusUserName2;
    TextView statusUserName3;
    
    TextView eventMainContent1;
    TextView eventMainContent2;
    TextView eventMainContent3;
    
    TextView statusMainContent1;
    TextView statusMainContent2;
    TextView statusMainContent3;
    
    TextView eventPublishTime1;
    TextView eventPublishTime2;
    TextView eventPublishTime3;
    
    TextView statusPublishTime1;
    TextView statusPublishTime2;
    TextView statusPublishTime3;
    
    TextView statusReplyNum1;
    TextView statusReplyNum2;
    TextView statusReplyNum3;
    
    TextView statusForwardNum1;
    TextView statusForwardNum2;
    TextView statusForwardNum3;
    
    /**
     * Static, so it is shared by every instance of this activity and outlives any one of them. The
     * bind methods dereference it without a null check, so it must be set before any of them runs.
     */
    public  static TopicDetail homeData = null;
    
    public TextView  calendarText;
    
    View myLocationProgress ;
    
    private TextView plsWaitText;
    private ProgressBar loadingProgressBar;
    /**
     * Created in the field initializer, so it is tied to the Looper of the thread that builds the
     * activity, which Android does on the main thread. Runnables posted here from loader threads
     * therefore run where views may be touched.
     */
    Handler handler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before any findViewById below, or each lookup returns null.
        setContentView(R.layout.brasanix_home);
        
        initViews(0);
        showSlidePanel(0);
        
        plsWaitText = (TextView)findViewById(R.id.plsWait);
        loadingProgressBar = (ProgressBar)findViewById(R.id.loadingProgressBar);
        
        userInfoBox = (RelativeLayout)findViewById(R.id.userInfoBox);
        loginHomeSetting = (TextView)findViewById(R.id.loginHomeSetting);
        userImage = (ImageView)findViewById(R.id.userImage);
        publishWordsImage = (ImageView)findViewById(R.id.publishWordsHome);
        
        welcomeText = (TextView)findViewById(R.id.userWelcomeText);
        placeText = (TextView)findViewById(R.id.myCurrentPlaceText);
        moodText = (TextView)findViewById(R.id.moodText);
        moodTitle = (TextView)findViewById(R.id.moodTitle);
        calendarText = (TextView)findViewById(R.id.calendarText);
        myLocationProgress = findViewById(R.id.myLocationProgress);
        // Tapping anywhere in the user info box opens settings through this listener, not only
        // tapping the settings text.
        userInfoBox.setOnClickListener(new SettingsClickListener(this));
        
        placeText.setOnClickListener(new ActionClickListener(this));
        
        statusContainer1 = (LinearLayout)findViewById(R.id.statusContainer1);
        statusContainer2 = (LinearLayout)findViewById(R.id.statusContainer2);
        statusContainer3 = (LinearLayout)findViewById(R.id.statusContainer3);
        
        statusUserPhoto1 = (ImageView)findViewById(R.id.statusUserPhoto1);
        statusUserPhoto2 = (ImageView)findViewById(R.id.statusUserPhoto2);
        statusUserPhoto3 = (ImageView)findViewById(R.id.statusUserPhoto3);
        
        statusUserName1 = (TextView)findViewById(R.id.statusUserName1);
        statusUserName2 = (TextView)findViewById(R.id.statusUserName2);
        statusUserName3 = (TextView)findViewById(R.id.statusUserName3);
        
        statusMainContent1 = (TextView)findViewById(R.id.statusMainContent1);
        statusMainContent2 = (TextView)findViewById(R.id.statusMainContent2);
        statusMainContent3 = (TextView)findViewById(R.id.statusMainContent3);
        
        statusPublishTime1 = (TextView)findViewById(R.id.statusPublishTime1);
        statusPublishTime2 = (TextView)findViewById(R.id.statusPublishTime2);
        statusPublishTime3 = (TextView)findViewById(R.id.statusPublishTime3);
        
        statusReplyNum1 = (TextView)findViewById(R.id.statusReplyNum1);
        statusReplyNum2 = (TextView)findViewById(R.id.statusReplyNum2);
        statusReplyNum3 = (TextView)findViewById(R.id.statusReplyNum3);
        
        statusForwardNum1 = (TextView)findViewById(R.id.statusForwardNum1);
        statusForwardNum2 = (TextView)findViewById(R.id.statusForwardNum2);
        statusForwardNum3 = (TextView)findViewById(R.id.statusForwardNum3);
        
        seeMoreStatus = (TextView)findViewById(R.id.seeMoreStatus);
        statusTitle = (TextView)findViewById(R.id.statusTitle);
        
        eventContainer1 = (LinearLayout)findViewById(R.id.eventContainer1);
        eventContainer2 = (LinearLayout)findViewById(R.id.eventContainer2);
        eventContainer3 = (LinearLayout)findViewById(R.id.eventContainer3);
        
        eventUserPhoto1 = (ImageView)findViewById(R.id.eventUserPhoto1);
        eventUserPhoto2 = (ImageView)findViewById(R.id.eventUserPhoto2);
        eventUserPhoto3 = (ImageView)findViewById(R.id.eventUserPhoto3);

        eventUserName1 = (TextView)findViewById(R.id.eventUserName1);
        eventUserName2 = (TextView)findViewById(R.id.eventUserName2);
        eventUserName3 = (TextView)findViewById(R.id.eventUserName3);
        
        eventMainContent1 = (TextView)findViewById(R.id.eventMainContent1);
        eventMainContent2 = (TextView)findViewById(R.id.eventMainContent2);
        eventMainContent3 = (TextView)findViewById(R.id.eventMainContent3);
        
        eventPublishTime1 = (TextView)findViewById(R.id.eventPublishTime1);
        eventPublishTime2 = (TextView)findViewById(R.id.eventPublishTime2);
        eventPublishTime3 = (TextView)findViewById(R.id.eventPublishTime3);
        
        seeMoreEvent = (TextView)findViewById(R.id.seeMoreEvent);
        eventTitle = (TextView)findViewById(R.id.eventTitle);
        
        softwareImage = (ImageView)findViewById(R.id.softwareImage);
        gameImage = (ImageView)findViewById(R.id.gameImage);
        novelImage = (ImageView)findViewById(R.id.novelImage);
        
        softwareNumText = (TextView)findViewById(R.id.softwareNumText);
        gameNumText = (TextView)findViewById(R.id.gameNumText);
        novelNumText = (TextView)findViewById(R.id.novelNumText);
        
        lbsImage1 = (ImageView)findViewById(R.id.lbsImage1);
        lbsImage2 = (ImageView)findViewById(R.id.lbsImage2);
        lbsImage3 = (ImageView)findViewById(R.id.lbsImage3);
        
        lbs1Text = (TextView)findViewById(R.id.lbs1Text);
        lbs2Text = (TextView)findViewById(R.id.lbs2Text);
        lbs3Text = (TextView)findViewById(R.id.lbs3Text);
        
        seeMoreLbs = (TextView)findViewById(R.id.seeMoreLbs);
        
        // The three services are started on every onCreate. startService on a service that is
        // already running delivers a new start request instead of creating a second instance.
        startPublishQueue();
        
        Intent intent = new Intent(this, HeartBeatOSService.class);
        startService(intent);
        
        Intent intentProduct = new Intent(this, CheckProductUpdateService.class);
        startService(intentProduct);
        
        Intent intentmsg = new Intent(this, MsgActionNotificationService.class);
        startService(intentmsg);
        
        // The slot is claimed only if it is empty, so a screen already registered there keeps its
        // place.
        if(ActivityState.currentActivity == null) {
            ActivityState.currentActivity = this;
        }
        // Runs last so that every view field is assigned before the loader thread starts and can
        // post work that touches them. Passing false keeps the wait indicator out of this first
        // load.
        startLoading(false);
    }
    
    private void startLoading( boolean showLoading) {
        // Each call starts a new thread. Calling it twice in a row runs two loads at once, with
        // nothing here to order their results.
        HomeDataLoadThread thread = new HomeDataLoadThread(this, showLoading);
        thread.start();
    }
    

    @Override
    public Handler getUiHandler() {
        return handler;
    }

    @Override
    public void refresh() {
        // The reload runnable is queued on the UI thread before the new load starts, so it is
        // already pending when the loader begins. This is the same sequence as reloadUserInfo.
        handler.post(new ReloadRunnable(this));
        startLoading(true);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key gets special handling. Every key, back included, returns false, so the
        // event is reported as not consumed.
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackKey();
        }
        return false;
    }
    
    /**
     * Back on the home screen asks whether to quit, as the menu's exit item does.
     */
    final void handleBackKey() {
        showLogoutDialog();
    }

    /**
     * Called on the load thread; the views are filled on the UI thread.
     */
    static void onHomeDataLoaded(BrasaNixHomeActivity activity) {
        activity.handler.post(new HomeActivityInitializer(activity));
    }

    /**
     * The user still has the name given at registration, so a nickname is asked for.
     */
    static void onDefaultUserName(BrasaNixHomeActivity activity) {
        new NickNameDialog(activity, new SetNicknameTask(activity, activity.handler)).show();
    }

    @Override
    protected final MainMenuController createSlidePanel() {
        // Assigns the inherited slidePanel and adds it to mainFrame, so mainFrame must already
        // exist when the base class calls this.
        MainMenuController controller = new MainMenuController();
        slidePanel = controller.createMenu(this, BrasaNixHomeActivity.class, mainFrame);
        mainFrame.addView(slidePanel);
        return controller;
    }
    
    public final void hideLoading() {
        // INVISIBLE rather than GONE keeps the space reserved, so the layout does not shift when
        // the indicator toggles.
        loadingProgressBar.setVisibility(View.INVISIBLE);
        plsWaitText.setVisibility(View.INVISIBLE);
    }

    public final void showLoading() {
        loadingProgressBar.setVisibility(View.VISIBLE);
        plsWaitText.setVisibility(View.VISIBLE);
    }

    /**
     * The callback gets the activity's handler as well as the activity itself.
     */
    static void showActionDialog(BrasaNixHomeActivity activity) {
        new ActionDialog(activity, new ActionDialogCallback(activity, activity.handler)).show();
    }

    static void openMicroblogDetail(BrasaNixHomeActivity activity, UserProfile item) {
        Intent intent = new Intent(activity, MicroblogDetailActivity.class);
        // Both branches set the same identity, author, target, time and count extras from the same
        // getters. They differ in where "content" and the reply* extras come from. With flags 3,
        // content is the parent's nickname (or "" if there is no parent or no nickname) and the
        // reply fields are cleared to 0 and "". Otherwise content is the item's own nickname and
        // the reply fields copy the parent's values. The item itself must not be null.
        if (item.getExtraFlags() == 3) {
            intent.putExtra("userId", item.getTypeId());
            intent.putExtra("id", item.getLevel());
            intent.putExtra("rootId", item.getAmount());
            intent.putExtra("icon", item.getBirthday());
            intent.putExtra("userName", item.getEmail());
            intent.putExtra("toUserId", item.getScore());
            intent.putExtra("toUserName", item.getAvatarUrl());
            intent.putExtra("content", item.getParent() == null || item.getParent().getNickname() == null
                    ? "" : item.getParent().getNickname());
            intent.putExtra("time", item.getLocation());
            intent.putExtra("replyNum", item.getSequence());
            intent.putExtra("forwardNum", item.getIndex());
            intent.putExtra("type", item.getExtraFlags());
            // Fixed values for this branch. The parent's text already went into "content", so no
            // separate reply block is sent.
            intent.putExtra("replyFromUid", 0);
            intent.putExtra("replyToUid", 0);
            intent.putExtra("replyFromName", "");
            intent.putExtra("replyToName", "");
            intent.putExtra("replyContent", "");
            intent.putExtra("markId", -1);
            // Set the same way in both branches: the parent's flags, or 0 when there is no parent.
            intent.putExtra("replyCommType", item.getParent() == null ? 0 : item.getParent().getExtraFlags());
            activity.startActivity(intent);
        } else {
            intent.putExtra("userId", item.getTypeId());
            intent.putExtra("id", item.getLevel());
            intent.putExtra("rootId", item.getAmount());
            intent.putExtra("icon", item.getBirthday());
            intent.putExtra("userName", item.getEmail());
            intent.putExtra("toUserId", item.getScore());
            intent.putExtra("toUserName", item.getAvatarUrl());
            intent.putExtra("content", item.getNickname());
            intent.putExtra("time", item.getLocation());
            intent.putExtra("replyNum", item.getSequence());
            intent.putExtra("type", item.getExtraFlags());
            intent.putExtra("forwardNum", item.getIndex());
            // Each parent-derived extra repeats its own null check, so an item without a parent
            // still opens with zeros and empty strings.
            intent.putExtra("replyFromUid", item.getParent() == null ? 0 : item.getParent().getTypeId());
            intent.putExtra("replyToUid", item.getParent() == null ? 0 : item.getParent().getScore());
            intent.putExtra("replyFromName", item.getParent() == null ? "" : item.getParent().getEmail());
            intent.putExtra("replyToName", item.getParent() == null ? "" : item.getParent().getAvatarUrl());
            intent.putExtra("replyContent", item.getParent() == null ? "" : item.getParent().getNickname());
            intent.putExtra("replyCommType", item.getParent() == null ? 0 : item.getParent().getExtraFlags());
            // Both branches send -1 here.
            intent.putExtra("markId", -1);
            activity.startActivity(intent);
        }
    }

    public static void updateLocation(BrasaNixHomeActivity activity) {
        // The progress runnable is posted before either branch, so it is queued ahead of
        // ShowLocationRunnable in the handler queue.
        activity.handler.post(new LocationProgressRunnable(activity));
        // a known address is shown directly, otherwise it is looked up in the background
        if (SharedInstanceHolder.sharedService != null && SharedInstanceHolder.sharedService.getData() != null
                && !SharedInstanceHolder.sharedService.getData().equals("")) {
            activity.handler.post(new ShowLocationRunnable(activity));
        } else {
            new LocationFetchThread(activity).start();
        }
    }

    static void showMainMenuTip(BrasaNixHomeActivity activity) {
        // The guide is shown only while the hint preferences allow the "mainMenuClick" hint. The
        // same key is passed to SuggestView.
        if (BrasanixDbManager.getInstance(activity).isPreferenceEnabled("mainMenuClick")) {
            new SuggestView(activity,
                    "\u70b9\u51fb\u9875\u9762\u53f3\u4e0b\u89d2\u7684\u83dc\u5355\u56fe\u6807\uff0c\u60a8\u53ef\u4ee5\u968f\u65f6\u968f\u5730\u67e5\u770b\u661f\u6865\u4e3b\u83dc\u5355\uff0c\u66f4\u52a0\u65b9\u4fbf\u7684\u6d4f\u89c8\u661f\u6865\u4e3a\u60a8\u63d0\u4f9b\u7684\u5185\u5bb9\u3002",
                    "mainMenuClick", activity.mainFrame).show();
        }
    }

    static void showLoadingCover(BrasaNixHomeActivity activity) {
        // init runs before the map is read. The "g40.gif" entry must exist, because unboxing a
        // null from map.get throws NullPointerException.
        GifResources.init();
        HashMap<?, ?> map = GifResources.getGifMap();
        // The GIF view is set up and rewound to its first frame before animation resumes, so
        // playback starts from the beginning each time.
        activity.bounceImageView.setDecoderMode(GifDisplayMode.COVER);
        activity.bounceImageView.setGifResource(((Integer) map.get("g40.gif")).intValue());
        activity.bounceImageView.setDefaultSize();
        activity.bounceImageView.resetToFirstFrame();
        activity.bounceImageView.resumeAnimation();
        // Queued after the animation has started, so HomeRefreshRunnable runs once the cover is
        // already visible.
        activity.handler.post(new HomeRefreshRunnable(activity));
    }

    static void showUserInfo(BrasaNixHomeActivity activity) {
        // These nine views are the same set that hideUserInfo makes INVISIBLE. Changing one list
        // without the other leaves a view stuck in one state.
        activity.userImage.setVisibility(View.VISIBLE);
        activity.publishWordsImage.setVisibility(View.VISIBLE);
        activity.welcomeText.setVisibility(View.VISIBLE);
        activity.calendarText.setVisibility(View.VISIBLE);
        activity.moodText.setVisibility(View.VISIBLE);
        activity.loginHomeSetting.setVisibility(View.VISIBLE);
        activity.placeText.setVisibility(View.VISIBLE);
        activity.moodTitle.setVisibility(View.VISIBLE);
        activity.myLocationProgress.setVisibility(View.VISIBLE);
    }

    static void bindAppStore(BrasaNixHomeActivity activity) {
        // Entries are matched by id rather than position: id 2 fills gameNumText, 3 fills
        // softwareNumText and 4 fills novelNumText, and other ids are skipped. For example, {id 2,
        // page 12} writes the fixed prefix, then "12", then the fixed suffix into gameNumText. If
        // two entries share an id, the later one wins.
        List<?> list = homeData.getReplies();
        if (list != null) {
            for (Object entry : list) {
                AppInfo category = (AppInfo) entry;
                if (category.getId() == 2) {
                    activity.gameNumText.setText("\u514d\u8d39\u6e38\u620f" + category.getPage() + "\u4e2a");
                } else if (category.getId() == 3) {
                    activity.softwareNumText.setText("\u514d\u8d39\u8f6f\u4ef6" + category.getPage() + "\u4e2a");
                } else if (category.getId() == 4) {
                    activity.novelNumText.setText("\u514d\u8d39\u5c0f\u8bf4" + category.getPage() + "\u4e2a");
                }
            }
            // Listeners are attached only when the list is non-null. A null list leaves the three
            // images without handlers and the counters unchanged.
            activity.softwareImage.setOnClickListener(new SoftwareClickListener(activity));
            activity.gameImage.setOnClickListener(new GameClickListener(activity));
            activity.novelImage.setOnClickListener(new NovelClickListener(activity));
            // Each tile gets its own pair of drawable ids, which are passed to the touch listener
            // for its two states. The location images further down pass 0 for both.
            activity.softwareImage.setOnTouchListener(new ButtonPressTouchListener(activity, R.drawable.home_app_1_n,
                    R.drawable.home_app_1_h));
            activity.gameImage.setOnTouchListener(new ButtonPressTouchListener(activity, R.drawable.home_app_2_n,
                    R.drawable.home_app_2_h));
            activity.novelImage.setOnTouchListener(new ButtonPressTouchListener(activity, R.drawable.home_app_3_n,
                    R.drawable.home_app_3_h));
        }
    }

    static void bindLbs(BrasaNixHomeActivity activity) {
        // A list shorter than three leaves the remaining slots as they were. For example, two
        // items fill lbs slots 1 and 2, and slot 3 keeps its layout default or earlier content.
        List<?> list = homeData.getTags();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                LbsItem item = (LbsItem) list.get(i);
                if (i == 0) {
                    activity.lbs1Text.setText(item.getName());
                    // Loads the image from item.getOpenHours(), showing unloaded1 until it
                    // arrives. The handler is passed along with the target view.
                    ImageLoader.loadImage(activity.lbsImage1, item.getOpenHours(), activity, R.drawable.unloaded1,
                            activity.handler);
                    // The listener holds the item bound to this slot, so a click acts on the entry
                    // shown here even after homeData changes.
                    activity.lbsImage1.setOnClickListener(new FirstLbsClickListener(activity, item));
                    activity.lbsImage1.setOnTouchListener(new ButtonPressTouchListener(activity, 0, 0));
                } else if (i == 1) {
                    activity.lbs2Text.setText(item.getName());
                    ImageLoader.loadImage(activity.lbsImage2, item.getOpenHours(), activity, R.drawable.unloaded1,
                            activity.handler);
                    activity.lbsImage2.setOnClickListener(new SecondLbsClickListener(activity, item));
                    activity.lbsImage2.setOnTouchListener(new ButtonPressTouchListener(activity, 0, 0));
                } else if (i == 2) {
                    activity.lbs3Text.setText(item.getName());
                    ImageLoader.loadImage(activity.lbsImage3, item.getOpenHours(), activity, R.drawable.unloaded1,
                            activity.handler);
                    activity.lbsImage3.setOnClickListener(new ThirdLbsClickListener(activity, item));
                    activity.lbsImage3.setOnTouchListener(new ButtonPressTouchListener(activity, 0, 0));
                }
            }
            activity.seeMoreLbs.setOnClickListener(new MoreLbsClickListener(activity));
        }
    }

    static void bindEvents(BrasaNixHomeActivity activity) {
        // Events come from getAttachments and are cast to UserProfile. An element of any other
        // type throws ClassCastException and stops binding at that slot.
        List<?> list = homeData.getAttachments();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserProfile item = (UserProfile) list.get(i);
                if (i == 0) {
                    // The avatar is set as the view's background from item.getBirthday(), with
                    // unloaded1 as the placeholder.
                    ImageLoader.setBackgroundImage(activity.eventUserPhoto1, item.getBirthday(), activity, R.drawable.unloaded1,
                            activity.handler);
                    activity.eventUserPhoto1.setOnClickListener(new TopicClickListener(activity, item));
                    activity.eventPublishTime1.setText(item.getLocation());
                    // The shared adapter helper fills both the name view and the content view for
                    // the item, so event rows format these fields the same way as list rows.
                    MicroblogListAdapter.setNames(activity, activity.eventUserName1, activity.eventMainContent1, item);
                    activity.eventContainer1.setOnClickListener(new ForumClickListener(activity, item));
                } else if (i == 1) {
                    ImageLoader.setBackgroundImage(activity.eventUserPhoto2, item.getBirthday(), activity, R.drawable.unloaded1,
                            activity.handler);
                    activity.eventUserPhoto2.setOnClickListener(new ReplyClickListener(activity, item));
                    activity.eventPublishTime2.setText(item.getLocation());
                    MicroblogListAdapter.setNames(activity, activity.eventUserName2, activity.eventMainContent2, item);
                    activity.eventContainer2.setOnClickListener(new PhotoClickListener(activity, item));
                } else if (i == 2) {
                    ImageLoader.setBackgroundImage(activity.eventUserPhoto3, item.getBirthday(), activity, R.drawable.unloaded1,
                            activity.handler);
                    activity.eventUserPhoto3.setOnClickListener(new FavoriteClickListener(activity, item));
                    activity.eventPublishTime3.setText(item.getLocation());
                    MicroblogListAdapter.setNames(activity, activity.eventUserName3, activity.eventMainContent3, item);
                    activity.eventContainer3.setOnClickListener(new ProfileClickListener(activity, item));
                }
            }
            // The more-events link and the title are set only when the list is non-null. A null
            // list leaves both as they were.
            activity.seeMoreEvent.setOnClickListener(new MoreEventsClickListener(activity));
            // scope 1 means the events come from friends only
            if (homeData.getAuthorId() == 1) {
                activity.eventTitle.setText(R.string.login_home_friend_events);
                return;
            }
            activity.eventTitle.setText(R.string.login_home_events);
        }
    }

    static void bindStatuses(BrasaNixHomeActivity activity) {
        // Statuses come from getImages. As in bindEvents, only the first three entries are shown.
        List<?> list = homeData.getImages();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                UserProfile item = (UserProfile) list.get(i);
                if (i == 0) {
                    ImageLoader.setBackgroundImage(activity.statusUserPhoto1, item.getBirthday(), activity, R.drawable.unloaded1,
                            activity.handler);
                    activity.statusUserPhoto1.setOnClickListener(new FirstStatusPhotoClickListener(activity, item));
                    // Chooses the text the same way openMicroblogDetail fills its "content" extra.
                    // For example, flags 3 with a parent nickname "x" shows "x", and flags 3 with
                    // no parent shows "". Reply and share counts come from getSequence and
                    // getIndex, which match the replyNum and forwardNum extras.
                    if (item.getExtraFlags() == 3) {
                        activity.statusMainContent1.setText(item.getParent() == null ? "" : item.getParent().getNickname());
                    } else {
                        activity.statusMainContent1.setText(item.getNickname());
                    }
                    activity.statusPublishTime1.setText(item.getLocation());
                    // The count is the fixed prefix followed by the number, so a sequence of 5
                    // shows the prefix and then "5".
                    activity.statusReplyNum1.setText("\u56de\u590d\uff1a" + item.getSequence());
                    activity.statusForwardNum1.setText("\u5206\u4eab\uff1a" + item.getIndex());
                    // Each slot builds a fresh holder that carries only the user name view. That
                    // is the single view bindRowText is given here.
                    MicroblogItemHolder holder = new MicroblogItemHolder();
                    holder.setNameText(activity.statusUserName1);
                    MicroblogListAdapter.bindRowText(activity, holder, item);
                    // The container click and the photo click use separate listeners, each holding
                    // this slot's item.
                    activity.statusContainer1.setOnClickListener(new FirstStatusClickListener(activity, item));
                } else if (i == 1) {
                    ImageLoader.setBackgroundImage(activity.statusUserPhoto2, item.getBirthday(), activity,
                            R.drawable.unloaded1, activity.handler);
                    activity.statusUserPhoto2.setOnClickListener(new SecondStatusPhotoClickListener(activity, item));
                    if (item.getExtraFlags() == 3) {
                        activity.statusMainContent2.setText(item.getParent() == null ? "" : item.getParent().getNickname());
                    } else {
                        activity.statusMainContent2.setText(item.getNickname());
                    }
                    activity.statusPublishTime2.setText(item.getLocation());
                    activity.statusReplyNum2.setText("\u56de\u590d\uff1a" + item.getSequence());
                    activity.statusForwardNum2.setText("\u5206\u4eab\uff1a" + item.getIndex());
                    // Same single-view holder pattern as slot 1.
                    MicroblogItemHolder holder = new MicroblogItemHolder();
                    holder.setNameText(activity.statusUserName2);
                    MicroblogListAdapter.bindRowText(activity, holder, item);
                    activity.statusContainer2.setOnClickListener(new SecondStatusClickListener(activity, item));
                } else if (i == 2) {
                    ImageLoader.setBackgroundImage(activity.statusUserPhoto3, item.getBirthday(), activity,
                            R.drawable.unloaded1, activity.handler);
                    activity.statusUserPhoto3.setOnClickListener(new ThirdStatusPhotoClickListener(activity, item));
                    if (item.getExtraFlags() == 3) {
                        activity.statusMainContent3.setText(item.getParent() == null ? "" : item.getParent().getNickname());
                    } else {
                        activity.statusMainContent3.setText(item.getNickname());
                    }
                    activity.statusPublishTime3.setText(item.getLocation());
                    activity.statusReplyNum3.setText("\u56de\u590d\uff1a" + item.getSequence());
                    activity.statusForwardNum3.setText("\u5206\u4eab\uff1a" + item.getIndex());
                    // Same single-view holder pattern as slot 1.
                    MicroblogItemHolder holder = new MicroblogItemHolder();
                    holder.setNameText(activity.statusUserName3);
                    MicroblogListAdapter.bindRowText(activity, holder, item);
                    activity.statusContainer3.setOnClickListener(new ThirdStatusClickListener(activity, item));
                }
            }
            // The more-statuses link and the title are set only for a non-null list. A null list
            // leaves the old title in place.
            activity.seeMoreStatus.setOnClickListener(new MoreStatusClickListener(activity));
            // scope 1 means the statuses come from friends only
            if (homeData.getBoardId() == 1) {
                activity.statusTitle.setText(R.string.login_home_friend_status);
                return;
            }
            activity.statusTitle.setText(R.string.login_home_status);
        }
    }

    static void reloadUserInfo(BrasaNixHomeActivity activity) {
        // Same sequence as refresh: post the reload runnable, then start a loader with the wait
        // indicator enabled.
        activity.handler.post(new ReloadRunnable(activity));
        new HomeDataLoadThread(activity, true).start();
    }

    static void hideUserInfo(BrasaNixHomeActivity activity) {
        // Uses INVISIBLE rather than GONE, so the header keeps its size while the user info is
        // hidden.
        activity.userImage.setVisibility(View.INVISIBLE);
        activity.welcomeText.setVisibility(View.INVISIBLE);
        activity.calendarText.setVisibility(View.INVISIBLE);
        activity.moodText.setVisibility(View.INVISIBLE);
        activity.publishWordsImage.setVisibility(View.INVISIBLE);
        activity.loginHomeSetting.setVisibility(View.INVISIBLE);
        activity.placeText.setVisibility(View.INVISIBLE);
        activity.moodTitle.setVisibility(View.INVISIBLE);
        activity.myLocationProgress.setVisibility(View.INVISIBLE);
    }

}
