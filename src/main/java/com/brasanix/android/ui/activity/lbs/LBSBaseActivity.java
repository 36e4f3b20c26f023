package com.brasanix.android.ui.activity.lbs;

import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brasanix.android.ui.activity.BaseActivity;
import com.brasanix.android.ui.widget.menu.MainMenuController;

/**
 * Base activity of the LBS screens.
 */
public abstract class LBSBaseActivity extends BaseActivity {

	/** The main handler. */
	protected Handler mainHandler;
	/** The wait text view. */
	public TextView waitText;

	/** The location manager. */
	public LocationManager locationManager;

	public TelephonyManager telephonyManager;
	/** The progress bar. */
	public ProgressBar progressBar;

	@Override
	protected final MainMenuController createSlidePanel() {
		// The menu is built against this activity and LBSLifeTypeActivity, and its panel is
		// attached to mainFrame before the controller is returned.
		MainMenuController mmc = new MainMenuController();
		slidePanel = mmc.createMenu(this, LBSLifeTypeActivity.class, mainFrame);
		mainFrame.addView(slidePanel);
		return mmc;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This handler is created on the thread running onCreate. Work that subclasses post from
		// their loader threads therefore runs there.
		mainHandler = new Handler();
		telephonyManager = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		locationManager = (LocationManager) this
				.getSystemService(LOCATION_SERVICE);
	}

	/**
	 * Posts a {@link HideViewsRunnable} to the UI handler.
	 */
	public final void hideWaitViews() {
		// Posts through getUiHandler(), so subclasses decide which handler runs it.
		getUiHandler().post(new HideViewsRunnable(this));
	}

	/**
	 * Posts a {@link NoDataRunnable} to the UI handler with a delay of 100
	 * milliseconds.
	 */
	public final void showNoDataDelayed() {
		// 100L means the runnable runs about 100 ms after this call, not at once.
		getUiHandler().postDelayed(new NoDataRunnable(this), 100L);
	}
}
