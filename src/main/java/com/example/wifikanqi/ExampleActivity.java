package com.example.wifikanqi;

import android.app.LocalActivityManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.ListView;
import android.widget.TabHost;

import com.example.youmi.View3GuanGao;
import com.qq.e.ads.nativ.NativeAD;
import com.qq.e.ads.nativ.NativeADDataRef;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

//主界面：四个tab
public class ExampleActivity extends FragmentActivity implements
		NativeAD.NativeAdListener {
	// 应用设置，id "1" 和 "2" 对应设置界面的两行
	private static SharedPreferences preferences;
	LocalActivityManager manager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_example);
		preferences = getSharedPreferences("shezhi", MODE_PRIVATE);
		// 精品推荐页显示第一条原生广告
		new NativeAD(this, "YOUR_APP_ID", "YOUR_NATIVE_POS_ID", this).loadAD(1);

		manager = new LocalActivityManager(this, true);
		manager.dispatchCreate(savedInstanceState);
		TabHost tabHost = (TabHost) findViewById(android.R.id.tabhost);
		tabHost.setup(manager);
		tabHost.addTab(tabHost.newTabSpec("view1").setIndicator("连接WiFi")
				.setContent(new Intent(this, View1Activity.class)));
		tabHost.addTab(tabHost.newTabSpec("view2").setIndicator("查看密码")
				.setContent(new Intent(this, View2Activity.class)));
		tabHost.addTab(tabHost.newTabSpec("view3").setIndicator("精品推荐")
				.setContent(new Intent(this, View3GuanGao.class)));
		tabHost.addTab(tabHost.newTabSpec("view4").setIndicator("更多")
				.setContent(R.id.view4list));
		((ListView) findViewById(R.id.view4list)).setAdapter(new View4Adapter(
				this, this));
	}

	@Override
	public void onADLoaded(List<NativeADDataRef> list) {
		View3GuanGao.aditem = list.get(0);
	}

	@Override
	public void onNoAD(int code) {
	}

	// 保存一项设置
	public static void gengxin(String id, String value) {
		preferences.edit().putString(id, value).commit();
	}

	// 读出两项设置
	public static void getNewVersionsers() {
		Constant.name = preferences.getString("1", "");
		Constant.name1 = preferences.getString("2", "");
	}

	@Override
	protected void onResume() {
		super.onResume();
		manager.dispatchResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		manager.dispatchPause(isFinishing());
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		manager.dispatchStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		manager.dispatchDestroy(isFinishing());
	}
}
