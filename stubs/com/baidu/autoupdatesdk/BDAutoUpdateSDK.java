// Replacement for the update server. The system property "wifikanqi.update" gives the address
// (file: or http:) of the newest release, a properties text with versionCode, versionName and url
// (the package's address); unset means there is no newer release. Answers come on the main thread.
package com.baidu.autoupdatesdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.Properties;

public class BDAutoUpdateSDK {
	private static final Handler main = new Handler(Looper.getMainLooper());

	public static void cpUpdateCheck(final Context context, final CPCheckUpdateCallback callback) {
		final String address = System.getProperty("wifikanqi.update");
		new Thread(() -> {
			AppUpdateInfo info = null;
			try {
				if (address != null) {
					Properties release = new Properties();
					try (InputStream in = new URL(address).openStream()) {
						release.load(in);
					}
					int code = Integer.parseInt(release.getProperty("versionCode").trim());
					if (code > context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode) {
						info = new AppUpdateInfo(release.getProperty("versionName"), release.getProperty("url"));
					}
				}
			} catch (Exception e) {
				// the release can't be read: no newer release is known
			}
			final AppUpdateInfo answer = info;
			main.post(() -> callback.onCheckUpdateCallback(answer));
		}).start();
	}

	public static void cpUpdateDownload(final Context context, final AppUpdateInfo info,
			final CPUpdateDownloadCallback callback) {
		callback.onStart();
		new Thread(() -> {
			File file = new File(context.getFilesDir(), "update.apk");
			try {
				URLConnection connection = new URL(info.url).openConnection();
				long total = connection.getContentLength(), done = 0;
				try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0; ) {
						out.write(buffer, 0, n);
						done += n;
						final long sofar = done;
						main.post(() -> callback.onPercent(total > 0 ? (int) (sofar * 100 / total) : 0, sofar, total));
					}
				}
				main.post(() -> callback.onDownloadComplete(file.getPath()));
			} catch (Exception e) {
				file.delete();
				main.post(() -> callback.onFail(e, e.getMessage()));
			}
		}).start();
	}

	public static void cpUpdateInstall(Context context, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
