// Part of the update server's replacement: hears the check's answer, null when there is no newer release.
package com.baidu.autoupdatesdk;

public interface CPCheckUpdateCallback {
	void onCheckUpdateCallback(AppUpdateInfo info);
}
