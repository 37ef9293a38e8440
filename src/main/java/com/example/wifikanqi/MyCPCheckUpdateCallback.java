package com.example.wifikanqi;

import android.app.Dialog;
import android.content.Context;
import android.widget.Toast;

import com.baidu.autoupdatesdk.AppUpdateInfo;
import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPCheckUpdateCallback;

/**
 * Answer of the update check: no newer release (null) is told with a Toast; a newer one is
 * downloaded, and UpdateDownloadCallback installs it.
 */
public class MyCPCheckUpdateCallback implements CPCheckUpdateCallback {
	Context context;
	Dialog dialog;

	public MyCPCheckUpdateCallback(Context context, Dialog dialog) {
		this.context = context;
		this.dialog = dialog;
	}

	@Override
	public void onCheckUpdateCallback(AppUpdateInfo info) {
		dialog.dismiss();
		if (info == null) {
			Toast.makeText(context, "已是最新版本", Toast.LENGTH_SHORT).show();
			return;
		}
		Toast.makeText(context, "发现新版本" + info.getAppVersionName() + "，正在下载",
				Toast.LENGTH_SHORT).show();
		BDAutoUpdateSDK.cpUpdateDownload(context, info,
				new UpdateDownloadCallback(context));
	}
}
