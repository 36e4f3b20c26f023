package com.brasanix.android.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.brasanix.android.R;
import com.brasanix.android.ui.activity.config.AppSettings;
import com.brasanix.android.ui.activity.state.ActivityState;
import com.brasanix.android.util.DeviceInfo;

import java.util.Timer;
import java.util.TimerTask;

/*
 * 欢迎界面
 */
public class WelcomeActivity extends Activity {

	ImageView sparkImage;
	private TextView copyrightText;
	Timer sparkTimer;
	Timer countdownTimer;
	private Timer skipTimer;
	int stateOne = 1;
	int stateTwo = 2;
	int stateThree = 3;
	private final int flagOne = 1;
	private final int flagTwo = 2;
	private final int flagZero = 0;
	/**
	 * 0 means not decided; 1 leads to the home screen and any other non-zero value to the login
	 * screen.
	 */
	int targetPage = 0;
	/**
	 * Counts onTimerTick calls, both for the timeout and for the delay after targetPage is set.
	 */
	int tickCount = 0;
	int loopCount = 0;
	/**
	 * Makes navigateNext start a screen at most once.
	 */
	private boolean navigated = false;

	Handler handler = new WelcomeHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.brasanix_welcome);

		// navigateNext opens the home screen only while currentActivity is null, so it is cleared
		// here.
		ActivityState.currentActivity = null;
		ActivityState.isActive = false;

		AppSettings.enabled = true;
		AppSettings.lastKeyword = "";

		// A null homeData makes HomeDataLoadThread fetch fresh data on the home screen.
		BrasaNixHomeActivity.homeData = null;

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		copyrightText = (TextView) findViewById(R.id.copyRightText);
		String version = getResources().getString(R.string.app_version);

		copyrightText.setText(Html.fromHtml("版权所有©Example Studio"
				+ "<br/>" + "Android " + version + " Beta"));

		new LoginCheckThread(this).start();

		sparkImage = (ImageView) findViewById(R.id.welcomeSparkImage);
		sparkTimer = new Timer();
		TimerTask task = new WelcomeCountdownTask(this);
		// No delay, then every 2000 ms, the same length as the spark animation.
		sparkTimer.schedule(task, 0, 2000);

		skipTimer = new Timer();
		skipTimer.schedule(new WelcomeSkipTask(this), 4000);

		countdownTimer = new Timer();
		TimerTask countdown = new WelcomeStartTask(this);
		countdownTimer.schedule(countdown, 0, 500);
	}

	@Override
	protected void onDestroy() {
		// A second cancel on a Timer has no further effect, so this also covers timers that
		// navigateNext or onTimerTick already stopped.
		sparkTimer.cancel();
		countdownTimer.cancel();
		skipTimer.cancel();
		super.onDestroy();
	}

	final void navigateNext() {
		// Does nothing until targetPage is set.
		if (targetPage != 0 && !navigated) {
			navigated = true;
			sparkTimer.cancel();
			countdownTimer.cancel();

			Intent intent = null;

			// Target 1 opens the home screen when no current activity is recorded; any other
			// non-zero target opens the login screen.
			if (targetPage == flagOne) {
				if (ActivityState.currentActivity == null) {
					intent = new Intent(this, BrasaNixHomeActivity.class);
				}
			} else {
				intent = new Intent(this, LoginRegActivity.class);
			}

			startActivity(intent);
			finish();
		}
	}

	// Slides the spark image from the left edge across the screen width
	static void startSparkAnimation(WelcomeActivity activity) {
		int screenWidth = DeviceInfo.getScreenWidth(activity);
		// Moves from x = -120 to the screen width at constant speed over 2 s; on a 480 px wide
		// screen that is 600 px.
		Animation animation = new TranslateAnimation(-120.0F, screenWidth, 0.0F, 0.0F);
		animation.setInterpolator(new LinearInterpolator());
		animation.setDuration(2000L);
		activity.sparkImage.startAnimation(animation);
	}

	// Counts ticks; opens the login screen if no target page is set in time
	static void onTimerTick(WelcomeActivity activity) {
		// While undecided, each tick past 60 resets tickCount and adds a loop, so the second loop
		// comes after 122 calls and opens the login screen; at one call per 500 ms that is 61 s.
		if (activity.targetPage == 0) {
			activity.tickCount++;
			if (activity.tickCount > 60) {
				activity.tickCount = 0;
				activity.loopCount++;
			}
			if (activity.loopCount >= 2) {
				activity.sparkTimer.cancel();
				activity.countdownTimer.cancel();
				activity.startActivity(new Intent(activity, LoginRegActivity.class));
				activity.finish();
			}
		} else if (activity.tickCount >= 8) {
			activity.navigateNext();
		} else {
			activity.tickCount++;
		}
	}

}
