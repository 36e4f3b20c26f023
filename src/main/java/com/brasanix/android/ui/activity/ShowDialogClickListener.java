/*
 * Opens the add-to-favorites dialog for the activity's current item: a TopicDetail is built from
 * the item, an AddFavoriteTask is linked to both the dialog and that TopicDetail, and the dialog
 * is shown without a title bar.
 */
package com.brasanix.android.ui.activity;

import android.view.View;
import android.view.Window;

import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.action.AddFavoriteTask;
import com.brasanix.android.ui.widget.UserActionDialog;

public final class ShowDialogClickListener implements View.OnClickListener {

	private BaseActivity activity;

	public ShowDialogClickListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
	
		TopicDetail favoriteItem = new TopicDetail();
		favoriteItem.setTopicId(activity.currentItem.getPosition());
		favoriteItem.setTitle(activity.currentItem.getSignature());
		// The signature fills both the title and the forum name.
		favoriteItem.setForumName(activity.currentItem.getSignature());

		AddFavoriteTask task = new AddFavoriteTask();

		UserActionDialog dialog = new UserActionDialog(activity,favoriteItem,
				task, activity.getUiHandler());
		// Window features must be requested before the dialog is shown.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		task.setDialog(dialog);
		task.setFavoriteItem(favoriteItem);

		dialog.show();

	}

};
