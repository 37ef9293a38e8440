// Replacement for the online parameters service. There is no server to reach: the parameters
// are the app's cached copy, the SharedPreferences file "onlineconfig", which an update keeps.
package com.umeng.onlineconfig;

import android.content.Context;
import android.util.Log;

public class OnlineConfigAgent {
	private static final OnlineConfigAgent instance = new OnlineConfigAgent();
	private boolean debug;

	public static OnlineConfigAgent getInstance() {
		return instance;
	}

	public void updateOnlineConfig(Context context) {
		if (debug) {
			Log.d("OnlineConfigAgent", "no server: cached parameters kept");
		}
	}

	public void setDebugMode(boolean debug) {
		this.debug = debug;
	}

	// An unknown key gives "".
	public String getConfigParams(Context context, String key) {
		return context.getSharedPreferences("onlineconfig", Context.MODE_PRIVATE)
				.getString(key, "");
	}
}
