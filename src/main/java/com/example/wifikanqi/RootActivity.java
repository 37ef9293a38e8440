package com.example.wifikanqi;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.os.Bundle;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

//ROOT查看：读取系统保存的WiFi配置文件
public class RootActivity extends ListActivity {
	public static String lujing = "/data/misc/wifi/wpa_supplicant.conf";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		List<String[]> wifis = new ArrayList<String[]>();
		try {
			Process process = Runtime.getRuntime().exec("su");
			DataOutputStream out = new DataOutputStream(process.getOutputStream());
			out.writeBytes("cat " + lujing + "\nexit\n");
			out.flush();
			BufferedReader in = new BufferedReader(new InputStreamReader(
					process.getInputStream()));
			String name = null, psk = null, wep = null;
			for (String line; (line = in.readLine()) != null;) {
				line = line.trim();
				if (line.startsWith("network={")) {
					name = psk = wep = null;
				} else if (line.startsWith("ssid=")) {
					name = zhi(line);
				} else if (line.startsWith("psk=")) {
					psk = zhi(line);
				} else if (line.startsWith("wep_key0=")) {
					wep = zhi(line);
				} else if (line.equals("}") && name != null) {
					wifis.add(new String[] { name,
							psk != null ? psk : wep != null ? wep : "无密码" });
					name = null;
				}
			}
			process.waitFor();
		} catch (Exception e) {
		}
		if (wifis.isEmpty()) {
			new AlertDialog.Builder(MainWifi.context).setTitle("提示")
					.setMessage("没有获取到ROOT权限，或没有读到保存的WiFi")
					.setPositiveButton("确定", null).show();
		}
		setListAdapter(MainWifi.adapter(this, wifis));
	}

	// 等号后面的值，去掉引号
	private String zhi(String line) {
		return line.substring(line.indexOf('=') + 1).replace("\"", "");
	}
}
