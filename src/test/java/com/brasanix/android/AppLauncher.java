package com.brasanix.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brasanix.android.ui.activity.LoginRegActivity;
import com.brasanix.android.ui.activity.WelcomeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command's launcher (not a test: its name keeps it out of the normal test run). It does the host's
 * part and no more: creates the launcher activity, lets the app's timers, threads and main looper run, follows
 * each activity that the app starts, prints each screen reached and writes a PNG of the last one under target/.
 * With -Daccount=NAME -Dpassword=PWD it types them into the login screen and presses the login button.
 */
@RunWith(BackendTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppLauncher {
	private static final long SETTLE_MS = 8000, DEADLINE_MS = 90000;

	@Test
	public void run() throws Exception {
		String account = System.getProperty("account", ""), password = System.getProperty("password", "");
		// The native graphics runtime sets up its JNI class references on first use: do that here, on the main
		// thread, before the app's own threads decode images.
		Bitmap warm = BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), R.drawable.bg);
		warm.copyPixelsToBuffer(ByteBuffer.allocate(warm.getByteCount()));
		Activity current = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
		boolean typed = false;
		long start = System.currentTimeMillis(), lastChange = start;
		while (System.currentTimeMillis() - start < DEADLINE_MS && System.currentTimeMillis() - lastChange < SETTLE_MS) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
			Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
			if (next != null && next.getComponent() != null) {
				print(current);
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				current = Robolectric.buildActivity(type, next).setup().get();
				lastChange = System.currentTimeMillis();
			}
			if (current instanceof LoginRegActivity && !account.isEmpty() && !typed) {
				typed = true;
				((TextView) current.findViewById(R.id.userNameOrEmailField)).setText(account);
				((TextView) current.findViewById(R.id.passwordField)).setText(password);
				current.findViewById(R.id.brasanixDeclarationCB).performClick();
				current.findViewById(R.id.loginButton).performClick();
				lastChange = System.currentTimeMillis();
			}
		}
		print(current);
		View root = current.getWindow().getDecorView();
		Bitmap shot = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(shot));
		File png = new File(System.getProperty("screenshot", "target/screen.png")).getAbsoluteFile();
		png.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(png)) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: " + png);
	}

	private static void print(Activity activity) {
		List<String> texts = new ArrayList<String>();
		collect(activity.getWindow().getDecorView(), texts);
		System.out.println("== screen: " + activity.getClass().getSimpleName());
		for (String text : texts) {
			System.out.println("   " + text);
		}
	}

	private static void collect(View view, List<String> texts) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			texts.add(((TextView) view).getText().toString().replace('\n', ' '));
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), texts);
			}
		}
	}
}
