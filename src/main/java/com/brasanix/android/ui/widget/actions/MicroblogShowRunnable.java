/*
 * Task that opens a message row's action box and binds it to one item. It makes the same twelve
 * views visible that MicroblogHideRunnable hides. It gives pictures 1 to 3 click listeners for the
 * item. It then attaches touch highlighters in three groups of picture, extra text and row layout.
 * Each group lights up its own picture with a matching normal and highlighted drawable pair
 * through the adapter's handler. Pictures 4 and 5 are made visible but get no listeners here.
 */
package com.brasanix.android.ui.widget.actions;

import android.view.View;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.listener.TouchHighlighter;
import com.brasanix.android.ui.activity.model.TopicDetail;
import com.brasanix.android.ui.activity.microblog.holder.MicroblogItemHolder;

final class MicroblogShowRunnable implements Runnable {
	
	private PrivateMsgListAdapter owner;
	private final MicroblogItemHolder holder;
	private final TopicDetail item;
	
	MicroblogShowRunnable(PrivateMsgListAdapter owner, MicroblogItemHolder holder, TopicDetail item) {
		this.owner = owner;
		this.holder = holder;
		this.item = item;
	}
	
	@Override
	public final void run() {
		// The picture table goes visible first; the toggle listener later tests its visibility to
		// decide whether the box is open.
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

		// Each of the first three pictures gets its own kind of click listener, all built from the
		// adapter and this item.
		holder.getPicture1().setOnClickListener(new HostMessageClickListener(owner, item));
		holder.getPicture2().setOnClickListener(new HostDialogClickListener(owner, item));
		holder.getPicture3().setOnClickListener(new HostActionDialogClickListener(owner, item));
		
		// Group one: picture 1, extra text 1 and row one all highlight picture 1 with the button1
		// drawable pair.
		holder.getPicture1().setOnTouchListener(
				new TouchHighlighter(holder.getPicture1(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, owner.handler, true));
		holder.getExtraText1().setOnTouchListener(
				new TouchHighlighter(holder.getPicture1(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, owner.handler, true));
		holder.getRowOne().setOnTouchListener(
				new TouchHighlighter(holder.getPicture1(), R.drawable.msgbox_button1_n, R.drawable.msgbox_button1_h, owner.handler, true));

		// Group two: picture 2, extra text 2 and row two all highlight picture 2 with the button2
		// drawable pair.
		holder.getPicture2().setOnTouchListener(
				new TouchHighlighter(holder.getPicture2(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, owner.handler, true));
		holder.getExtraText2().setOnTouchListener(
				new TouchHighlighter(holder.getPicture2(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, owner.handler, true));
		holder.getRowTwo().setOnTouchListener(
				new TouchHighlighter(holder.getPicture2(), R.drawable.msgbox_button2_n, R.drawable.msgbox_button2_h, owner.handler, true));

		// Group three: picture 3, extra text 3 and row three all highlight picture 3 with the
		// button3 drawable pair.
		holder.getPicture3().setOnTouchListener(
				new TouchHighlighter(holder.getPicture3(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, owner.handler, true));
		holder.getExtraText3().setOnTouchListener(
				new TouchHighlighter(holder.getPicture3(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, owner.handler, true));
		holder.getRowThree().setOnTouchListener(
				new TouchHighlighter(holder.getPicture3(), R.drawable.msgbox_button3_n, R.drawable.msgbox_button3_h, owner.handler, true));
	}
}
