/*
 * Opens the about screen and checks its version line, built from the app_version string. It then
 * opens the help and terms dialogs from menu items, and the terms dialog again from the login
 * screen's button. The shared helper checks each dialog's type, title and body text, then closes
 * it through its back view.
 */
package com.brasanix.android.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.brasanix.android.BackendTestRunner;
import com.brasanix.android.CoreTestSupport;
import com.brasanix.android.R;
import com.brasanix.android.ui.activity.AboutUsActivity;
import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.widget.HelpDialog;
import com.brasanix.android.ui.widget.TermsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** Job 29: the about screen shows the version; the menu's help and terms dialogs (terms also from the login screen) open and close. */
@RunWith(BackendTestRunner.class)
public class AboutJobTest {
	@Before
	public void setUp() throws Exception {
		CoreTestSupport.reset();
	}

	/** The dialog shown last: of the type, headed by the title, showing the text, closed by its back view. */
	private static void showsAndCloses(Class<? extends Dialog> type, String title, String text) {
		// getLatestDialog returns the dialog most recently shown, so the helper must run right
		// after the click that opens it.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(type.isInstance(dialog) && dialog.isShowing());
		assertEquals(title, ((TextView) dialog.findViewById(R.id.helpTitle)).getText().toString());
		assertTrue(((TextView) dialog.findViewById(R.id.helpBody)).getText().toString().contains(text));
		dialog.findViewById(R.id.back).performClick();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void aboutScreenHelpAndTerms() throws Exception {
		AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
		assertEquals("版本号：" + about.getString(R.string.app_version), ((TextView) about.findViewById(R.id.aboutUsVersion)).getText().toString());
		// clickMenuItem returns whether the activity handled the item. Items 8 and 10 are the ones
		// that open help and terms.
		assertTrue(shadowOf(about).clickMenuItem(8));
		showsAndCloses(HelpDialog.class, "帮助", "【使用方法】");
		assertTrue(shadowOf(about).clickMenuItem(10));
		showsAndCloses(TermsDialog.class, "用户条款", "【条款的接受】");

		// The login screen is built on its own and must open the same TermsDialog class.
		LoginRegActivity login = Robolectric.buildActivity(LoginRegActivity.class).setup().get();
		login.findViewById(R.id.showBrasanixDeclarationBtn).performClick();
		showsAndCloses(TermsDialog.class, "用户条款", "【条款的接受】");
	}
}
