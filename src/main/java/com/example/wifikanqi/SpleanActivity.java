package com.example.wifikanqi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.onlineconfig.OnlineConfigAgent;

public class SpleanActivity extends Activity implements SplashADListener {
	SplashAD splashAD;

	ViewGroup rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splean);
		// 更新在线参数，关闭调试模式
		OnlineConfigAgent.getInstance().updateOnlineConfig(this);
		OnlineConfigAgent.getInstance().setDebugMode(false);
		String gonggao = OnlineConfigAgent.getInstance().getConfigParams(this,
				"WiFi");

		rl = (ViewGroup) findViewById(R.id.spleanrl);

		// When the online parameter "WiFi" equals "0", the splash ad is skipped and the screen
		// moves on after the delay. Any other value requests an ad.
		if (!gonggao.equals("0")) {
			splashAD = new SplashAD(SpleanActivity.this, rl, "YOUR_APP_ID",
					"YOUR_SPLASH_POS_ID", this);
		} else {

			tiaozhuan();
		}
	}

	@Override
	public void onADDismissed() {
		next();
	}

	@Override
	public void onADPresent() {

	}

	@Override
	public void onNoAD(int arg0) {
		tiaozhuan();
	}

	// 跳转
	private void tiaozhuan() {
		// Waits 3000 ms off the UI thread. An exception during the sleep is swallowed, and next()
		// is then not reached.
		new Thread() {
			public void run() {
				try {
					Thread.sleep(3000);
					next();
				} catch (Exception e) {
				}
			};
		}.start();
	}

	// 下一个界面
	private void next() {
		Intent intent = new Intent(SpleanActivity.this, ExampleActivity.class);
		startActivity(intent);
		// Finishing keeps Back from returning to the splash.
		finish();
	}

	// 禁用返回键和Home键
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back and Home are consumed, so the user cannot leave the splash early.
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			return true;
		case KeyEvent.KEYCODE_HOME:
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// 统计时长

	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);

	}

}
