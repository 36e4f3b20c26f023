/*
 * Shows a full-screen map centred on a point and marks that point with a bitmap overlay. onCreate
 * wires the buttons to listener classes in this package, and those listeners read and write the
 * package-visible fields settingButton, menuButton and mainMenu. The menu's life cycle goes
 * through those fields: showMainMenu builds the menu and slides it in, hideMainMenu slides it out,
 * and MenuAnimationListener then removes the view and sets mainMenu to null.
 */
package com.brasanix.android.ui.activity.map;

import android.view.View;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapController;
import com.google.android.maps.MapView;
import com.brasanix.android.R;
import com.brasanix.android.ui.widget.menu.MainMenuController;

public class BrasaNixMapActivity extends MapActivity {
	private MapView mapView;
	private MapController mapController;
	/**
	 * Parent of the menu view; showMainMenu adds to it and MenuAnimationListener removes from it.
	 */
	public FrameLayout mainFrame;
	Button settingButton;
	Button menuButton;
	/**
	 * Null when no menu is on screen; the touch listeners read it to decide whether to hide or
	 * show.
	 */
	RelativeLayout mainMenu;
	private RelativeLayout adsBarContainer;

	// 显示地点
	private void showLocation(Double latitude, Double longitude) {
		// GeoPoint takes integer microdegrees, so intValue drops any fraction; for example,
		// 31237170.9 becomes 31237170.
		GeoPoint geoPoint = new GeoPoint(latitude.intValue(), longitude
				.intValue());
		mapController.animateTo(geoPoint);

		Bitmap b = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.lbsmap0_h);

		MarkerOverlay mOverlay = new MarkerOverlay(geoPoint, b, new Point(0, 0));
		// Each call adds another overlay and leaves the earlier ones on the map.
		mapView.getOverlays().add(mOverlay);
	}

	protected final void showMainMenu() {
		// A new menu view is built on every call, so callers only show it when mainMenu is null or
		// INVISIBLE.
		this.mainMenu = new MainMenuController().createMenu(this, this
				.getClass(), mainFrame);

		mainFrame.addView(this.mainMenu);
		// Slides the menu down from 100 pixels above its place to 4 below it over 200 ms.
		TranslateAnimation mainMenuAnimation = new TranslateAnimation(0, 0,
				-100, 4);
		mainMenuAnimation.setInterpolator(new AccelerateInterpolator());
		mainMenuAnimation.setDuration(200);
		this.mainMenu.startAnimation(mainMenuAnimation);
		mainMenuAnimation.setFillAfter(true);

		// The touch listeners count a non-INVISIBLE mainMenu as open.
		this.mainMenu.setVisibility(View.VISIBLE);
	}

	/**
	 * mainMenu must be non-null here; the touch listeners check this before calling.
	 */
	protected final void hideMainMenu() {
		TranslateAnimation mainMenuAnimation = new TranslateAnimation(0, 0, 4,
				-100);
		mainMenuAnimation.setInterpolator(new AccelerateInterpolator());
		mainMenuAnimation.setDuration(400);
		// Fill-after holds the menu off-screen at -100 until the listener removes it when the
		// animation ends.
		mainMenuAnimation.setFillAfter(true);
		mainMenuAnimation.setAnimationListener
			(new MenuAnimationListener(this));
		
		this.mainMenu.startAnimation(mainMenuAnimation);
	}

	/**
	 * MapActivity requires this method; false reports that no route is drawn.
	 */
	protected boolean isRouteDisplayed() {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout has to be set before the findViewById calls below can find the views.
		setContentView(R.layout.brasanix_google_map);

		this.mainFrame = ((FrameLayout) findViewById(R.id.mainFrame));
		this.settingButton = ((Button) findViewById(R.id.settingButton));
		this.menuButton = ((Button) findViewById(R.id.showMainMenuButton));
		this.adsBarContainer = ((RelativeLayout) findViewById(R.id.adsBarRightBtnContainer));

		this.settingButton.setOnTouchListener(new SettingTouchListener(this));
		this.menuButton.setOnTouchListener(new MenuButtonTouchListener(this));
		this.menuButton.setOnClickListener(new MenuButtonClickListener(this));

		this.adsBarContainer.setOnTouchListener(new AdBarTouchListener(this));
		this.adsBarContainer.setOnClickListener(new MainMenuClickListener(this));

		// 全屏显示
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		mapView = ((MapView) findViewById(R.id.brasanixGoogleMap));
		mapController = mapView.getController();
		// The zoom is set before showLocation animates the map to its point.
		mapController.setZoom(16);

		// 获取其他Activity传过来的地址位置
		Bundle bundle = getIntent().getExtras();

		if (bundle == null) {
			// These default values are already in microdegrees, so they are not multiplied by 1e6.
			showLocation(31237170.0, 121508110.0);
		} else {
			// 显示传入的位置
			Double latitude = bundle.getDouble("lat");
			Double longitude = bundle.getDouble("lng");
			// Degrees are scaled to microdegrees; for example, a latitude of 31.5 becomes
			// 31500000.0. Bundle.getDouble gives 0.0 for a missing key.
			showLocation(latitude * 1e6, longitude * 1e6);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the activity and consumes the key; other keys return false, which reports
		// them as not handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return false;
	}
}
