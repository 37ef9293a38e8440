package com.example.wifikanqi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.*;
import com.example.youmi.View3GuanGao;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import java.io.File;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Callable;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class WifiKanQiTest {
	Context app = RuntimeEnvironment.getApplication();
	WifiManager wm = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
	List<ScanResult> scans = new ArrayList<>();

	@Before
	public void phone() {
		shadowOf(wm).setScanResults(scans);
		View3GuanGao.aditem = null;
		NativeAD.setTestADs(new ArrayList<NativeADDataRef>());
	}

	static void until(Callable<Boolean> done) throws Exception {
		for (int i = 0; i < 500 && !done.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.call());
	}

	ScanResult scan(String ssid, int level, String capabilities) {
		ScanResult r = new ScanResult();
		r.SSID = ssid;
		r.level = level;
		r.capabilities = capabilities;
		scans.add(r);
		return r;
	}

	int save(String ssid) {
		WifiConfiguration c = new WifiConfiguration();
		c.SSID = "\"" + ssid + "\"";
		return wm.addNetwork(c);
	}

	ActivityController<ExampleActivity> shown;

	ExampleActivity main() {
		shown = Robolectric.buildActivity(ExampleActivity.class).setup();
		return shown.get();
	}

	// leaving the main screen stops the tab's timer
	void timerStopsOnLeaving(Activity tab) throws Exception {
		shown.pause().stop().destroy();
		Field field = tab.getClass().getDeclaredField("timer");
		field.setAccessible(true);
		Timer timer = (Timer) field.get(tab);
		assertThrows(IllegalStateException.class, () -> timer.schedule(new TimerTask() { public void run() {} }, 0));
	}

	Activity tab(ExampleActivity main, int i) {
		TabHost tabs = main.findViewById(android.R.id.tabhost);
		tabs.setCurrentTab(i);
		shadowOf(Looper.getMainLooper()).idle();
		return main.manager.getCurrentActivity();
	}

	static class Ad implements NativeADDataRef {
		int status = 4, progress = 30, clicks;
		long count = 123456;

		public String getTitle() { return "标题"; }
		public String getDesc() { return "描述"; }
		public String getIconUrl() { return "file:///nonexistent/icon.png"; }
		public String getImgUrl() { return "file:///nonexistent/poster.png"; }
		public long getDownloadCount() { return count; }
		public boolean isAPP() { return true; }
		public int getAPPStatus() { return status; }
		public int getProgress() { return progress; }
		public void onClicked(View view) { clicks++; }
	}

	// the 连接WiFi tab, once its list shows the given number of networks
	View1Activity wifiTab(int rows) throws Exception {
		View1Activity v1 = (View1Activity) tab(main(), 0);
		ListView list = v1.findViewById(R.id.view1ListView);
		until(() -> list.getAdapter() != null && list.getCount() == rows);
		return v1;
	}

	@Test
	public void splashLeadsToMainScreen() throws Exception {
		for (String wifi : new String[] { null, "0" }) {
			app.getSharedPreferences("onlineconfig", 0).edit().putString("WiFi", wifi).commit();
			Activity splash = Robolectric.buildActivity(SpleanActivity.class).setup().get();
			assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
			until(() -> splash.isFinishing());
			assertEquals(ExampleActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void mainScreenHasFourTabsAndTheAd() throws Exception {
		NativeADDataRef ad = new Ad();
		NativeAD.setTestADs(Arrays.asList(ad));
		ExampleActivity main = main();
		TabWidget widget = main.findViewById(android.R.id.tabs);
		assertEquals(4, widget.getTabCount());
		assertEquals("更多", ((TextView) widget.getChildTabViewAt(3).findViewById(android.R.id.title)).getText());
		assertTrue(tab(main, 0) instanceof View1Activity);
		assertEquals(2, ((View2Activity) tab(main, 1)).getTabWidget().getTabCount());
		assertSame(ad, View3GuanGao.aditem);
		assertTrue(tab(main, 2) instanceof View3GuanGao);
		tab(main, 3);
		assertTrue(main.findViewById(R.id.view4list).isShown());
	}

	@Test
	public void wifiListIsOrderedAndRefreshes() throws Exception {
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("Home");
		shadowOf(info).setInetAddress(InetAddress.getByName("192.0.2.5"));
		shadowOf(wm).setConnectionInfo(info);
		save("Home");
		save("Saved");
		save("Saved2");
		scan("Open", -40, "[ESS]");
		scan("Saved", -75, "[WPA2-PSK]");
		scan("Home", -60, "[WPA2-PSK]");
		scan("", -30, "[ESS]");
		scan("Sec", -85, "[WPA2-PSK]");
		scan("Saved2", -45, "[WPA2-PSK]");
		scan("Open", -90, "[ESS]");
		View1Activity v1 = wifiTab(5);
		ListView list = v1.findViewById(R.id.view1ListView);
		String[] names = { "Home", "Saved2", "Saved", "Open", "Sec" };
		int[] icons = { R.drawable.ic_wifi_open_signal_3, R.drawable.ic_wifi_open_signal_4, R.drawable.ic_wifi_open_signal_2,
				R.drawable.ic_wifi_open_signal_4, R.drawable.ic_wifi_open_signal_1 };
		for (int i = 0; i < 5; i++) {
			View row = list.getAdapter().getView(i, null, list);
			assertEquals(names[i], ((TextView) row.findViewById(R.id.guan_title)).getText().toString());
			assertEquals(icons[i], shadowOf(((ImageView) row.findViewById(R.id.guan_icon)).getDrawable()).getCreatedFromResId());
			assertEquals(i == 0 ? View.VISIBLE : View.INVISIBLE, row.findViewById(R.id.imageView2).getVisibility());
		}
		// the receiver: connected, then a wrong password
		NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, 1, 0, true, NetworkInfo.State.CONNECTED);
		app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, connected));
		until(() -> "Home".equals(((TextView) v1.findViewById(R.id.guan_title)).getText().toString()));
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, connected);
		assertTrue(new WifiAdmin(app).isWifiConnected());
		app.sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
		until(() -> "密码错误".equals(((TextView) v1.findViewById(R.id.guan_title)).getText().toString()));

		// disconnected: no network is marked, and the refresh shows the new scan alone
		shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance());
		NetworkInfo gone = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED, 1, 0, true, NetworkInfo.State.DISCONNECTED);
		app.sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO, gone));
		until(() -> WifiAdapter.SSID.isEmpty());
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, gone);
		assertFalse(new WifiAdmin(app).isWifiConnected());
		scans.clear();
		scan("New", -20, "[ESS]");
		v1.findViewById(R.id.button1).performClick();
		assertEquals(1, list.getCount());
		assertEquals("扫描完成", ShadowToast.getTextOfLatestToast());
		timerStopsOnLeaving(v1);
	}

	@Test
	public void wifiOffShowsTheHint() {
		wm.setWifiEnabled(false);
		View1Activity v1 = (View1Activity) tab(main(), 0);
		assertEquals(View.VISIBLE, v1.findViewById(R.id.view_1_textView1).getVisibility());
		assertEquals(View.GONE, v1.findViewById(R.id.view_1_linear).getVisibility());
	}

	AlertDialog click(ListView list, String ssid) {
		for (int i = 0; i < list.getCount(); i++) {
			if (((ScanResult) list.getItemAtPosition(i)).SSID.equals(ssid)) {
				list.performItemClick(null, i, 0);
			}
		}
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	void press(AlertDialog dialog, int button) {
		dialog.getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	WifiConfiguration saved(String ssid) {
		for (WifiConfiguration c : wm.getConfiguredNetworks()) {
			if (c.SSID.equals("\"" + ssid + "\"")) {
				return c;
			}
		}
		return null;
	}

	@Test
	public void dialogsConnectDisconnectAndForget() throws Exception {
		int saved = save("Saved");
		scan("Saved", -50, "[WPA2-PSK]");
		scan("Open", -50, "[ESS]");
		scan("Sec", -50, "[WPA2-PSK]");
		View1Activity v1 = wifiTab(3);
		ListView list = v1.findViewById(R.id.view1ListView);

		press(click(list, "Saved"), DialogInterface.BUTTON_NEGATIVE);
		assertEquals(saved, (int) shadowOf(wm).getLastEnabledNetwork().first);
		assertEquals("正在连接Saved", ((TextView) v1.findViewById(R.id.guan_title)).getText().toString());

		press(click(list, "Open"), DialogInterface.BUTTON_NEGATIVE);
		assertTrue(saved("Open").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));

		AlertDialog dialog = click(list, "Sec");
		EditText field = dialog.findViewById(R.id.vieweditText1);
		ImageView eye = dialog.findViewById(R.id.viewimage);
		eye.performClick();
		assertEquals(144, field.getInputType());
		assertEquals(R.drawable.show_password_button_selected, shadowOf(eye.getDrawable()).getCreatedFromResId());
		eye.performClick();
		assertEquals(129, field.getInputType());
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		assertNull(saved("Sec"));
		dialog = click(list, "Sec");
		((EditText) dialog.findViewById(R.id.vieweditText1)).setText("mima1234");
		press(dialog, DialogInterface.BUTTON_NEGATIVE);
		assertEquals("\"mima1234\"", saved("Sec").preSharedKey);

		// now connected to Saved: disconnect, then forget
		WifiInfo info = ShadowWifiInfo.newInstance();
		shadowOf(info).setSSID("Saved");
		shadowOf(info).setNetworkId(saved);
		shadowOf(info).setInetAddress(InetAddress.getByName("192.0.2.5"));
		shadowOf(wm).setConnectionInfo(info);
		v1.mHandler.sendEmptyMessage(1);
		shadowOf(Looper.getMainLooper()).idle();
		press(click(list, "Saved"), DialogInterface.BUTTON_NEGATIVE);
		assertFalse(shadowOf(wm).isNetworkEnabled(saved));
		press(click(list, "Saved"), DialogInterface.BUTTON_NEUTRAL);
		assertNull(saved("Saved"));
		press(click(list, "Open"), DialogInterface.BUTTON_POSITIVE);
		assertNotNull(saved("Open"));
	}

	String rows(Activity list) {
		String text = "";
		for (int i = 0; i < ((ListActivity) list).getListAdapter().getCount(); i++) {
			text += ((ListActivity) list).getListAdapter().getItem(i) + ";";
		}
		return text;
	}

	@Test
	public void savedPasswordsWithAndWithoutRoot() throws Exception {
		WifiConfiguration wpa = new WifiConfiguration(), wep = new WifiConfiguration(), open = new WifiConfiguration();
		wpa.SSID = "\"WPA\"";
		wpa.preSharedKey = "\"mima1234\"";
		wep.SSID = "\"WEP\"";
		wep.wepKeys[0] = "\"abcde\"";
		open.SSID = "\"Open\"";
		for (WifiConfiguration c : new WifiConfiguration[] { wpa, wep, open }) {
			wm.addNetwork(c);
		}
		File conf = File.createTempFile("wpa_supplicant", ".conf");
		Files.write(conf.toPath(), ("ctrl_interface=wlan0\nnetwork={\n\tssid=\"家\"\n\tpsk=\"mima1234\"\n\tkey_mgmt=WPA-PSK\n}\n"
				+ "network={\n\tssid=\"WEP\"\n\tkey_mgmt=NONE\n\twep_key0=\"abcde\"\n}\nnetwork={\n\tssid=\"Open\"\n\tkey_mgmt=NONE\n}\n").getBytes("UTF-8"));
		RootActivity.lujing = conf.getPath();
		View2Activity v2 = (View2Activity) tab(main(), 1);
		assertSame(v2, MainWifi.context);
		String lei = rows(v2.getLocalActivityManager().getCurrentActivity());
		assertTrue(lei, lei.contains("name=WPA") && lei.contains("密码：\"mima1234\"") && lei.contains("密码：\"abcde\"") && lei.contains("name=Open"));
		v2.getTabHost().setCurrentTab(1);
		assertEquals("{mima=密码：mima1234, name=家};{mima=密码：abcde, name=WEP};{mima=密码：无密码, name=Open};",
				rows(v2.getLocalActivityManager().getCurrentActivity()));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());

		RootActivity.lujing = conf.getPath() + ".missing";
		v2 = (View2Activity) tab(main(), 1);
		v2.getTabHost().setCurrentTab(1);
		assertEquals("", rows(v2.getLocalActivityManager().getCurrentActivity()));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void adPageFollowsTheApp() throws Exception {
		Ad ad = new Ad();
		NativeAD.setTestADs(Arrays.<NativeADDataRef>asList(ad));
		Activity page = tab(main(), 2);
		TextView button = page.findViewById(R.id.btn_download);
		assertEquals("标题", ((TextView) page.findViewById(R.id.guan_title)).getText());
		assertEquals("描述", ((TextView) page.findViewById(R.id.view_guan_3)).getText());
		assertEquals("12万次下载", ((TextView) page.findViewById(R.id.guan_coun)).getText());
		until(() -> button.getText().toString().equals("下载中30%"));
		ad.status = 1;
		until(() -> button.getText().toString().equals("点击启动"));
		button.performClick();
		assertEquals(1, ad.clicks);
		timerStopsOnLeaving(page);

		NativeAD.setTestADs(new ArrayList<NativeADDataRef>());
		View3GuanGao.aditem = null;
		page = tab(main(), 2);
		assertEquals("", ((TextView) page.findViewById(R.id.guan_title)).getText());
		assertEquals("", ((TextView) page.findViewById(R.id.btn_download)).getText());
	}

	View morePage(ExampleActivity main) {
		tab(main, 3);
		ListView more = main.findViewById(R.id.view4list);
		return more.getAdapter().getView(0, null, more);
	}

	@Test
	public void morePageRows() throws Exception {
		ExampleActivity main = main();
		View page = morePage(main);
		ListView apps = page.findViewById(R.id.viewlistView1), menu = page.findViewById(R.id.viewlistView2), about = page.findViewById(R.id.viewlistView3);
		assertEquals(4, menu.getCount());
		apps.performItemClick(null, 0, 0);
		assertEquals(SheZhiActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		menu.performItemClick(null, 0, 0);
		Intent chooser = shadowOf(main).getNextStartedActivity();
		assertEquals("推荐给朋友", chooser.getStringExtra(Intent.EXTRA_TITLE));
		assertTrue(((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("WiFi密码查看器"));
		menu.performItemClick(null, 2, 0);
		assertEquals("com.umeng.fb.ConversationActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		menu.performItemClick(null, 3, 0);
		assertEquals("market://details?id=com.example.wifikanqi", shadowOf(main).getNextStartedActivity().getDataString());
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		menu.performItemClick(null, 3, 0);
		assertEquals("你的手机没有安装市场软件", ShadowToast.getTextOfLatestToast());
		about.performItemClick(null, 0, 0);
		Intent guanyu = shadowOf(main).getNextStartedActivity();
		Activity screen = Robolectric.buildActivity(GuanYu.class, guanyu).setup().get();
		assertEquals("WiFi万能密码查看器\n版本：1.0", ((TextView) screen.findViewById(R.id.guanyu_text)).getText().toString());
	}

	@Test
	public void updateCheck() throws Exception {
		File dir = Files.createTempDirectory("release").toFile(), release = new File(dir, "release.txt"), apk = new File(dir, "new.apk");
		Files.write(apk.toPath(), new byte[20000]);
		String[] releases = { null, "versionCode=1\nversionName=1.0\nurl=" + apk.toURI(), "versionCode=2\nversionName=1.1\nurl=" + apk.toURI() + ".missing",
				"versionCode=2\nversionName=1.1\nurl=" + apk.toURI() };
		String[] toasts = { "已是最新版本", "已是最新版本", "发现新版本1.1，正在下载", "发现新版本1.1，正在下载" };
		File got = new File(app.getFilesDir(), "update.apk");
		for (int i = 0; i < 4; i++) {
			if (releases[i] != null) {
				Files.write(release.toPath(), releases[i].getBytes("UTF-8"));
				System.setProperty("wifikanqi.update", release.toURI().toString());
			}
			ExampleActivity main = main();
			ShadowToast.reset();
			((ListView) morePage(main).findViewById(R.id.viewlistView2)).performItemClick(null, 1, 0);
			AlertDialog checking = ShadowAlertDialog.getLatestAlertDialog();
			until(() -> ShadowToast.shownToastCount() > 0);
			assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
			assertFalse(checking.isShowing());
			if (i == 3) {
				until(() -> shadowOf(main).peekNextStartedActivity() != null);
			}
			Thread.sleep(300);
			shadowOf(Looper.getMainLooper()).idle();
			Intent install = shadowOf(main).getNextStartedActivity();
			assertEquals(i == 3 ? "file://" + got.getPath() : null, install == null ? null : install.getDataString());
		}
		System.clearProperty("wifikanqi.update");
		assertEquals(20000, got.length());
	}

	@Test
	public void settingsAreStored() {
		ExampleActivity main = main();
		((ListView) morePage(main).findViewById(R.id.viewlistView1)).performItemClick(null, 0, 0);
		Intent open = shadowOf(main).getNextStartedActivity();
		ActivityController<SheZhiActivity> shezhi = Robolectric.buildActivity(SheZhiActivity.class, open).setup();
		shezhi.get().findViewById(R.id.crelati).performClick();
		shezhi.get().findViewById(R.id.crelati1).performClick();
		shezhi.get().findViewById(R.id.crelati1).performClick();
		assertTrue(((WiperSwitch) shezhi.get().findViewById(R.id.switch1)).isChecked());
		shezhi.pause().stop().destroy();
		SheZhiActivity again = Robolectric.buildActivity(SheZhiActivity.class, open).setup().get();
		assertTrue(((WiperSwitch) again.findViewById(R.id.switch1)).isChecked());
		assertFalse(((WiperSwitch) again.findViewById(R.id.switch2)).isChecked());
		assertEquals("false", Constant.name1);
	}
}
