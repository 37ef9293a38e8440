// Stand-in for the splash ad service: there is no ad, so the listener hears onNoAD.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.ViewGroup;

public class SplashAD {
	public SplashAD(Activity activity, ViewGroup container, String appId, String posId,
			SplashADListener listener) {
		listener.onNoAD(0);
	}
}
