/*
 * Opens a reply dialog for the detail screen's status: it builds a UserActionCallback, stores a
 * new WordsDialog on the activity, links the two and shows the dialog.
 */
package com.brasanix.android.ui.activity.microblog;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.action.UserActionCallback;
import com.brasanix.android.ui.widget.WordsDialog;

/**
 * 评论按钮点击监听器。
 * 
 *
 */
final class ReplyDialogClickListener implements View.OnClickListener {
  
  private MicroblogDetailActivity activity;

  /**
   * 创建监听器实例。
   * @param activity MicroblogDetailActivity实例
   */
  ReplyDialogClickListener(MicroblogDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    // The third argument falls back to the status id when the root id is -1.
    UserActionCallback callback = new UserActionCallback(
        this.activity, this.activity.statusId,
        this.activity.rootId == -1L ? this.activity.statusId : this.activity.rootId, this.activity.handler);
    this.activity.popupDialog = new WordsDialog(this.activity,
        "对" + this.activity.userName + "回复：", callback, R.string.dialog_hint_status_follow);
    // The dialog can only be handed to the callback after it exists, since the dialog itself is
    // built with the callback.
    callback.setDialog(this.activity.popupDialog);
    this.activity.popupDialog.show();
  }

}
