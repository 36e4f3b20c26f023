package com.brasanix.android.ui.widget;

import android.content.Context;

import com.brasanix.android.ui.callback.Startable;

/**
 * Asks whether the current location is to be looked up again; confirming runs the given action.
 */
public final class ActionDialog extends ConfirmDialog {

	public ActionDialog(Context context, Startable action) {
		super(context, "重新获取您当前的位置？", action);
	}
}
