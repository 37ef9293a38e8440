package com.example.wifikanqi;

import android.app.Activity;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;
import android.widget.TextView;

//关于
public class GuanYu extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.guanyu);
		String banben = "";
		try {
			banben = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (NameNotFoundException e) {
		}
		((TextView) findViewById(R.id.guanyu_text)).setText(getString(R.string.app_name)
				+ "\n版本：" + banben);
	}
}
