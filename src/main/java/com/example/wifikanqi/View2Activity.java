package com.example.wifikanqi;

import android.app.TabActivity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TabHost.TabSpec;
import android.widget.TabWidget;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

/**
 * Hosts two tabs: WifiLeiActivity under "免ROOT查看" and RootActivity under "ROOT查看".
 */
public class View2Activity extends TabActivity {
	TabHost tabHost;
	TabWidget tabWidget;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		tabHost = getTabHost();
		tabWidget = getTabWidget();

		LayoutInflater.from(this).inflate(R.layout.view_2,
				tabHost.getTabContentView(), true);

		// Assigned before the tabs are added and their activities started.
		MainWifi.context = this;
		// 分别使用功能对应的tab来实现
		TabSpec spec = tabHost.newTabSpec("parent");
		// 此参数为文字部分
		spec.setIndicator("免ROOT查看");
		// 此参数为TabActivity的内容部分
		spec.setContent(new Intent(this, WifiLeiActivity.class));

		TabSpec spec1 = tabHost.newTabSpec("sub");
		spec1.setIndicator("ROOT查看");
		spec1.setContent(new Intent(this, RootActivity.class));

		// 加入两个tab切换按钮
		tabHost.addTab(spec);
		tabHost.addTab(spec1);

		// Runs after both addTab calls, so both indicators exist. Each default indicator gets a
		// black title and the baide drawable behind its icon.
		for (int i = 0; i < tabWidget.getChildCount(); i++) {
			// 获取每个tab的文字部分
			TextView tv = (TextView) tabWidget.getChildAt(i).findViewById(
					android.R.id.title);
			tv.setTextColor(Color.BLACK);
			// 获取每个tab的图片部分
			ImageView iv = (ImageView) tabWidget.getChildAt(i).findViewById(
					android.R.id.icon);
			iv.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.baide));
		}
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
