/*
 * Reacts to new-count broadcasts by updating the activity's notification panel. It reads the
 * message and action counts from the intent extras. It then chooses which type the panel shows,
 * posts BouncePanelMsgRunnable or BouncePanelBounceRunnable to the UI handler, and pulses the
 * image with heart_beat, which BouncePanelAnimationListener follows with a second beat. When both
 * counts are zero it hides the box.
 */
package com.brasanix.android.os.service.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.brasanix.android.R;
import com.brasanix.android.os.service.MsgActionNotificationService;
import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.activity.config.AppSettings;

import java.util.HashMap;

public class BouncePanelServerNotificationReceiver extends BroadcastReceiver {

	private static HashMap sessionCache = new HashMap();

	/**
	 * Both fields are package-private because the runnables and the animation listener read them
	 * through this receiver.
	 */
	BaseActivity activity;
	Handler handler;

	public BouncePanelServerNotificationReceiver(BaseActivity activity) {
		this.activity = activity;
		this.handler = activity.getUiHandler();
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.i("BouncePanelServerNotificationReceiver",
				"BouncePanelServerNotificationReceiver onReceive");
		// Nothing is updated while the preview box is visible or before the panel views exist.
		if (activity.newMsgActionText == null
				|| activity.newMsgActionImage == null
				|| activity.msgPreviewBox.getVisibility() == View.VISIBLE) {
			return;
		} else if (AppSettings.lastKeyword == null
				|| "".equals(AppSettings.lastKeyword)) {

			Log.e("request", "offline, session id is empty");
			// The method does not return after this redirect. A broadcast that carries counts is
			// still processed after finish().
			Intent it = new Intent(activity, LoginRegActivity.class);
			it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			it.putExtra("ERROR_MSG", "失去连接，请重新登陆！");
			activity.startActivity(it);
			activity.finish();
		}

		// Read before the tag is flipped below; read again after it, to choose what to show.
		String currentTag = (String) activity.newMsgActionText.getTag();
		if (intent.getExtras() == null) {
			return;
		}
		// A missing key yields 0 from getInt, which counts as "no new items".
		int newMsgCount = intent.getExtras().getInt(
				MsgActionNotificationService.newMsgCountKey);
		int newActionCount = intent.getExtras().getInt(
				MsgActionNotificationService.newActionCountKey);

		if (newMsgCount > 0 || newActionCount > 0) {

			activity.showNotificationBox();

			// When both types have news, each broadcast alternates the shown type. For example,
			// with the tag at CURRENT_TYPE_MSG and counts 3 and 2, the tag becomes
			// CURRENT_TYPE_ACTION and the panel shows 2.
			if (newMsgCount > 0 && newActionCount > 0) {
				if (currentTag.equals("CURRENT_TYPE_MSG")) {
					activity.newMsgActionText
							.setTag("CURRENT_TYPE_ACTION");
				} else if (currentTag.equals("CURRENT_TYPE_ACTION")) {
					activity.newMsgActionText
							.setTag("CURRENT_TYPE_MSG");
				}
			} else if (newMsgCount > 0) {
				activity.newMsgActionText.setTag("CURRENT_TYPE_MSG");
			} else if (newActionCount > 0) {
				activity.newMsgActionText
						.setTag("CURRENT_TYPE_ACTION");
			}

			// The tag is read again so that the chosen runnable matches the type just set.
			currentTag = (String) activity.newMsgActionText.getTag();
			if (currentTag.equals("CURRENT_TYPE_ACTION")) {
				handler.post(new BouncePanelBounceRunnable(this, newActionCount));
			} else if (currentTag.equals("CURRENT_TYPE_MSG")) {
				handler.post(new BouncePanelMsgRunnable(this, newMsgCount));
			}

			// This pulse lasts 1000 ms, and its listener starts a 300 ms follow-up when it ends.
			Animation animation = AnimationUtils.loadAnimation(activity,
					R.anim.heart_beat);

			animation.setInterpolator(new AccelerateInterpolator());
			animation.setDuration(1000);
			animation
					.setAnimationListener(new BouncePanelAnimationListener(this));

			activity.newMsgActionImage.startAnimation(animation);

		} else {
			// Reached only when both counts are zero or below.
			activity.hideNotificationBox();
		}

	}
}
