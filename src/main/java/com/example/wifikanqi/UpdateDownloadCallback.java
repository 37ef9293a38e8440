package com.example.wifikanqi;

import android.content.Context;

import com.baidu.autoupdatesdk.BDAutoUpdateSDK;
import com.baidu.autoupdatesdk.CPUpdateDownloadCallback;

/**
 * Only a finished download acts: the package at the given path is installed. Failure, progress,
 * start and stop are ignored.
 */
public class UpdateDownloadCallback implements CPUpdateDownloadCallback {
	Context context;

	public UpdateDownloadCallback(Context c) {
		context = c;
	}

	// 更新包下载完成(100%)
	@Override
	public void onDownloadComplete(String path) {

		BDAutoUpdateSDK.cpUpdateInstall(context, path);
	}

	// 返回异常
	@Override
	public void onFail(Throwable arg0, String arg1) {
	}

	// 更新包下载过程百分比
	@Override
	public void onPercent(int arg0, long arg1, long arg2) {
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onStop() {
	}

}
