/*
 * Runnable that sets the message-box views of the given activity to INVISIBLE, the reverse of
 * ShowMenuViewsTask, which makes the same views visible.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

final class HideMenuViewsTask implements Runnable {

    private BaseActivity activity;

    HideMenuViewsTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // INVISIBLE keeps each view's layout space, so surrounding views do not shift while the
        // box is hidden.
        activity.functionBtnBox.setVisibility(View.INVISIBLE);
        activity.msgBodyContainer.setVisibility(View.INVISIBLE);
        activity.line1MsgBoxImage.setVisibility(View.INVISIBLE);
        activity.msgBoxBgRight.setVisibility(View.INVISIBLE);
        activity.privateTalkImage.setVisibility(View.INVISIBLE);
        activity.touchHimImage.setVisibility(View.INVISIBLE);
        activity.magicActionImage.setVisibility(View.INVISIBLE);
        activity.chatHistoryImage.setVisibility(View.INVISIBLE);
        activity.closeMsgButton.setVisibility(View.INVISIBLE);
        activity.nextMsgButton.setVisibility(View.INVISIBLE);
        activity.previousMsgButton.setVisibility(View.INVISIBLE);
        activity.closeMsgBox.setVisibility(View.INVISIBLE);
        activity.nextMsgInBox.setVisibility(View.INVISIBLE);
        activity.previousMsgInBox.setVisibility(View.INVISIBLE);
        activity.msgTitleText.setVisibility(View.INVISIBLE);
        activity.msgTimeText.setVisibility(View.INVISIBLE);
        activity.msgBodyText.setVisibility(View.INVISIBLE);


        // The four button captions and the preview box are hidden as well, so no label is left
        // over an invisible button.
        activity.privateTalkText.setVisibility(View.INVISIBLE);
        activity.touchHimText.setVisibility(View.INVISIBLE);
        activity.magicActionText.setVisibility(View.INVISIBLE);
        activity.chatHistoryText.setVisibility(View.INVISIBLE);
        activity.msgPreviewBox.setVisibility(View.INVISIBLE);
    }
}
