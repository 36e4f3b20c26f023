package com.brasanix.android.ui.callback.action;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares a ready-made text by SMS: the messaging app opens with the text as its body, and the user
 * picks the recipient.
 */
public final class ShareAction {
	private Context context;

	public ShareAction(Context context) {
		this.context = context;
	}

	public final void share(String text) {
		Intent it = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		it.putExtra("sms_body", text);
		context.startActivity(it);
	}
}
