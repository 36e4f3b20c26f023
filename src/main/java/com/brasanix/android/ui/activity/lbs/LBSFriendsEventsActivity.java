/*
 * Shows one list whose mode comes from the "menuTypeId" extra: 101 starts EventsLoadThread and 103
 * starts EventsInitLoadThread, each with its own long-click listener. Further pages are requested
 * through onStateChanged, which starts EventsMoreLoadThread. Adapter updates reach the list
 * through the static helpers, which post runnables to mainHandler, the same handler getUiHandler
 * returns. onContextItemSelected reads the row at selectedPosition from friendList or eventList,
 * depending on menuType, and turns the menu id into a delete, dialog or dispatcher action.
 */
package com.brasanix.android.ui.activity.lbs;

import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.friend.adapter.UserListAdapter;
import com.brasanix.android.ui.activity.listener.ItemClickDelegate;
import com.brasanix.android.ui.activity.microblog.adapter.MicroblogListAdapter;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.model.UserProfile;
import com.brasanix.android.ui.callback.StateChangeListener;
import com.brasanix.android.ui.action.AttentionCallback;
import com.brasanix.android.ui.action.DeleteAction;
import com.brasanix.android.ui.action.ItemActionDispatcher;
import com.brasanix.android.ui.action.SendMessageCallback;
import com.brasanix.android.ui.widget.ChatHistoryDialog;
import com.brasanix.android.ui.widget.WordsDialog;
import com.brasanix.android.ui.widget.menu.LbsTabs;
import com.brasanix.android.ui.widget.menu.SuggestView;

import java.util.List;

/**
 * Class LBSFriendsEventsActivity.
 */
public class LBSFriendsEventsActivity extends LBSBaseActivity implements
		StateChangeListener {

	/** The friend list adapter. */
	UserListAdapter friendAdapter;

	/** The microblog list adapter. */
	MicroblogListAdapter microblogAdapter;

	/** The list view. */
	ListView listView;

	/** The friend list. */
	protected List friendList;

	/** The event list. */
	List eventList;

	/** The menu type id. */
	int menuType = 101;

	/** The selected item position. */
	int selectedPosition = 0;

	/**
	 * Posts a {@link FriendsAdapterRunnable} to the main handler.
	 */
	static void postListUpdate(LBSFriendsEventsActivity activity) {
		// This helper is static and package-private, so any class in this package can queue the
		// update with just the activity. mainHandler is created in onCreate, so the runnable runs
		// on that thread's queue.
		activity.mainHandler.post(new FriendsAdapterRunnable(activity));
	}

	/**
	 * Posts a {@link MicroblogAdapterRunnable} to the main handler.
	 */
	static void postListRefresh(LBSFriendsEventsActivity activity) {
		// This works like postListUpdate but posts a MicroblogAdapterRunnable.
		activity.mainHandler.post(new MicroblogAdapterRunnable(activity));
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final Handler getUiHandler() {
		// The base class's hideWaitViews and showNoDataDelayed post through this method, so all of
		// this screen's UI runnables share one queue.
		return mainHandler;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void onStateChanged(int page, int pageSize, boolean hasMore) {
		// hasMore is ignored. The thread gets only the page and its size, for example page 3 with
		// size 20.
		EventsMoreLoadThread eventsMoreLoadThread = new EventsMoreLoadThread(
				this, page, pageSize);
		eventsMoreLoadThread.start();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public final void refresh() {
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// At most one of these is filled. Menu type 101 reads friendList and 103 reads eventList,
		// both at selectedPosition. Cases 1 to 8 read topic, and cases 106, 107 and 111 read user.
		TopicDetail topic = null;
		UserProfile user = null;

		if (menuType == 101) {
			topic = (TopicDetail) friendList.get(selectedPosition);
		} else if (menuType == 103) {
			user = (UserProfile) eventList.get(selectedPosition);
		}
		boolean result = false;
		switch (item.getItemId()) {
		case 1:
			new DeleteAction(this, topic, mainHandler).execute();
			result = true;
			break;

		case 2:
			// The callback is built first because the dialog's constructor takes it. setDialog
			// then gives the callback the dialog, so each refers to the other before show.
			AttentionCallback attentionCallback = new AttentionCallback(this,
					topic, mainHandler);
			popupDialog = new WordsDialog(this, "\u5BF9"
					+ topic.getTitle() + "\u8BF4\uFF1A", attentionCallback,
					R.string.dialog_hint_status_follow);
			attentionCallback.setDialog(popupDialog);
			popupDialog.show();
			result = true;
			break;

		case 3:
			SendMessageCallback sendMsgCallback = new SendMessageCallback(this,
					topic, mainHandler);
			popupDialog = new WordsDialog(this, "\u5BF9"
					+ topic.getTitle() + "\u8BF4\uFF1A", sendMsgCallback,
					R.string.dialog_hint_msg_follow);
			sendMsgCallback.setDialog(popupDialog);
			popupDialog.show();
			result = true;
			break;

		// This case consumes the item without doing anything.
		case 4:
			result = true;
			break;

		case 5:
			new ItemActionDispatcher().handle(this, topic.getTopicId(), 105, "");
			result = true;
			break;

		case 8:
			ChatHistoryDialog chatDialog = new ChatHistoryDialog(this,
					mainHandler, topic.getTopicId());
			chatDialog.requestWindowFeature(1);
			chatDialog.show();
			result = true;
			break;

		case 106:
			new ItemActionDispatcher().handle(this,
					user.getPosition(),
					user.getExtraFlags(), user.getBannerUrl());

			result = true;

			break;

		case 107:
			new ItemActionDispatcher().handle(this,
					user.getWidth(),
					user.getExtraFlags(), user.getBannerUrl());
			result = true;
			break;


		case 111:
			new ItemActionDispatcher()
					.handle(this,
							user.getWidth(),
							user.getExtraFlags(), user.getBannerUrl());
			result = true;
			break;

		// Ids not listed are passed to the superclass, and its answer is returned.
		default:
			result = super.onContextItemSelected(item);
		}
		return result;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onContextMenuClosed(Menu menu) {
		super.onContextMenuClosed(menu);
	}

	/**
	 * Init activities structure.
	 * 
	 * @param savedInstanceState
	 *            the saved instance state
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.lbs_friends_events);
		Animation anim = AnimationUtils.loadAnimation(this,
				R.anim.activity_anim);
		findViewById(R.id.mainFrame).startAnimation(anim);
		listView = (ListView) findViewById(R.id.lbsListView);
		waitText = (TextView) findViewById(R.id.plsWait);
		progressBar = (ProgressBar) findViewById(R.id.loadingProgressBar);

		initViews(0);
		// super.onCreate in the base class already assigns mainHandler, so this check only creates
		// a handler if it is still null.
		if (mainHandler == null) {
			mainHandler = new Handler();
		}

		// Without extras nothing below runs: no tabs, title, loader or list listeners are set up.
		if (getIntent().getExtras() != null) {

			if (getIntent().getExtras().get("menuTypeId") != null) {
				// The extra must be stored as an Integer for this cast. If it is absent, menuType
				// keeps its default of 101.
				menuType = (Integer) getIntent().getExtras().get("menuTypeId");
			}
			LbsTabs lbsTabs = new LbsTabs();
			lbsTabs.bind(this, mainHandler, menuType);
			// Only 101 and 103 set a title and start a loader. Any other value leaves the list
			// unloaded and without a long-click listener.
			if (menuType == 101) {
				this.setTitle(R.string.brasanix_lbs_friends_title);
				EventsLoadThread eventsLoadThread = new EventsLoadThread(this);
				eventsLoadThread.start();
			} else if (menuType == 103) {
				this.setTitle(R.string.brasanix_lbs_events_title);
				EventsInitLoadThread eventsInitLoadThread = new EventsInitLoadThread(
						this);
				eventsInitLoadThread.start();
			}
			// init listView.
			listView.setOnItemClickListener(new ItemClickDelegate());
			if (menuType == 101) {
				listView.setOnItemLongClickListener(new FriendsListLongClickListener(
						this));
				// The same key names the stored preference and is passed to SuggestView.
				if (BrasanixDbManager.getInstance(this).isPreferenceEnabled(
						"ulLongClick")) {
					new SuggestView(
							this,
							"长按您想要了解的摩友，可以跟他聊天互动哦！不妨来尝试一下吧。",
							"ulLongClick", mainFrame).show();
				}
			} else if (menuType == 103) {
				listView.setOnItemLongClickListener(new FriendsEventLongClickListener(
						this));
			}
		}
	}
}
