package com.example.wifikanqi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import java.util.ArrayList;

/**
 * The README's start command, not a test: launches the manifest's launcher activity under
 * Robolectric, follows the activities it starts as a phone would, and prints what each shows.
 */
@RunWith(RobolectricTestRunner.class)
public class QiDong {
	@Test
	public void start() throws Exception {
		// a phone with WiFi on and nothing in range
		shadowOf((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE)).setScanResults(new ArrayList<ScanResult>());
		Activity screen = Robolectric.buildActivity(SpleanActivity.class).setup().get();
		while (screen != null) {
			System.out.println("== " + screen.getClass().getSimpleName() + ": " + texts(screen.getWindow().getDecorView()));
			Intent next = null;
			for (int i = 0; i < 100 && next == null; i++) {
				Thread.sleep(50);
				shadowOf(Looper.getMainLooper()).idle();
				next = shadowOf(screen).getNextStartedActivity();
			}
			screen = next == null ? null
					: Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
		}
	}

	static String texts(View view) {
		if (!view.isShown()) {
			return "";
		}
		String found = view instanceof TextView && ((TextView) view).getText().length() > 0 ? "[" + ((TextView) view).getText() + "] " : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			found += texts(((ViewGroup) view).getChildAt(i));
		}
		return found;
	}
}
