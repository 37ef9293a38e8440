package com.example.wifikanqi;

import android.app.ListActivity;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

//免ROOT查看：手机保存的WiFi
public class WifiLeiActivity extends ListActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WifiManager wifiManager = (WifiManager) getApplicationContext()
				.getSystemService(WIFI_SERVICE);
		List<String[]> wifis = new ArrayList<String[]>();
		List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();
		if (list != null) {
			for (WifiConfiguration config : list) {
				// 系统给出的密钥，没有时需要ROOT才能查看
				String key = config.preSharedKey != null ? config.preSharedKey
						: config.wepKeys[0];
				wifis.add(new String[] { config.SSID.replace("\"", ""),
						key != null ? key : "需要ROOT才能查看" });
			}
		}
		setListAdapter(MainWifi.adapter(this, wifis));
	}
}
