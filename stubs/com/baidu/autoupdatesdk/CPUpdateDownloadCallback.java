// Part of the update server's replacement: hears how the package download goes.
package com.baidu.autoupdatesdk;

public interface CPUpdateDownloadCallback {
	void onDownloadComplete(String path);

	void onFail(Throwable error, String message);

	void onPercent(int percent, long done, long total);

	void onStart();

	void onStop();
}
