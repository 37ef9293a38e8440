// Part of the update server's replacement: the newest release that the check found.
package com.baidu.autoupdatesdk;

public class AppUpdateInfo {
	final String versionName, url;

	AppUpdateInfo(String versionName, String url) {
		this.versionName = versionName;
		this.url = url;
	}

	public String getAppVersionName() {
		return versionName;
	}
}
