/*
 * Runnable that makes the message box views visible and wires their click and touch handlers.
 */
package com.brasanix.android.ui.activity;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;

final class ShowMenuViewsTask implements Runnable {
    final BaseActivity activity;

    ShowMenuViewsTask(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // These are the same views HideMenuViewsTask sets INVISIBLE, so the two tasks toggle one
        // box.
        activity.functionBtnBox.setVisibility(View.VISIBLE);
        activity.msgBodyContainer.setVisibility(View.VISIBLE);
        activity.line1MsgBoxImage.setVisibility(View.VISIBLE);
        activity.msgBoxBgRight.setVisibility(View.VISIBLE);
        activity.privateTalkImage.setVisibility(View.VISIBLE);
        activity.touchHimImage.setVisibility(View.VISIBLE);
        activity.magicActionImage.setVisibility(View.VISIBLE);
        activity.chatHistoryImage.setVisibility(View.VISIBLE);
        activity.closeMsgButton.setVisibility(View.VISIBLE);
        activity.nextMsgButton.setVisibility(View.VISIBLE);
        activity.previousMsgButton.setVisibility(View.VISIBLE);
        activity.closeMsgBox.setVisibility(View.VISIBLE);
        activity.nextMsgInBox.setVisibility(View.VISIBLE);
        activity.previousMsgInBox.setVisibility(View.VISIBLE);
        activity.msgTitleText.setVisibility(View.VISIBLE);
        activity.msgTimeText.setVisibility(View.VISIBLE);
        activity.msgBodyText.setVisibility(View.VISIBLE);


        activity.privateTalkText.setVisibility(View.VISIBLE);
        activity.touchHimText.setVisibility(View.VISIBLE);
        activity.magicActionText.setVisibility(View.VISIBLE);
        activity.chatHistoryText.setVisibility(View.VISIBLE);
        activity.msgPreviewBox.setVisibility(View.VISIBLE);

        // Click listeners for the preview box and the close, previous and next buttons receive
        // this task; the four action images get the activity directly.
        activity.msgPreviewBox.setOnClickListener(new VisibilityCheckClickListener(this));
        activity.closeMsgButton.setOnClickListener(new SlideOutClickListener(this));
        activity.previousMsgButton.setOnClickListener(new PreviousItemClickListener(this));
        activity.nextMsgButton.setOnClickListener(new NextItemClickListener(this));
        // Each action image opens its own dialog or view through the listener attached here.
        activity.privateTalkImage.setOnClickListener(new PrivateMessageClickListener(activity));
        activity.touchHimImage.setOnClickListener(new ShowFeedDialogClickListener(activity));
        activity.magicActionImage.setOnClickListener(new ShowDialogClickListener(activity));
        activity.chatHistoryImage.setOnClickListener(new ShowProgressClickListener(activity));


        // The closeMsgBox, previousMsgInBox and nextMsgInBox touch areas highlight the matching
        // button rather than themselves, swapping between its normal and highlighted drawables
        // through the UI handler.
        activity.closeMsgBox.setOnTouchListener(new TouchHighlighter(activity.closeMsgButton, R.drawable
                .msg_pop_button1_n, R.drawable.msg_pop_button1_h, activity.getUiHandler(), true));
        activity.previousMsgInBox.setOnTouchListener(new TouchHighlighter(activity.previousMsgButton, R.drawable
                .msg_pop_button2_n, R.drawable.msg_pop_button2_h, activity.getUiHandler(), true));
        activity.nextMsgInBox.setOnTouchListener(new TouchHighlighter(activity.nextMsgButton, R.drawable
                .msg_pop_button3_n, R.drawable.msg_pop_button3_h, activity.getUiHandler(), true));

        // The buttons get the same highlighter as their surrounding areas, so a touch on either
        // swaps the same image.
        activity.closeMsgButton.setOnTouchListener(new TouchHighlighter(activity.closeMsgButton, R.drawable
                .msg_pop_button1_n, R.drawable.msg_pop_button1_h, activity.getUiHandler(), true));
        activity.previousMsgButton.setOnTouchListener(new TouchHighlighter(activity.previousMsgButton, R.drawable
                .msg_pop_button2_n, R.drawable.msg_pop_button2_h, activity.getUiHandler(), true));
        activity.nextMsgButton.setOnTouchListener(new TouchHighlighter(activity.nextMsgButton, R.drawable
                .msg_pop_button3_n, R.drawable.msg_pop_button3_h, activity.getUiHandler(), true));


        // Each action image highlights itself with its own pair of drawables.
        activity.privateTalkImage.setOnTouchListener(new TouchHighlighter(activity.privateTalkImage, R.drawable
                .msgbox_button1_n, R.drawable.msgbox_button1_h, activity.getUiHandler(), true));
        activity.touchHimImage.setOnTouchListener(new TouchHighlighter(activity.touchHimImage, R.drawable
                .msgbox_button2_n, R.drawable.msgbox_button2_h, activity.getUiHandler(), true));
        activity.magicActionImage.setOnTouchListener(new TouchHighlighter(activity.magicActionImage, R.drawable
                .msgbox_button3_n, R.drawable.msgbox_button3_h, activity.getUiHandler(), true));
        activity.chatHistoryImage.setOnTouchListener(new TouchHighlighter(activity.chatHistoryImage, R.drawable
                .msgbox_button5_n, R.drawable.msgbox_button5_h, activity.getUiHandler(), true));
    }
}
