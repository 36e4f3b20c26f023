/*
 * Covers the settings screen against the backend for a fresh user with gender 0, logged in and
 * waited on until its profile fills the nickname field. The first test checks the profile, a
 * refused short nickname, saving nickname, gender and birthday, and the locally kept new-message
 * switch. Another logs in a seeded user and checks the birthday shown and the date the picker
 * opens with. The last picks an avatar face from the grid dialog, then checks a mismatched and a
 * matching new password. Each tip is waited out with Screens.tipShown so the next can show.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.Spinner;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.db.BrasanixDbManager;
import com.brasanix.android.ui.activity.mymobcent.MyBrasaNixSettingsActivity;
import com.brasanix.stub.server.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job 25: settings: the profile (queryProfile.do, profile.do), the notification switch, the avatar (modifyHead.do), the password (pwd.do). */
@RunWith(BackendTestRunner.class)
public class SettingsJobTest {
	private Application app;
	private Store.User me;
	private MyBrasaNixSettingsActivity screen;

	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
		app = RuntimeEnvironment.getApplication();
		me = CoreTestSupport.newUser("stMe");
		// Set on the server record before login so the profile loads with gender 0.
		me.sex = 0;
		CoreTestSupport.login(app, me.userName, "123456");
		screen = Robolectric.buildActivity(MyBrasaNixSettingsActivity.class).setup().get();
		EditText nick = screen.findViewById(R.id.nickNameEditText);
		// The filled, shown nickname field marks that queryProfile.do has answered.
		assertTrue("profile", Screens.until(() -> nick.isShown() && nick.getText().toString().equals(me.nickName), 20000));
	}

	@Test
	public void profileAndNotificationSwitch() throws Exception {
		assertEquals(String.valueOf(me.id), ((TextView) screen.findViewById(R.id.userIdText)).getText().toString());
		Spinner gender = screen.findViewById(R.id.genderSpinner);
		assertEquals("女", gender.getSelectedItem());
		// the profile is kept on the phone too, gender as 0 女, 1 男, 2 保密
		assertEquals(0, BrasanixDbManager.getInstance(app).getUserInfo().getForumId());
		EditText nick = screen.findViewById(R.id.nickNameEditText);

		// a one-letter nickname is refused before anything is sent
		nick.setText("张");
		screen.findViewById(R.id.saveBasicSettingBtn).performClick();
		assertTrue(Screens.tipShown(screen.mainFrame, "昵称请控制在2-8个字"));
		// A new user's nickname equals the user name, so equality shows nothing was saved.
		assertEquals(me.userName, me.nickName);

		nick.setText("张三丰");
		// Position 0 saves sex 1, as the final check shows, so spinner positions are not the
		// stored gender codes.
		gender.setSelection(0);
		// The condition is never true, so this only runs the main looper for about 200 ms.
		Screens.until(() -> false, 200); // the spinner tells its listener on the looper
		screen.findViewById(R.id.birthdayButton).performClick();
		AlertDialog picker = ShadowAlertDialog.getLatestAlertDialog();
		((DatePicker) picker.findViewById(R.id.brasanixDatePicker)).updateDate(1988, 7, 31);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Button birthday = screen.findViewById(R.id.birthdayButton);
		assertTrue(birthday.getText().toString(), Screens.until(() -> birthday.getText().toString().equals("1988/8/31"), 20000));
		screen.findViewById(R.id.saveBasicSettingBtn).performClick();
		assertTrue(Screens.tipShown(screen.mainFrame, "保存成功!"));
		// The server record must hold all three saved values.
		assertEquals("张三丰 1 1988/8/31", me.nickName + " " + me.sex + " " + me.birthday);

		// the new-message panel switch is kept on the phone
		assertTrue(BrasanixDbManager.getInstance(app).isForceBouncePanel());
		screen.findViewById(R.id.bouncePanelCB).performClick();
		assertFalse(BrasanixDbManager.getInstance(app).isForceBouncePanel());
	}

	@Test
	public void aSeededBirthdayShowsAndOpensThePicker() throws Exception {
		CoreTestSupport.login(app, "dawei", "123456");
		screen = Robolectric.buildActivity(MyBrasaNixSettingsActivity.class).setup().get();
		Button birthday = screen.findViewById(R.id.birthdayButton);
		// The seeded user is shown as 1988/1/20, and the picker opens on month 0, the same date
		// counted from 0.
		assertTrue(birthday.getText().toString(), Screens.until(() -> birthday.getText().toString().equals("1988/1/20"), 20000));
		birthday.performClick();
		DatePicker picker = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.brasanixDatePicker);
		assertEquals("1988/0/20", picker.getYear() + "/" + picker.getMonth() + "/" + picker.getDayOfMonth());
	}

	@Test
	public void avatarThenPassword() throws Exception {
		// tap the photo, then a face in the dialog: it is sent as the new avatar
		screen.findViewById(R.id.userPhotoImage).performClick();
		Dialog faces = ShadowDialog.getLatestDialog();
		GridView grid = faces.findViewById(R.id.userPhotoGridView);
		assertTrue(Screens.until(() -> grid.getChildCount() > 0, 20000));
		for (int i = 0; i < grid.getChildCount(); i++) {
			// Each face draws its picture as background with no src over it.
			assertTrue("face " + i, Screens.showsItsBackground(grid.getChildAt(i).findViewById(R.id.userPhotoImage)));
		}
		long now = SystemClock.uptimeMillis();
		// The first face is tapped by a single ACTION_UP touch event at (1, 1) on the grid item.
		grid.getChildAt(0).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
		assertTrue("avatar", Screens.until(() -> "修改头像成功！".equals(ShadowToast.getTextOfLatestToast()), 20000));
		assertFalse(faces.isShowing());
		// The saved icon name has the face_l<digit>.jpg form.
		assertTrue(me.icon, me.icon.matches("face_l\\d\\.jpg"));

		// The title bar's right item opens the password form.
		screen.findViewById(R.id.rightItemText).performClick();
		EditText pwd = screen.findViewById(R.id.newPwdEditText), confirm = screen.findViewById(R.id.confirmEditText);
		assertTrue(Screens.until(pwd::isShown, 20000));
		pwd.setText("abc12345");
		confirm.setText("abc12346");
		screen.findViewById(R.id.savePwdBtn).performClick();
		assertTrue(Screens.tipShown(screen.mainFrame, "新密码和确认密码不一致"));
		// A mismatch is refused before sending, so the server password stays at the default.
		assertEquals("123456", me.pwd);
		confirm.setText("abc12345");
		screen.findViewById(R.id.savePwdBtn).performClick();
		assertTrue(Screens.tipShown(screen.mainFrame, "保存成功!"));
		// A successful save clears the new password field.
		assertEquals("", pwd.getText().toString());
		// the phone keeps the new password for the next automatic login
		assertEquals("abc12345", BrasanixDbManager.getInstance(app).getUserInfo().getTitle());
		// Logging in with the new password returns my id, so the server took the change.
		assertEquals(me.id, CoreTestSupport.login(app, me.userName, "abc12345"));
	}
}
