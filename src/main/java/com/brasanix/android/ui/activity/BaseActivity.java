/*
 * Shared base for the app's screens: it sets a time-of-day background, binds the common toolbar,
 * message-preview and notification-box views, builds and animates the sliding main menu, offers
 * the options menu, and manages broadcast receivers and services across the lifecycle. A subclass
 * must call setContentView with a layout holding the expected ids and then initViews before any
 * show or hide method, because those methods use the fields that initViews fills. View work that
 * leaves this class is posted through the handler each subclass returns from getUiHandler.
 * Receivers are registered in onStart and unregistered in onStop, and onStart can undo its own
 * registration and finish the activity.
 */
package com.brasanix.android.ui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.location.LocationHelper;
import com.brasanix.android.os.service.CheckProductUpdateService;
import com.brasanix.android.os.service.DownloadMonitorService;
import com.brasanix.android.os.service.HeartBeatOSService;
import com.brasanix.android.os.service.UserPublishContentQueue;
import com.brasanix.android.os.service.receiver.BouncePanelServerNotificationReceiver;
import com.brasanix.android.os.service.receiver.NoticeUpdateAppReceiver;
import com.brasanix.android.os.service.receiver.PublishCallBackReceiver;
import com.brasanix.android.service.ApiService;
import com.brasanix.android.heartbeat.SnsApiClient;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.crash.CrashHandler;
import com.brasanix.android.ui.activity.favorite.MyFavoriteBundledListActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixDownloadsActivity;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.activity.state.ActivityState;
import com.brasanix.android.ui.animation.BackInterpolator;
import com.brasanix.android.ui.animation.EaseMode;
import com.brasanix.android.ui.image.CoverLoader;
import com.brasanix.android.ui.widget.FriendListDialog;
import com.brasanix.android.ui.widget.HelpDialog;
import com.brasanix.android.ui.widget.BrasaNixGifView;
import com.brasanix.android.ui.widget.TermsDialog;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.android.ui.widget.menu.MainMenuController;
import com.brasanix.android.util.DeviceInfo;

import java.util.Calendar;
import java.util.List;

/**
 * Abstract because each screen supplies its own UI handler and refresh behaviour; the many public
 * view fields are filled by initViews and read by the listener and task classes that receive this
 * activity.
 */
public abstract class BaseActivity extends Activity {

    /** The msg preview box. */
    public RelativeLayout msgPreviewBox;

    /** The notice msg box. */
    public RelativeLayout noticeMsgBox;

    public RelativeLayout previousMsgInBox;

    public RelativeLayout nextMsgInBox;

    public RelativeLayout msgBodyContainer;

    public RelativeLayout closeMsgBox;

    public TextView msgTitleText;

    public TextView msgTimeText;

    public TextView msgBodyText;

    public TextView privateTalkText;

    public TextView touchHimText;

    public TextView magicActionText;

    public TextView newMsgActionText;

    public TextView chatHistoryText;

    public ImageButton closeMsgButton;

    public ImageButton previousMsgButton;

    public ImageButton nextMsgButton;

    public ImageView privateTalkImage;

    public ImageView touchHimImage;

    public ImageView magicActionImage;

    public ImageView newMsgActionImage;

    public ImageView chatHistoryImage;

    public ImageView msgBoxBgRight, line1MsgBoxImage;

    /**
     * Holds the dialog most recently opened from the options menu; items 1, 5 and 6 each replace
     * it with a new WordsDialog.
     */
    public WordsDialog popupDialog;

    /** The main menu. */
    protected RelativeLayout slidePanel;
    /**
     * Root frame found by initViews; slide panels are added to it, and its direct children are
     * scanned for suggestion and tip overlays before the menu opens or closes.
     */
    public FrameLayout mainFrame;

    /** The button. */
    protected Button settingButton, showMainMenuButton ;

    private TextView adsBottomText;

    /**
     * Reset to 0 by showMsgPreviewBox each time the preview box opens, so browsing restarts at the
     * first message.
     */
    public int currentIndex = 0;

    /**
     * Cleared to null together with currentIndex whenever the preview box opens.
     */
    public UserProfile currentItem = null;

    /**
     * Raw list, replaced by showMsgPreviewBox with the unread-message query result only when that
     * method is called with hasContent false.
     */
    public List messageList;//消息通知列表

    public boolean isBusy = false;

    private RelativeLayout adsBarLeftContainer;

    private RelativeLayout adsBarRightContainer;

    public RelativeLayout fillSpaceBox;

    public RelativeLayout functionBtnBox;

    public BrasaNixGifView bounceImageView;

    /**
     * Created lazily in onStart and reused by later onStart calls; it is null only before the
     * first start or after onStart's early-exit path clears it.
     */
    private BouncePanelServerNotificationReceiver bouncePanelReceiver;

    private PublishCallBackReceiver publishCallBackReceiver;

    private NoticeUpdateAppReceiver noticeUpdateAppReceiver;

    /**
     * Recreated on every initViews call and quit in onDestroy, so at most one such thread is left
     * running per activity.
     */
    private HandlerThread uncaughtExceptionThread;

    /**
     * One listener instance is shared by the notification box, its new-message text and its
     * new-message image.
     */
    private View.OnClickListener toggleListener = new ToggleTypeClickListener(this);

    /**
     * Picks the background from the current hour: 20 to 23 and 0 to 5 give bg, 14 to 19 give bg3,
     * 11 to 13 give bg2, and 6 to 10 give bg4. At 15:00 the first test fails and hr >= 14 returns
     * bg3; at 03:00 every test fails down to the final bg. LoginRegActivity also uses it.
     */
    public static int getTimeBackground() {
        int hr = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        return hr >= 20 ? R.drawable.bg :
                (hr >= 14 ? R.drawable.bg3 :
                        (hr >= 11 ? R.drawable.bg2 :
                                (hr >= 6 ? R.drawable.bg4 : R.drawable.bg)));
    }

    /**
     * Builds a fresh menu for this activity's class and adds its view to mainFrame on every call,
     * so mainFrame must already be set by initViews; AboutUsActivity overrides this to build
     * against the home activity.
     */
    protected MainMenuController createSlidePanel() {
        MainMenuController mainMenu = new MainMenuController();
        slidePanel = mainMenu.createMenu(this, this.getClass(), mainFrame);
        this.mainFrame.addView(slidePanel);
        return mainMenu;
    }

    /**
     * Must run after setContentView, because every field here comes from findViewById, and the
     * listener calls below would throw on a view the layout lacks. The tab index is handed to the
     * main-menu button listeners and the secondary-tab listeners.
     */
    protected final void initViews(int tab) {
        mainFrame = (FrameLayout) findViewById(R.id.mainFrame);
        bounceImageView = (BrasaNixGifView)findViewById(R.id.bounceImageView);
        mainFrame.setBackgroundResource(getTimeBackground());
        // Each call replaces the previous thread, which onDestroy quits. The Handler built on its
        // looper is not stored.
        if (uncaughtExceptionThread != null) {
            uncaughtExceptionThread.quit();
        }
        uncaughtExceptionThread = new HandlerThread("yunfanUncaughtException");
        uncaughtExceptionThread.start();
        new Handler(uncaughtExceptionThread.getLooper());
        // Each call re-initialises the crash handler singleton with this activity and reinstalls
        // it as the default handler for uncaught exceptions on every thread.
        CrashHandler handler2 = CrashHandler.getInstance();
        handler2.init(this);
        Thread.setDefaultUncaughtExceptionHandler(handler2);
        settingButton = (Button) findViewById(R.id.settingButton);
        showMainMenuButton = (Button) findViewById(R.id.showMainMenuButton); //显示Main菜单
        adsBarLeftContainer = (RelativeLayout) findViewById(R.id.adsBarLeftBtnContainer);
        adsBarRightContainer = (RelativeLayout) findViewById(R.id.adsBarRightBtnContainer);
        adsBottomText = (TextView) findViewById(R.id.adsBottomTextView);
        settingButton.setOnTouchListener(new ToolbarTouchListener(this));
        showMainMenuButton.setOnTouchListener(new TabTouchListener(this, tab));
        showMainMenuButton.setOnClickListener(new TabClickListener(this, tab));
        adsBarRightContainer.setOnTouchListener(new SecondaryTabTouchListener(this, tab));
        adsBarRightContainer.setOnClickListener(new SecondaryTabClickListener(this, tab));
        this.noticeMsgBox = (RelativeLayout) this.findViewById(R.id.noticeMsgBox);
        this.newMsgActionText = (TextView) this.findViewById(R.id.newMsgActionText);
        this.newMsgActionImage = (ImageView) this.findViewById(R.id.newMsgActionImage);
        // These tags act as state markers; the notification box starts marked hidden, and that tag
        // is what showNotificationBox and hideNotificationBox test before animating.
        this.newMsgActionText.setTag("CURRENT_TYPE_MSG");
        this.newMsgActionImage.setTag("CURRENT_TYPE_MSG");
        this.noticeMsgBox.setTag("NOTIFICATION_BOX_IS_HIDDEN");
        this.noticeMsgBox.setOnClickListener(toggleListener);
        this.newMsgActionText.setOnClickListener(toggleListener);
        this.newMsgActionImage.setOnClickListener(toggleListener);
        this.functionBtnBox = (RelativeLayout) this.findViewById(R.id.functionBtnBox);
        this.msgBodyContainer = (RelativeLayout) this.findViewById(R.id.msgBodyContainer);
        this.msgPreviewBox = (RelativeLayout) this.findViewById(R.id.msgPreviewBox);
        this.fillSpaceBox = (RelativeLayout) this.findViewById(R.id.fillSpaceBox);
        this.line1MsgBoxImage = (ImageView)this.findViewById(R.id.line1MsgBox);
        this.msgBoxBgRight = (ImageView)this.findViewById(R.id.msgBoxBgRight);
        this.privateTalkImage = (ImageView)this.findViewById(R.id.privateTalkToMsgBoxImg);
        this.touchHimImage = (ImageView)this.findViewById(R.id.touchHimMsgBoxImg);
        this.magicActionImage = (ImageView)this.findViewById(R.id.magicActionMsgBoxImg);
        this.chatHistoryImage = (ImageView)this.findViewById(R.id.chatHistoryMsgBoxImg);
        this.closeMsgButton = (ImageButton)this.findViewById(R.id.closeMsgBtn);
        this.nextMsgButton = (ImageButton)this.findViewById(R.id.nextMsgBtn);
        this.previousMsgButton = (ImageButton)this.findViewById(R.id.previousMsgBtn);
        this.closeMsgBox = (RelativeLayout)this.findViewById(R.id.closeMsgBox);
        this.nextMsgInBox = (RelativeLayout)this.findViewById(R.id.nextMsgInBox);
        this.previousMsgInBox = (RelativeLayout)this.findViewById(R.id.previousMsgInBox);
        this.msgTitleText = (TextView)this.findViewById(R.id.msgTitle);
        this.msgTimeText = (TextView)this.findViewById(R.id.msgTime);
        this.msgBodyText = (TextView)this.findViewById(R.id.msgBody);
        this.privateTalkText = (TextView)this.findViewById(R.id.privateTalkToMsgBoxText);
        this.touchHimText = (TextView)this.findViewById(R.id.touchHimMsgBoxText);
        this.magicActionText = (TextView)this.findViewById(R.id.magicActionMsgBoxText);
        this.chatHistoryText = (TextView)this.findViewById(R.id.chatHistoryMsgBoxText);
    }

    /**
     * With hasContent false the caller has no list yet, so the unread messages for the stored user
     * id are fetched on the calling thread before the box is shown; with true the existing
     * messageList is kept. Both paths reset the cursor to the first item.
     */
    public final void showMsgPreviewBox(boolean hasContent) {
        this.currentIndex = 0;
        this.currentItem = null;
        if (!hasContent) {
        	ApiService snsApiService = new ApiServiceImpl(this);
			this.messageList = new SnsApiClient(this).getUnreadMessages(this, snsApiService.getUserId());
		}
        // The view updates are posted to the subclass handler, while the slide-in animation starts
        // at once; with fill-after off, the box ends in its laid-out position.
        getUiHandler().post(new ShowMenuViewsTask(this));
        Animation sip = AnimationUtils.loadAnimation(this,
                R.anim.msg_preview_box_slide_in_right);
        sip.setInterpolator(new BackInterpolator(EaseMode.OUT));
        sip.setFillAfter(false);
        sip.setAnimationListener(new ActivityStartAnimationListener(this));
        this.msgPreviewBox.startAnimation(sip);
    }
    
    /**
     * 展示从顶部滑出的panel
     * @param tabIndex
     */
    public final void showSlidePanel(int tabIndex) {
        // If a suggestion or tip overlay is present, this tap dismisses it by clicking it and no
        // menu opens; only the first such child found is clicked.
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            View child = mainFrame.getChildAt(i);
            if (child.getTag() != null && child.getTag() instanceof String) {
                if (((String) child.getTag())
                        .equals("BRASANIX_SUGGEST_TAG")
                        || ((String) child.getTag())
                        .equals("BRASANIX_TIP_ALERT_TAG")) {
                    child.performClick();
                    return;
                }
            }
        }

        // A new panel is created and added to mainFrame on each call that gets this far.
        MainMenuController mainMenuController = createSlidePanel();

        //slide up animation
        TranslateAnimation translateAnimation = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, 0.0f,
                TranslateAnimation.ABSOLUTE, -100.0f,
                TranslateAnimation.ABSOLUTE, 4.0f);
        // The panel moves from 100 px above its place to 4 px below it over 200 ms.
        // PopAnimationListener receives the tab index and the new controller for the animation's
        // events.
        translateAnimation.setInterpolator(new AccelerateInterpolator());
        translateAnimation.setDuration(200);
        slidePanel.startAnimation(translateAnimation);
        translateAnimation.setFillAfter(true);
        slidePanel.setVisibility(View.VISIBLE);
        translateAnimation
                .setAnimationListener(new PopAnimationListener(this, tabIndex, mainMenuController));

    }

    /**
     * The returned handler must post to the UI thread, because this class posts view-changing
     * tasks through it.
     */
    public abstract Handler getUiHandler();

    /**
     * Called when the options menu's refresh item, id 11, is chosen.
     */
    public abstract void refresh();

    /**
     * Runs only when the box's tag is not NOTIFICATION_BOX_IS_SHOWN, so repeated calls while the
     * box is open do nothing; any other tag, including null, lets it run.
     */
    public final void showNotificationBox() {
        if (!"NOTIFICATION_BOX_IS_SHOWN"
                .equals((String) this.noticeMsgBox
                        .getTag())) {
            getUiHandler().post(new ShowNotificationBoxTask(this));
            Animation sip = AnimationUtils.loadAnimation(this,
                    R.anim.msg_notification_box_slide_in_right);
            sip.setInterpolator(new BackInterpolator(EaseMode.INOUT));
            sip.setFillAfter(false);
            this.noticeMsgBox.startAnimation(sip);
        }
    }

    /**
     * Skips the work when the tag already says hidden. Otherwise the box slides left by the screen
     * width less 100 px over one second; on a 480 px wide screen it goes from 0 to -380. With
     * fill-after off, the view returns to its laid-out place at the end unless
     * NotificationHideAnimationListener changes it.
     */
    public final void hideNotificationBox() {
        if (!"NOTIFICATION_BOX_IS_HIDDEN"
                .equals((String) this.noticeMsgBox
                        .getTag())) {
            int width = DeviceInfo.getScreenWidth(this);
            Animation translate = new TranslateAnimation(Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE,
                    -width + 100,
                    Animation.ABSOLUTE, 0.0F, Animation.ABSOLUTE, 0.0F);
            translate.setInterpolator(new BackInterpolator(EaseMode.OUT));
            translate.setFillAfter(false);
            translate.setDuration(1000);
            translate
                    .setAnimationListener(new NotificationHideAnimationListener(this));
            this.noticeMsgBox.startAnimation(translate);
        }
    }

    /**
     * Runs the same overlay check as showSlidePanel first. On the home activity no closing
     * animation runs. Elsewhere the panel slides from 4 px down to 100 px up in 200 ms with
     * MainMenuRemoveListener attached, so slidePanel must already exist from an earlier
     * showSlidePanel.
     */
    public final void hideSlidePanel() {
        for (int i = 0; i < mainFrame.getChildCount(); i++) {
            View child = mainFrame.getChildAt(i);
            if (child.getTag() != null && child.getTag() instanceof String) {
                if (((String) child.getTag())
                        .equals("BRASANIX_SUGGEST_TAG")
                        || ((String) child.getTag())
                        .equals("BRASANIX_TIP_ALERT_TAG")) {
                    child.performClick();
                    return;
                }
            }
        }
        if (!(this instanceof BrasaNixHomeActivity)) {
            TranslateAnimation ta = new TranslateAnimation(
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 0.0f,
                    TranslateAnimation.ABSOLUTE, 4.0f,
                    TranslateAnimation.ABSOLUTE, -100.0f);
            ta.setInterpolator(new AccelerateInterpolator());
            ta.setDuration(200);
            ta.setFillAfter(true);
            ta.setAnimationListener(new MainMenuRemoveListener(this));
            this.slidePanel.startAnimation(ta);
        }
    }

    /**
     * unregisterReceiver throws when the receiver is not registered, so both helpers are only
     * called after the caller's null check on the field.
     */
    private void unregisterNoticeUpdateReceiver() {
        this.unregisterReceiver(noticeUpdateAppReceiver);

    }

    private void unregisterBouncePanelReceiver() {
        this.unregisterReceiver(bouncePanelReceiver);
    }

    /**
     * Calling this again while the service runs only delivers another start command to it.
     */
    public final void startDownloadMonitor() {
        Intent service = new Intent(this, DownloadMonitorService.class);
        this.startService(service);
    }

    public final void startPublishQueue() {
        Intent service = new Intent(this, UserPublishContentQueue.class);
        this.startService(service);
    }

    /**
     * onStart calls this only when this activity is ActivityState.currentActivity.
     */
    public final void stopHeartBeatService() {
        Intent service = new Intent(this, HeartBeatOSService.class);
        this.stopService(service);
    }


    /**
     * Shows only a confirmation; the work for each choice lives in LogoutListener and
     * LogoutCancelListener.
     */
    protected final void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("退出");
        builder.setMessage("您确定要退出云帆吗？");
        builder.setPositiveButton("确定", new LogoutListener(this));
        builder.setNegativeButton("取消", new LogoutCancelListener(this));
        builder.show();
    }


    /**
     * The update is posted rather than run directly, so this can be called from a background
     * thread as long as getUiHandler posts to the UI thread.
     */
    public final void refreshPage() {
        getUiHandler().post(new UserInfoUpdateTask(this));
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onCreateOptionsMenu(android.view.Menu)
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Item ids are the keys switched on in onOptionsItemSelected; all items share order 0, so
        // they appear in the order they are added.
        super.onCreateOptionsMenu(menu);
        menu.add(0, 9, 0, "好友").setIcon(R.drawable.android_menu_10)
                .setAlphabeticShortcut('U');
        menu.add(0, 6, 0, "发心情").setIcon(R.drawable.android_menu_14)
                .setAlphabeticShortcut('E');
        menu.add(0, 5, 0, "发言论").setIcon(R.drawable.android_menu_3)
                .setAlphabeticShortcut('P');
        menu.add(0, 3, 0, "退出").setIcon(R.drawable.android_menu_6)
                .setAlphabeticShortcut('O');
        menu.add(0, 2, 0, "My下载").setIcon(R.drawable.android_menu_1)
                .setAlphabeticShortcut('D');
        menu.add(0, 4, 0, "切换用户").setIcon(R.drawable.android_menu_2)
                .setAlphabeticShortcut('L');
        menu.add(0, 13, 0, "收藏").setIcon(R.drawable.android_menu_11)
                .setAlphabeticShortcut('B');
        menu.add(0, 1, 0, "反馈").setIcon(R.drawable.android_menu_7)
                .setAlphabeticShortcut('F');
        menu.add(0, 7, 0, "关于").setIcon(R.drawable.android_menu_8)
                .setAlphabeticShortcut('A');
        menu.add(0, 8, 0, "帮助").setIcon(R.drawable.android_menu_9)
                .setAlphabeticShortcut('H');
        menu.add(0, 10, 0, "用户条款").setIcon(R.drawable.android_menu_12)
                .setAlphabeticShortcut('C');
        menu.add(0, 12, 0, "检查更新").setIcon(R.drawable.android_menu_11)
                .setAlphabeticShortcut('N');
        menu.add(0, 11, 0, "刷新").setIcon(R.drawable.android_menu_11)
                .setAlphabeticShortcut('R');
        return true;
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onDestroy()
     */
    @Override
    protected void onDestroy() {
        // Quits the looper thread from the last initViews call; threads from earlier calls were
        // already quit there.
        if (uncaughtExceptionThread != null) {
            uncaughtExceptionThread.quit();
            uncaughtExceptionThread = null;
        }
        super.onDestroy();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onOptionsItemSelected(android.view.MenuItem)
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each id matches an item added in onCreateOptionsMenu: 1, 5 and 6 open a text dialog with
        // different callbacks, 2, 4, 7 and 13 start activities, 8 to 10 open dialogs, 11
        // refreshes, 12 posts a version check, and any other id goes to the platform.
        switch (item.getItemId()) {
            case 1://反馈

                this.popupDialog = new com.brasanix.android.ui.widget.WordsDialog(this,
                        "反馈", new FeedbackCallback(this), 500, (byte) 0);
                this.popupDialog.show();
                return true;
            case 2://My下载
                Intent nextActivity2 = new Intent(this,
                        MyBrasaNixDownloadsActivity.class);
                this.startActivity(nextActivity2);
                return true;
            case 3://退出
                this.showLogoutDialog();
                return true;
            case 4://切换用户
                Intent nextActivity1 = new Intent(this,
                        LoginRegActivity.class);
                this.startActivity(nextActivity1);
                return true;
            case 5:
                this.popupDialog = new com.brasanix.android.ui.widget.WordsDialog(this,
                        "发表言论", new ReplyPostCallback(this), 140, (byte) 0);
                this.popupDialog.show();
                return true;
            case 6://发心情
                this.popupDialog = new com.brasanix.android.ui.widget.WordsDialog(this,
                        "发布心情", new PublishMessageListener(this), 50, (byte) 0);
                this.popupDialog.show();
                return true;
            case 7://关于
                Intent nextActivity3 = new Intent(this,
                        AboutUsActivity.class);
                this.startActivity(nextActivity3);
                return true;
            case 8://帮助
                final HelpDialog helpDialog = new HelpDialog(this);
                helpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                helpDialog.show();
                return true;
            case 9://好友
                FriendListDialog friendDialog = new FriendListDialog(this, this.getUiHandler());
                friendDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                friendDialog.show();
                return true;
            case 10://用户条款
                TermsDialog termsDialog = new TermsDialog(this, this.getUiHandler());
                termsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                termsDialog.show();
                return true;
            case 11://刷新
                this.refresh();
                return true;
            case 12:
                this.getUiHandler().post(new VersionCheckTask(this));
                return true;
            case 13://收藏
                startActivity(new Intent(this, MyFavoriteBundledListActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onPause()
     */
    @Override
    protected void onPause() {
        Log.i("OnPause", "pause");
        // AppSettings.enabled tracks whether a screen is in the foreground: set true in onResume
        // and false here.
        AppSettings.enabled = false;
        super.onPause();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onRestart()
     */
    @Override
    protected void onRestart() {
        Log.i("onRestart", "restart");
        super.onRestart();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onResume()
     */
    @Override
    protected void onResume() {
        Log.i("onResume", "resume");
        AppSettings.enabled = true;
        super.onResume();
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStart()
     */
    @Override
    protected void onStart() {
        // Receivers are created once per activity and registered on every start, which pairs with
        // the unregistration in onStop.
        Log.i("onStart", "register publishCallBackReceiver,bouncePanelServerNotificationReceiver");
        CoverLoader.isPlaying = false;
        if(this.publishCallBackReceiver == null) {
            this.publishCallBackReceiver = new PublishCallBackReceiver();
        }
        IntentFilter updatePublish = new IntentFilter();
        updatePublish.addAction("com.brasanix.service.publish.msg");
        this.registerReceiver(this.publishCallBackReceiver, updatePublish);
        if(this.bouncePanelReceiver == null) {
            this.bouncePanelReceiver = new BouncePanelServerNotificationReceiver(this);
        }
        IntentFilter bouncePanelFilter = new IntentFilter();
        bouncePanelFilter.addAction("com.brasanix.service.bouncepanel");
        this.registerReceiver(this.bouncePanelReceiver, bouncePanelFilter);
        if(this.noticeUpdateAppReceiver == null) {//提醒升级
            this.noticeUpdateAppReceiver = new NoticeUpdateAppReceiver(this);
        }
        IntentFilter noticeUpdateFilter = new IntentFilter();
        noticeUpdateFilter.addAction(CheckProductUpdateService.updateAction);
        this.registerReceiver(this.noticeUpdateAppReceiver, noticeUpdateFilter);
        super.onStart();
        // Build.VERSION.SDK is the API level as a string and is parsed below. Location updates
        // stop here unless this is one of the two LBS screens or the home screen.
        String sdkVersion = Build.VERSION.SDK;
        //如果不是LBS页面和首页就关闭位置服务
        if(!(this instanceof LBSLifeTypeActivity) && !(this instanceof BrasaNixHomeActivity) && !(this instanceof LBSLifeListActivity)) {
            LocationHelper.stopLocationUpdates((LocationManager)getSystemService(LOCATION_SERVICE));
        }
        int sdkVerionInt = Integer.parseInt(sdkVersion);
        // On API level 8 or later, with ActivityState.isActive set, the start is undone: location
        // updates stop, each receiver just registered is unregistered and its field nulled so
        // onStop skips it, the heartbeat service stops if this is the current activity, and the
        // activity finishes.
        if (sdkVerionInt >= 8 && ActivityState.isActive) {
            LocationHelper.stopLocationUpdates((LocationManager)getSystemService(LOCATION_SERVICE));

            if(this.publishCallBackReceiver != null) {
                this.unregisterReceiver(this.publishCallBackReceiver);
                this.publishCallBackReceiver = null;
                Log.i("onStop", "unregister publishCallBackReceiver");
            }
            if(this.bouncePanelReceiver != null) {
                Log.i("onStop", "unregister bouncePanelServerNotificationReceiver");
                this.unregisterBouncePanelReceiver();
                this.bouncePanelReceiver = null;
            }
            if(this.noticeUpdateAppReceiver != null) {
                this.unregisterNoticeUpdateReceiver();
                this.noticeUpdateAppReceiver = null;
            }
            if(ActivityState.currentActivity != null && ActivityState.currentActivity == this) {
                this.stopHeartBeatService();
            }
            AppSettings.enabled = false;
            this.finish();
        }
    }

    /* (non-Javadoc)
     * @see android.app.Activity#onStop()
     */
    @Override
    protected void onStop() {
        // The fields are not nulled here, so the next onStart registers the same receiver objects
        // again.
        super.onStop();
        Log.i("onStop", "stop");
        if(this.publishCallBackReceiver != null) {
            this.unregisterReceiver(this.publishCallBackReceiver);
            Log.i("onStop", "unregister publishCallBackReceiver");
        }
        if(this.bouncePanelReceiver != null) {
            Log.i("onStop", "unregister bouncePanelServerNotificationReceiver");
            this.unregisterBouncePanelReceiver();
        }
        if(this.noticeUpdateAppReceiver != null) {
            this.unregisterNoticeUpdateReceiver();
        }
    }
}
