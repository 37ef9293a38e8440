// Stand-in for the native ad service: it has no ads of its own. It loads those that a test
// handed to setTestADs, else none.
package com.qq.e.ads.nativ;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class NativeAD {
	private static List<NativeADDataRef> testADs = new ArrayList<>();
	private final NativeAdListener listener;

	public NativeAD(Context context, String appId, String posId, NativeAdListener listener) {
		this.listener = listener;
	}

	public static void setTestADs(List<NativeADDataRef> ads) {
		testADs = ads;
	}

	public void loadAD(int count) {
		if (testADs.isEmpty()) {
			listener.onNoAD(0);
		} else {
			listener.onADLoaded(new ArrayList<>(testADs.subList(0, Math.min(count, testADs.size()))));
		}
	}

	public interface NativeAdListener {
		void onADLoaded(List<NativeADDataRef> ads);

		void onNoAD(int code);
	}
}
