package com.example.wifikanqi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;

/**
 * Turns the broadcasts that View1Activity registers into its handler's codes: 1 rebuilds the
 * list, 3 shows a title, 4 drops the connected network.
 */
public class MainRecriver extends BroadcastReceiver {
	private WifiAdmin wifiAdmin;
	private Handler handler;

	public MainRecriver(WifiAdmin wifiAdmin, Handler handler) {
		this.wifiAdmin = wifiAdmin;
		this.handler = handler;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(action)) {
			NetworkInfo info = intent
					.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (info == null) {
				return;
			}
			if (info.isConnected()) {
				wifiAdmin.getStartScan();
				handler.obtainMessage(3,
						wifiAdmin.getInfoSSID().replace("\"", "")).sendToTarget();
				handler.sendEmptyMessage(1);
			} else if (info.getState() == NetworkInfo.State.DISCONNECTED) {
				handler.sendEmptyMessage(4);
			}
		} else if (WifiManager.SUPPLICANT_STATE_CHANGED_ACTION.equals(action)) {
			if (intent.getIntExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, 0) == WifiManager.ERROR_AUTHENTICATING) {
				handler.obtainMessage(3, "密码错误").sendToTarget();
			}
		} else {
			// com.mywifi.scanresult，WiFi打开或关闭
			handler.sendEmptyMessage(1);
		}
	}
}
