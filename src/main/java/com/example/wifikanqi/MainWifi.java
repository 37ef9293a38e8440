package com.example.wifikanqi;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 查看密码的两个tab共用的部分
public class MainWifi {
	// View2Activity，两个tab的对话框显示在它上面
	public static Context context;

	// 每行一个WiFi：名称和密码，wifis中每项为 { 名称, 密码 }
	static SimpleAdapter adapter(Context c, List<String[]> wifis) {
		List<Map<String, String>> data = new ArrayList<Map<String, String>>();
		for (String[] wifi : wifis) {
			Map<String, String> map = new HashMap<String, String>();
			map.put("name", wifi[0]);
			map.put("mima", "密码：" + wifi[1]);
			data.add(map);
		}
		return new SimpleAdapter(c, data, android.R.layout.simple_list_item_2,
				new String[] { "name", "mima" }, new int[] {
						android.R.id.text1, android.R.id.text2 });
	}
}
