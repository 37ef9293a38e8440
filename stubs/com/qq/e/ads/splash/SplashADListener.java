// Stand-in for the splash ad service's listener.
package com.qq.e.ads.splash;

public interface SplashADListener {
	void onADDismissed();

	void onADPresent();

	void onNoAD(int code);
}
