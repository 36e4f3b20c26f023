/*
 * Checks the location flow on the LBS type screen against the stub backend. When the device has a
 * position, the screen shows the matched address and the server stores the user's coordinates; a
 * tap looks the position up again. When there is no position, or no known place near it, a
 * LocationSelectorDialog opens. The second test drives the dialog's two spinners, checks the alert
 * shown for an incomplete choice, and confirms a city. It then checks
 * SharedInstanceHolder.sharedService's count and follows the choice into the place list.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.lbs.LBSLifeListActivity;
import com.brasanix.android.ui.activity.lbs.LBSLifeTypeActivity;
import com.brasanix.android.ui.activity.lbs.model.LbsItem;
import com.brasanix.android.ui.activity.state.SharedInstanceHolder;
import com.brasanix.android.ui.widget.LocationSelectorDialog;
import com.brasanix.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 24: the device's location becomes an address (loc.do); without one, the user picks a province and city. */
@RunWith(BackendTestRunner.class)
public class LocationJobTest {
	private Application app;
	private Store.User me;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		// Each test gets a new logged-in user, so me's lat, lng and pos reflect only this test's
		// lookups.
		me = CoreTestSupport.newUser("loc");
		CoreTestSupport.login(app, me.userName, "123456");
	}

	@Test
	public void deviceLocationShowsAsAddressAndRefreshesOnTap() throws Exception {
		Screens.deviceAt(39.93, 116.404);
		LBSLifeTypeActivity screen = Robolectric.buildActivity(LBSLifeTypeActivity.class).setup().get();
		TextView place = screen.findViewById(R.id.myCurrentPlaceText);
		assertTrue(place.getText().toString(), Screens.until(() -> place.getText().toString().contains("北京市东城区东四北大街45号"), 10000));
		// The server has stored the latitude that the lookup sent.
		assertEquals(39.93, me.lat, 1e-6);

		Screens.deviceAt(39.94, 116.416);
		// a CDMA phone's cell is no GSM cell: the address comes from the GPS position alone
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setCellLocation(new CdmaCellLocation());
		place.performClick();
		assertTrue(place.getText().toString(), Screens.until(() -> place.getText().toString().contains("北京市海淀区中关村南大街6号"), 10000));
		assertEquals(116.416, me.lng, 1e-6);

		// far from every known place (上海): no address, so the user is asked to pick one
		Screens.deviceAt(31.23, 121.47);
		place.performClick();
		assertTrue("the selector opens", Screens.until(() -> ShadowDialog.getLatestDialog() instanceof LocationSelectorDialog, 10000));
		// A failed lookup leaves the stored place empty.
		assertEquals("", me.pos);
	}

	@Test
	public void withoutLocationTheUserPicksProvinceAndCity() throws Exception {
		// No deviceAt call here, so the screen starts without a position and must open the
		// selector.
		LBSLifeTypeActivity screen = Robolectric.buildActivity(LBSLifeTypeActivity.class).setup().get();
		assertTrue("the selector opens", Screens.until(() -> ShadowDialog.getLatestDialog() instanceof LocationSelectorDialog, 10000));
		LocationSelectorDialog selector = (LocationSelectorDialog) ShadowDialog.getLatestDialog();
		Spinner provinces = selector.findViewById(R.id.level1Spinner), cities = selector.findViewById(R.id.level2Spinner);
		assertEquals("北京", provinces.getSelectedItem());

		// only a province chosen: the dialog asks for more and stays
		selector.findViewById(R.id.confirmBtn).performClick();
		AlertDialog warning = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("请至少选择前两项。", shadowOf(warning).getMessage().toString());
		warning.dismiss();

		// Selecting index 2 loads its cities, so the test waits until the second spinner is
		// enabled and holds 5 entries.
		provinces.setSelection(2);
		assertTrue("the cities of 广东", Screens.until(() -> cities.isEnabled() && cities.getCount() == 5, 5000));
		assertEquals("深圳", cities.getItemAtPosition(2));
		cities.setSelection(2);
		// A condition that never holds turns this into a plain wait of about 300 ms after the
		// selection, before confirming; its result is ignored.
		Screens.until(() -> false, 300);
		selector.findViewById(R.id.confirmBtn).performClick();
		TextView place = screen.findViewById(R.id.myCurrentPlaceText);
		assertTrue(place.getText().toString(), Screens.until(() -> place.getText().toString().contains("深圳"), 5000));
		// The count is read straight after the place text changes; no wait is needed.
		assertEquals(4403, SharedInstanceHolder.sharedService.getCount());

		// the list asks for the picked city's places: 深圳 has none, which the list says
		GridView types = screen.findViewById(R.id.surroundingLifeTypeGridView);
		assertTrue(Screens.until(() -> types.getChildCount() > 0, 10000));
		types.getChildAt(0).performClick();
		TextView wait = Screens.next(LBSLifeListActivity.class).findViewById(R.id.plsWait);
		assertTrue(Screens.until(() -> wait.getText().toString().equals(app.getString(R.string.no_such_data)), 10000));

		// picked again (the place tapped): 北京 东城区 lists its one place of 美食 only
		place.performClick();
		// Waits for a newly opened dialog, one other than the first selector, that is showing.
		assertTrue(Screens.until(() -> ShadowDialog.getLatestDialog() != selector && ShadowDialog.getLatestDialog().isShowing(), 10000));
		LocationSelectorDialog again = (LocationSelectorDialog) ShadowDialog.getLatestDialog();
		Spinner districts = again.findViewById(R.id.level2Spinner);
		assertTrue(Screens.until(() -> districts.isEnabled() && districts.getCount() == 5, 5000));
		districts.setSelection(1);
		Screens.until(() -> false, 300);
		again.findViewById(R.id.confirmBtn).performClick();
		// Checked at once, with no polling, so confirming must update the count synchronously.
		assertEquals(1101, SharedInstanceHolder.sharedService.getCount());
		types.getChildAt(0).performClick();
		ListView rows = Screens.next(LBSLifeListActivity.class).findViewById(R.id.surroundingLifeListView);
		// Waits for the adapter to exist and to hold exactly one row.
		assertTrue(Screens.until(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1, 10000));
		assertEquals("老北京炸酱面", ((LbsItem) rows.getAdapter().getItem(0)).getName());
	}
}
