/*
 * Shows the detail of one place: LifeDetailLoadThread loads it from the "id" extra, and the screen
 * has rating stars, good and bad texts, a comment list and action buttons. onCreate finds the
 * views and attaches listeners only when the intent has extras, then starts the loader. Static
 * package helpers let other classes post UpdateDetailViewsRunnable, reveal the detail views or
 * open the comment dialog. Favorites, sharing, rating and comment paging call LbsRemoteSource on
 * the calling thread. They pass the user id from BrasanixDbManager and lifeDetailInfo.getCount()
 * as the place argument, so lifeDetailInfo must be set before any of them runs. UI work goes to
 * mainHandler2, which getUiHandler also returns.
 */
package com.brasanix.android.ui.activity.lbs;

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
import com.brasanix.android.heartbeat.LbsRemoteSource;
import com.brasanix.android.ui.activity.comment.list.CommentListAdapter;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.callback.StringCallback;
import com.brasanix.android.ui.image.StarRatingViews;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.android.ui.widget.menu.TipView;

import java.util.ArrayList;
import java.util.List;

/**
 * Class LBSLifeDetailActivity.
 */
public class LBSLifeDetailActivity extends LBSBaseActivity implements
		StringCallback, StateChangeListener {

	/** The dialog. */
	WordsDialog dialog;

	/** The name text view. */
	TextView nameText;

	/** The address text view. */
	TextView addressText;

	/** The dis direct text view. */
	TextView disDirectText;

	/** The type info text view. */
	TextView typeInfoText;

	/** The phone text view. */
	TextView phoneText;

	/** The desc text view. */
	TextView descText;

	/** The good text view. */
	TextView goodText;

	/** The bad text view. */
	TextView badText;

	/** The comments title text view. */
	TextView commentsTitleText;

	/** The show map button. */
	Button showMapButton;

	/** The add favorite button. */
	Button addFavoriteButton;

	/** The recommend friends button. */
	Button recommendFriendsButton;

	/** The add comment button. */
	Button addCommentButton;

	/** The sms share button. */
	Button smsShareButton;

	/** The comment list view. */
	ListView commentListView;

	/** The comment adapter. */
	CommentListAdapter commentAdapter;

	/** The star, separator and rating icons. */
	ImageView starImage1, starImage2, starImage3, starImage4, starImage5,
			sepLine1, sepLine2, sepLine3, goodIcon, badIcon;

	/** The main handler2. */
	Handler mainHandler2;

	/**
	 * Clicks on this container go to NextPageClickListener. The view is looked up in onCreate only
	 * when the intent has extras.
	 */
	private View goodRatingContainer;

	/**
	 * Clicks on this container go to PreviousPageClickListener.
	 */
	private View badRatingContainer;

	/** The life detail info. */
	LbsItem lifeDetailInfo;

	/**
	 * Shows the dialog for writing a comment.
	 */
	static void showCommentDialog(LBSLifeDetailActivity activity) {
		// The activity itself is passed as the StringCallback. The dialog's text therefore reaches
		// onResult, which starts a PostCommentThread with it.
		activity.dialog = new WordsDialog(activity, "发表评论", activity, 140,
				(byte) 0);
		activity.dialog.show();
	}

	/**
	 * Posts a {@link UpdateDetailViewsRunnable} to the main handler.
	 */
	static void postDetailUpdate(LBSLifeDetailActivity activity) {
		// This posts to mainHandler2, which is created in onCreate, rather than to the base
		// class's mainHandler.
		activity.mainHandler2.post(new UpdateDetailViewsRunnable(activity));
	}

	/**
	 * Makes the rating, comment and action views visible.
	 */
	static void showDetailViews(LBSLifeDetailActivity activity) {
		// This needs the view fields found in onCreate's extras branch. nameText, addressText and
		// the other info texts are not touched here.
		activity.starImage1.setVisibility(View.VISIBLE);
		activity.starImage2.setVisibility(View.VISIBLE);
		activity.starImage3.setVisibility(View.VISIBLE);
		activity.starImage4.setVisibility(View.VISIBLE);
		activity.starImage5.setVisibility(View.VISIBLE);
		activity.sepLine1.setVisibility(View.VISIBLE);
		activity.sepLine2.setVisibility(View.VISIBLE);
		activity.sepLine3.setVisibility(View.VISIBLE);
		activity.goodIcon.setVisibility(View.VISIBLE);
		activity.badIcon.setVisibility(View.VISIBLE);
		activity.goodText.setVisibility(View.VISIBLE);
		activity.badText.setVisibility(View.VISIBLE);
		activity.commentsTitleText.setVisibility(View.VISIBLE);
		activity.showMapButton.setVisibility(View.VISIBLE);
		activity.addFavoriteButton.setVisibility(View.VISIBLE);
		activity.addCommentButton.setVisibility(View.VISIBLE);
		activity.recommendFriendsButton.setVisibility(View.VISIBLE);
		activity.smsShareButton.setVisibility(View.VISIBLE);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onStateChanged(int page, int pageSize, boolean hasMore) {
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);

		// As in every remote call in this class, the user id is taken from
		// getUserInfo().getType().
		int userId = dbManager.getUserInfo().getType();
		List list = new ArrayList();
		list.addAll(new LbsRemoteSource(this).getPlaceComments(userId,
				lifeDetailInfo.getCount(), page, pageSize));
		// Example: page 2 returns 10 comments while the photo list holds 11 entries. The last
		// entry is removed, leaving 10, and adding the 10 new ones makes 20. Page 1 clears the
		// whole list instead.
		if (list.size() > 0) {
			if (page == 1) {
				lifeDetailInfo.getPhotos().clear();
			} else {
				lifeDetailInfo.getPhotos().remove(
						lifeDetailInfo.getPhotos().size() - 1);
			}

			lifeDetailInfo.getPhotos().addAll(list);
		} else {
			// An empty page only drops the last entry and adds nothing.
			lifeDetailInfo.getPhotos().remove(
					lifeDetailInfo.getPhotos().size() - 1);
		}
		// The adapter update is posted to mainHandler2 and is not run here.
		refreshComments();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onResult(String result) {
		// Posting the comment runs on its own thread, so this callback returns at once.
		PostCommentThread postCommentThread = new PostCommentThread(this, result);
		postCommentThread.start();
	}

	/**
	 * Adds the item to the favorites and shows the outcome.
	 */
	public final void addToFavorites() {
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);


		int userId = dbManager.getUserInfo().getType();
		String result = new LbsRemoteSource(this).addPlaceToFavorites(userId,

				lifeDetailInfo.getCount());
		// Only the exact string "rs_succ" counts as success. Any other returned text is itself
		// shown as the tip.
		if (result.equals("rs_succ")) {
			new TipView(this, "收藏成功!", 1, 1, this.mainFrame).show();
		} else {
			new TipView(this, result, 0, 2, this.mainFrame).show();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Handler getUiHandler() {
		// Base helpers such as hideWaitViews post through this method, so they use mainHandler2 in
		// this activity.
		return mainHandler2;
	}

	/**
	 * Rates the item once per user and shows the new star rating.
	 */
	public final void rate(int rating) {
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);

		int userId = dbManager.getUserInfo().getType();
		// A false result from addRateHistory stops with a tip. Only a true result goes on to
		// ratePlace.
		if (dbManager.addRateHistory(lifeDetailInfo.getCount(), userId) == false) {
			new TipView(this, "谢谢，您已评分!", 0, 2, this.mainFrame).show();
		} else {
			int count = new LbsRemoteSource(this).ratePlace(userId, lifeDetailInfo.getCount(),
					rating);
			// The returned count is turned into a string, for example 4 becomes "4", for the star
			// styling.
			StarRatingViews.setStarStyleTwo("" + count, starImage1,
					starImage2, starImage3, starImage4, starImage5);
			new TipView(this, "评分成功!", 1, 1, this.mainFrame).show();
		}
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void refresh() {
	}

	/**
	 * Shares the item and shows the outcome.
	 */
	public final void shareItem() {
		BrasanixDbManager dbManager = BrasanixDbManager.getInstance(this);


		int userId = dbManager.getUserInfo().getType();
		String result = new LbsRemoteSource(this).sharePlace(userId,

				lifeDetailInfo.getCount());
		// This follows the same rule as addToFavorites: only "rs_succ" is success, and any other
		// text is shown as is.
		if (result.equals("rs_succ")) {
			new TipView(this, "分享成功!", 1, 1, this.mainFrame).show();
		} else {
			new TipView(this, result, 0, 2, this.mainFrame).show();
		}
	}

	/**
	 * Refresh comments.
	 */
	public final void refreshComments() {
		// CommentAdapterRunnable receives this activity and runs later on mainHandler2's queue.
		mainHandler2.post(new CommentAdapterRunnable(this));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The handler is created right after super.onCreate, so getUiHandler returns it from here
		// on.
		mainHandler2 = new Handler();
		this.setContentView(R.layout.lbs_life_detail_info);

		initViews(0);
		// Without extras no view is found, no listener is attached and no load starts, so the view
		// fields stay null.
		if (getIntent().getExtras() != null) {
			waitText = (TextView) findViewById(R.id.plsWait);
			progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);
			nameText = (TextView) findViewById(R.id.lbsName);
			addressText = (TextView) findViewById(R.id.lbsAddress);
			starImage1 = (ImageView) findViewById(R.id.starImage1);
			starImage2 = (ImageView) findViewById(R.id.starImage2);
			starImage3 = (ImageView) findViewById(R.id.starImage3);
			starImage4 = (ImageView) findViewById(R.id.starImage4);
			starImage5 = (ImageView) findViewById(R.id.starImage5);
			sepLine1 = (ImageView) findViewById(R.id.sepLine1);
			sepLine2 = (ImageView) findViewById(R.id.sepLine2);
			sepLine3 = (ImageView) findViewById(R.id.sepLine3);
			goodIcon = (ImageView) findViewById(R.id.goodIcon);
			badIcon = (ImageView) findViewById(R.id.badIcon);
			disDirectText = (TextView) findViewById(R.id.lbsDisDirect);
			typeInfoText = (TextView) findViewById(R.id.lbsTypeInfo);
			phoneText = (TextView) findViewById(R.id.lbsPhone);
			descText = (TextView) findViewById(R.id.lbsDesc);
			goodText = (TextView) findViewById(R.id.goodText);
			badText = (TextView) findViewById(R.id.badText);
			commentsTitleText = (TextView) findViewById(R.id.lbsUserCommentsTitle);
			goodRatingContainer = findViewById(R.id.goodRatingContainer);
			badRatingContainer = findViewById(R.id.badRatingContainer);

			showMapButton = (Button) findViewById(R.id.showMapBtn);
			addFavoriteButton = (Button) findViewById(R.id.addFavoriteBtn);
			addCommentButton = (Button) findViewById(R.id.addComment);

			recommendFriendsButton = (Button) findViewById(R.id.recommendFriendsBtn);
			smsShareButton = (Button) findViewById(R.id.smsShareBtn);

			commentListView = (ListView) findViewById(R.id.userCommentListView);

			// Listener pairing: the good container goes to NextPageClickListener and the bad
			// container to PreviousPageClickListener. Favorite goes to DetailRefreshClickListener,
			// recommend to DetailRetryClickListener, comment to ReloadClickListener and SMS to
			// ShareClickListener. showMapButton gets no listener here.
			goodRatingContainer.setOnClickListener(new NextPageClickListener(
					this));
			badRatingContainer
					.setOnClickListener(new PreviousPageClickListener(this));

			addFavoriteButton
					.setOnClickListener(new DetailRefreshClickListener(this));
			recommendFriendsButton
					.setOnClickListener(new DetailRetryClickListener(this));
			addCommentButton.setOnClickListener(new ReloadClickListener(this));
			smsShareButton.setOnClickListener(new ShareClickListener(this));

			// If the extra is missing, -1 is passed to the loader. When the extra is present it
			// must be an Integer.
			int id = -1;
			if (getIntent().getExtras().get("id") != null) {
				id = (Integer) getIntent().getExtras().get("id");
			}
			LifeDetailLoadThread lifeDetailLoadThread = new LifeDetailLoadThread(
					this, id);
			lifeDetailLoadThread.start();

		}
	}

}
