// Stand-in for the native ad service's ad: the members that the ad page reads.
package com.qq.e.ads.nativ;

import android.view.View;

public interface NativeADDataRef {
	String getTitle();

	String getDesc();

	String getIconUrl();

	String getImgUrl();

	long getDownloadCount();

	boolean isAPP();

	int getAPPStatus();

	int getProgress();

	void onClicked(View view);
}
