/*
 * Shows one app-store entry and lets the user rate, share, favourite and comment on it. onCreate
 * binds every view, builds the three-tab main menu from the CATEGORY_ID extra and starts
 * AppDetailLoadThread with the APP_ID extra. Work from other threads reaches the UI through
 * handler2, which getUiHandler also hands to the base class's loading helpers. Comment paging
 * returns through onStateChanged, which edits appInfo's comment list and then posts
 * DetailRefreshRunnable via updateComments. The static helpers act on an activity passed in, so
 * the separate listener and runnable classes in this package can call them.
 */
package com.brasanix.android.ui.activity.appstore;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.heartbeat.AppRemoteSource;
import com.brasanix.android.heartbeat.ApiServiceImpl;
import com.brasanix.android.ui.activity.appstore.model.AppInfo;
import com.brasanix.android.ui.activity.comment.list.CommentListAdapter;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.image.StarRatingViews;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.android.ui.widget.menu.TipView;

import java.util.ArrayList;
import java.util.List;

public class AppStoreAppDetailActivity extends AppStoreBaseActivity implements StringCallback, StateChangeListener{

	Button recommendButton;
	Button favoriteButton;
	Button downloadButton;
	Button addCommentButton;
	Button usersDownloadedButton;
	Button smsShareButton;
	/**
	 * Created in onCreate on the main thread; postDetailUpdate, updateComments and, through
	 * getUiHandler, the base loading helpers all post through it.
	 */
	Handler handler2;
	ImageView appImage;
	ImageView starImage1;
	ImageView starImage2;
	ImageView starImage3;
	ImageView starImage4;
	ImageView starImage5;
	ImageView separator1;
	ImageView separator2;
	ImageView separator3;
	ImageView separator4;
	ImageView separator5;
	ImageView goodIcon;
	ImageView badIcon;
	TextView goodText;
	TextView badText;
	TextView commentsTitleText;
	TextView nameText;
	TextView categoryText;
	TextView feeText;
	TextView downloadTimesText;
	TextView versionText;
	TextView languageText;
	TextView publishTimeText;
	TextView sizeText;
	TextView descText;
	TextView developerText;
	View goodContainer;
	View badContainer;
	/**
	 * When the intent has extras but no CATEGORY_ID this stays TYPE_GAME (2), which puts the game
	 * family in the middle tab.
	 */
	int categoryId;
	/**
	 * Set only when a CATEGORY_ID extra is present; otherwise it stays null and getDomainUrl
	 * returns null.
	 */
	String domainUrl;
	/**
	 * Read by the dialogs, rating, sharing, favourites and comment paging, so it must be filled
	 * before any of them run.
	 */
	AppInfo appInfo;
	ListView commentListView;
	CommentListAdapter commentAdapter;
	WordsDialog commentDialog;

	/**
	 * The message is the app title followed by a fixed suffix; the positive button is handled by
	 * OpenDownloadsListener and the negative one by DetailDialogClickListener.
	 */
	static void showDownloadQueueDialog(AppStoreAppDetailActivity activity) {
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("下载提示");
		builder.setMessage(new StringBuilder(String.valueOf(activity.appInfo.getTitle()))
				.append("已经进入下载队列").toString());
		builder.setPositiveButton("下载队列", new OpenDownloadsListener(activity));
		builder.setNegativeButton("取消", new DetailDialogClickListener(activity));
		builder.show();
	}

	/**
	 * handler2 is created in onCreate, so DetailLoadRunnable runs on the main thread.
	 */
	static void postDetailUpdate(AppStoreAppDetailActivity activity) {
		activity.handler2.post(new DetailLoadRunnable(activity));
	}

	/**
	 * Switches the app image, five stars, five separators, the good/bad icons and texts, the
	 * comments title and all six action buttons to VISIBLE; the good/bad containers and the info
	 * text fields are left as they are.
	 */
	static void showDetailViews(AppStoreAppDetailActivity activity) {
		activity.appImage.setVisibility(View.VISIBLE);
		activity.starImage1.setVisibility(View.VISIBLE);
		activity.starImage2.setVisibility(View.VISIBLE);
		activity.starImage3.setVisibility(View.VISIBLE);
		activity.starImage4.setVisibility(View.VISIBLE);
		activity.starImage5.setVisibility(View.VISIBLE);
		activity.separator1.setVisibility(View.VISIBLE);
		activity.separator2.setVisibility(View.VISIBLE);
		activity.separator3.setVisibility(View.VISIBLE);
		activity.separator4.setVisibility(View.VISIBLE);
		activity.separator5.setVisibility(View.VISIBLE);
		activity.goodIcon.setVisibility(View.VISIBLE);
		activity.badIcon.setVisibility(View.VISIBLE);
		activity.goodText.setVisibility(View.VISIBLE);
		activity.badText.setVisibility(View.VISIBLE);
		activity.commentsTitleText.setVisibility(View.VISIBLE);
		activity.recommendButton.setVisibility(View.VISIBLE);
		activity.favoriteButton.setVisibility(View.VISIBLE);
		activity.downloadButton.setVisibility(View.VISIBLE);
		activity.addCommentButton.setVisibility(View.VISIBLE);
		activity.usersDownloadedButton.setVisibility(View.VISIBLE);
		activity.smsShareButton.setVisibility(View.VISIBLE);
	}

	static void showCommentDialog(AppStoreAppDetailActivity activity) {
		// A new dialog is built on each call and stored in commentDialog, replacing any earlier
		// one; the activity is passed both as the context and as the third argument.
		activity.commentDialog = new WordsDialog(activity, "发表评论", activity, 140, (byte) 0);
		activity.commentDialog.show();
	}
	
	@Override
	public final void onStateChanged(int mode, int pageSize, boolean down) {
		int userId = (new ApiServiceImpl(this)).getUserId();
		List appInfoList = new ArrayList();
		appInfoList.addAll((new AppRemoteSource(this)).getAppComments(userId, appInfo.getId(), mode, pageSize));
		if (appInfoList.size() > 0){
			// Mode 1 replaces the whole list. Any other mode first drops the last entry, which
			// FetchMoreClickListener has just turned into the loading placeholder. Example: 10
			// comments plus the placeholder, then 10 fetched, gives 10 after the removal and 20
			// after the append.
			if (mode == 1) {
				appInfo.getComments().clear();
			}else{
				appInfo.getComments().remove(-1 + appInfo.getComments().size());
			}
			appInfo.getComments().addAll(appInfoList);
		}else if (mode == 1) {
			appInfo.getComments().clear();
		}else{
			// In other modes an empty page only removes the trailing entry. This throws if comments
			// is already empty.
			appInfo.getComments().remove(-1 + appInfo.getComments().size());			
		}
		// Runs after every branch, so the list view refreshes even when nothing was fetched.
		updateComments(false);
	}
	
	@Override
	public final void onResult(String domainUrl){
		// The received string is handed to DetailReplyThread on a new thread; it is whatever the
		// StringCallback delivers, not necessarily a URL.
		new DetailReplyThread(this, domainUrl).start();
	}
	
	@Override
	public final String getDomainUrl(){
		return domainUrl;
	}

	public final void updateComments(boolean isLoadMore) {
		// The adapter refresh runs on handler2's thread, so callers on background threads can use
		// this.
		handler2.post(new DetailRefreshRunnable(this, isLoadMore));
	}
	
	@Override
    public final Handler getUiHandler(){
        return handler2;
    }
    
	@Override
    public final void refresh(){
    	
    }

	/**
	 * The local history decides. If addRateHistory returns false, the app counts as already rated
	 * and no request is sent; only a newly recorded entry sends the rating and redraws the stars.
	 * The user id here comes from getUserInfo().getType(), while shareApp and addFavorite use
	 * ApiServiceImpl.getUserId().
	 */
	public final void rateApp(int rate){
		BrasanixDbManager brasanixDbManager = BrasanixDbManager.getInstance(this);
		int userId = brasanixDbManager.getUserInfo().getType();
		if (!brasanixDbManager.addRateHistory(this.appInfo.getId(), userId)){
			new TipView(this, "谢谢，您已评分!", 0, 2, mainFrame).show();
		}else{
			int rateTemp = (new AppRemoteSource(this)).rateApp(userId , this.appInfo.getId(), rate);
			// The value returned by rateApp sets the five star images.
			StarRatingViews.setStarStyleTwo(new StringBuilder(String.valueOf(rateTemp)).toString(), starImage1, starImage2, starImage3, starImage4, starImage5);
			new TipView(this, "评分成功!", 1, 1, mainFrame).show();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must exist before any thread below starts, since postDetailUpdate and updateComments
		// post through it.
		handler2 = new Handler();
        setContentView(R.layout.app_store_app_detail);
        initViews(0);
        waitText =   (TextView) findViewById(R.id.plsWait);
        loadingBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
		
		appImage = (ImageView)findViewById(R.id.appImage);
		starImage1 = (ImageView)findViewById(R.id.starImage1);
		starImage2 = (ImageView)findViewById(R.id.starImage2);
		starImage3 = (ImageView)findViewById(R.id.starImage3);
		starImage4 = (ImageView)findViewById(R.id.starImage4);
		starImage5 = (ImageView)findViewById(R.id.starImage5);
		separator1 = (ImageView)findViewById(R.id.sepLine1);
	    separator2 = (ImageView)findViewById(R.id.sepLine2);
	    separator3 = (ImageView)findViewById(R.id.sepLine3);
	    separator4 = (ImageView)findViewById(R.id.sepLine4);
	    separator5 = (ImageView)findViewById(R.id.sepLine5);
	    goodIcon = (ImageView)findViewById(R.id.goodIcon);
	    badIcon = (ImageView)findViewById(R.id.badIcon);
		
		nameText = (TextView)findViewById(R.id.appName);
		categoryText = (TextView)findViewById(R.id.appCategory);
		feeText = (TextView)findViewById(R.id.appFee);
		downloadTimesText = (TextView)findViewById(R.id.appDownloadTimes);
		descText = (TextView)findViewById(R.id.appDesc);
		versionText = (TextView)findViewById(R.id.appVersion);
		languageText = (TextView)findViewById(R.id.appLanguage);
		publishTimeText = (TextView)findViewById(R.id.appPublishTime);
		sizeText = (TextView)findViewById(R.id.appSize);
		developerText = (TextView)findViewById(R.id.appDeveloperName);
		goodText = (TextView)findViewById(R.id.goodText);
		badText = (TextView)findViewById(R.id.badText);
		commentsTitleText = (TextView)findViewById(R.id.commentsTitle);
		recommendButton = (Button)findViewById(R.id.recommendFriendsBtn);
		favoriteButton = (Button)findViewById(R.id.addFavoriteBtn);
		downloadButton = (Button)findViewById(R.id.appDownloadBtn);
		addCommentButton = (Button)findViewById(R.id.addComment);
		usersDownloadedButton = (Button)findViewById(R.id.usersDownloaded);
		smsShareButton = (Button)findViewById(R.id.smsShareBtn);
		goodContainer = findViewById(R.id.goodRatingContainer);
		badContainer = findViewById(R.id.badRatingContainer);
		commentListView = (ListView)findViewById(R.id.userCommentListView);
		
		// Without extras nothing is loaded and the main menu is never bound.
		if (getIntent().getExtras() != null){
			categoryId = TYPE_GAME;
			int appId = 0;
			if (getIntent().getExtras().get("APP_ID") != null)
				appId = getIntent().getExtras().getInt("APP_ID");
			if (getIntent().getExtras().get("CATEGORY_ID") != null){
				categoryId = getIntent().getExtras().getInt("CATEGORY_ID");
				// domainUrl is read only when CATEGORY_ID is present.
				domainUrl = getIntent().getExtras().getString("domainUrl");
			}
			List menuList = getCategoryMenus(categoryId);
			// faultTag false leaves the sub-menu bar unbound, so INDEX_MIDDLE, passed as the
			// sub-menu slot, is not used.
			bindMainMenu(this, menuList, false, INDEX_MIDDLE.intValue());
			// appId is 0 when APP_ID is missing.
			new AppDetailLoadThread(this, appId).start();
		}
	}

	public final void shareApp(){
		int userId = (new ApiServiceImpl(this)).getUserId();

		String rsSucc = (new AppRemoteSource(this)).shareApp(userId, appInfo.getId());
		// "rs_succ" marks success; any other returned string is shown to the user as the error
		// tip.
		if (rsSucc.equals("rs_succ")){
			new TipView(this, "分享成功!", 1, 1, mainFrame).show();
		}else{
			new TipView(this, rsSucc, 0, 2, mainFrame).show();
		}
	}
	
	public final void addFavorite(){
		int userId = (new ApiServiceImpl(this)).getUserId();
		String rsSucc = (new AppRemoteSource(this)).addAppToFavorites(userId, appInfo.getId());
		// Same result check as shareApp: only "rs_succ" counts as success.
		if (rsSucc.equals("rs_succ")){
			new TipView(this, "收藏成功!", 1, 1, mainFrame).show();
		}else{
			new TipView(this, rsSucc, 0, 2, mainFrame).show();
		}
	}


}
