/*
 * Dialog that lists actions for one topic and picks its data and adapter from the runtime type of
 * the action source. A PostSubmitTask source gets the basic action list in a BasicActionAdapter.
 * Any other source is treated as an AddFavoriteTask and gets the magic action list in a
 * MagicActionAdapter. In both cases the source first receives the caller's Handler. The title for
 * either adapter comes from the topic's forum name, falling back to its title, and the back view
 * closes the dialog.
 */
package com.brasanix.android.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.service.CacheService;
import com.brasanix.android.heartbeat.SnsActionApi;
import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.action.PostSubmitTask;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.callback.Startable;
import com.brasanix.android.ui.widget.actions.BasicActionAdapter;
import com.brasanix.android.ui.widget.actions.MagicActionAdapter;

import java.util.List;

public final class UserActionDialog extends Dialog {

	private Activity activity;
	private TopicDetail userInfo;
	private TextView backButton;
	private ListView actionList;
	private RelativeLayout actionBox;
	private BasicActionAdapter photoAdapter;
	private MagicActionAdapter actionAdapter;
	private Startable actionSource;
	private List actions;
	private Handler handler;

	/**
	 * context serves both as the dialog's context and as the activity given to the adapters.
	 * onCreate casts it to BaseActivity, so callers must pass a BaseActivity.
	 */
	public UserActionDialog(Activity context, TopicDetail userInfo, Startable actionSource, Handler handler) {
		super(context);
		this.actionSource = actionSource;
		this.userInfo = userInfo;
		this.handler = handler;
		activity = context;
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_user_action);
		// The cache service lives only for onCreate; it supplies the action list for whichever
		// branch below is taken.
		final CacheService cacheService = new SnsActionApi(activity);
		backButton = (TextView) findViewById(R.id.back);
		actionList = (ListView) findViewById(R.id.actionListView);
		actionBox = (RelativeLayout) findViewById(R.id.userActionBox);
		// The background resource is read once from BaseActivity's static helper at creation, so
		// it does not change while the dialog stays open.
		actionBox.setBackgroundResource(BaseActivity.getTimeBackground());

		String title;
		// The forum name wins whenever it is non-null, even if it is empty; the topic title is
		// used only when getForumName returns null.
		if (userInfo.getForumName() == null) {
			title = userInfo.getTitle();
		} else {
			title = userInfo.getForumName();
		}
		// The handler is set on the source before its adapter is built. Both branches load their
		// actions with 0 as the second argument.
		if(actionSource instanceof PostSubmitTask) {
			((PostSubmitTask)actionSource).setHandler(handler);
			actions = cacheService.loadBasicActions(activity, 0);
			photoAdapter = new BasicActionAdapter(activity, actions, actionSource, (BaseActivity) activity, title);
			actionList.setAdapter(photoAdapter);	
		} else {
			((AddFavoriteTask)actionSource).setHandler(handler);
			// Any source that is not a PostSubmitTask must be an AddFavoriteTask, or the cast
			// above throws ClassCastException.
			actions = cacheService.loadMagicActions(activity, 0);
			actionAdapter = new MagicActionAdapter(activity, actions, actionSource, (BaseActivity) activity, title);
			actionList.setAdapter(actionAdapter);
		}
		
		// The back text view closes the dialog through a listener that is handed this dialog.
		backButton.setOnClickListener(new DialogDismissClickListener(this));
	}
}
