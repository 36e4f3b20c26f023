package com.brasanix.android.os.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Tells the user how a queued post ended, from the result that UserPublishContentQueue broadcasts.
 */
public class PublishCallBackReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		String result = intent.getStringExtra("result");
		String text;
		if ("rs_succ".equals(result)) {
			text = "发送成功!";
		} else if (result != null && result.length() > 0) {
			text = "发送失败：" + result;
		} else {
			text = "发送失败，请重试!";
		}
		Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
	}
}
