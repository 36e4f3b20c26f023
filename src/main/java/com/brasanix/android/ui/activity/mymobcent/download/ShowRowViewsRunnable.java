/*
 * Opens an inbox row's action table: makes the table and its eleven related views visible, then
 * wires three action buttons to the message built in RowClickListener. The first picture sends a
 * private message, the second opens a reply dialog with a PostSubmitTask, and the third opens the
 * favorite dialog. Listeners are rebuilt on every expansion, so a holder reused for another row
 * gets the new message.
 */
package com.brasanix.android.ui.activity.mymobcent.download;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class ShowRowViewsRunnable implements Runnable {

	private final MicroblogItemHolder holder;
	private final TopicDetail message;
	private PrivateMsgListAdapter adapter;

	ShowRowViewsRunnable(PrivateMsgListAdapter adapter, MicroblogItemHolder holder, TopicDetail message) {
		this.adapter = adapter;
		this.holder = holder;
		this.message = message;
	}

	public void run() {
		// These are the same twelve views that HideRowViewsRunnable sets INVISIBLE.
		holder.getPictureTable().setVisibility(View.VISIBLE);
		holder.getPicture1().setVisibility(View.VISIBLE);
		holder.getExtraText1().setVisibility(View.VISIBLE);
		holder.getRowOne().setVisibility(View.VISIBLE);
		holder.getPicture2().setVisibility(View.VISIBLE);
		holder.getExtraText2().setVisibility(View.VISIBLE);
		holder.getRowTwo().setVisibility(View.VISIBLE);
		holder.getPicture3().setVisibility(View.VISIBLE);
		holder.getExtraText3().setVisibility(View.VISIBLE);
		holder.getRowThree().setVisibility(View.VISIBLE);
		holder.getPicture4().setVisibility(View.VISIBLE);
		holder.getPicture5().setVisibility(View.VISIBLE);

		// Only the pictures get click listeners; the labels and containers only take part in
		// highlighting.
		holder.getPicture1().setOnClickListener(new SendMessageClickListener(adapter, message));
		holder.getPicture2().setOnClickListener(new ReplyDialogClickListener(adapter, message));
		holder.getPicture3().setOnClickListener(new ShowReplyDialogListener(adapter, message));

		// Each button's picture, label and container share one highlight target, the picture, so
		// touching anywhere in the container switches the picture between the two drawables
		// passed.
		holder.getPicture1().setOnTouchListener(new TouchHighlighter(holder.getPicture1(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, adapter.handler, true));
		holder.getExtraText1().setOnTouchListener(new TouchHighlighter(holder.getPicture1(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, adapter.handler, true));
		holder.getRowOne().setOnTouchListener(new TouchHighlighter(holder.getPicture1(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, adapter.handler, true));

		holder.getPicture2().setOnTouchListener(new TouchHighlighter(holder.getPicture2(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, adapter.handler, true));
		holder.getExtraText2().setOnTouchListener(new TouchHighlighter(holder.getPicture2(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, adapter.handler, true));
		holder.getRowTwo().setOnTouchListener(new TouchHighlighter(holder.getPicture2(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, adapter.handler, true));

		holder.getPicture3().setOnTouchListener(new TouchHighlighter(holder.getPicture3(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, adapter.handler, true));
		holder.getExtraText3().setOnTouchListener(new TouchHighlighter(holder.getPicture3(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, adapter.handler, true));
		holder.getRowThree().setOnTouchListener(new TouchHighlighter(holder.getPicture3(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, adapter.handler, true));
	}
}
