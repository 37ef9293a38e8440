package com.example.wifikanqi;

import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.WifiConfiguration;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

/**
 * The buttons of View1Activity's dialogs. id 1 saved, 2 connected, 3 needs a password, 4 open.
 * The negative button is 连接 (断开连接 when connected), the neutral one 忘记网络, the positive
 * one 取消.
 */
public class DialogListener implements DialogInterface.OnClickListener {
	private WifiAdmin wifiAdmin;
	private String ssid;
	private int id;
	private TextView textView;
	private Context context;
	// 密码输入框，id为3时使用
	public EditText editText;

	public DialogListener(WifiAdmin wifiAdmin, String ssid, int id,
			TextView textView, Context context) {
		this.wifiAdmin = wifiAdmin;
		this.ssid = ssid;
		this.id = id;
		this.textView = textView;
		this.context = context;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		wifiAdmin.getStartScan();
		if (which == DialogInterface.BUTTON_NEGATIVE) {
			switch (id) {
			case 1:
				wifiAdmin.ConnectLianjie(ssid);
				break;
			case 2:
				wifiAdmin.disconnectWifiInfo(wifiAdmin.getNetWorkid());
				textView.setText("已断开" + ssid);
				return;
			case 3:
				String password = editText.getText().toString();
				if (password.length() == 0) {
					Toast.makeText(context, "密码不能为空", Toast.LENGTH_SHORT).show();
					return;
				}
				wifiAdmin.passwordConnection(ssid, password);
				break;
			case 4:
				wifiAdmin.nopassLianjie(ssid);
				break;
			}
			textView.setText("正在连接" + ssid);
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			// 忘记网络
			for (WifiConfiguration config : wifiAdmin.getConfigurations()) {
				if (config.SSID.equals("\"" + ssid + "\"")) {
					wifiAdmin.disconnectWifi(config.networkId);
				}
			}
		}
	}
}
