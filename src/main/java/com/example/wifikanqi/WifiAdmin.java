/*
 * Wraps the Wi-Fi and connectivity system services to switch Wi-Fi on or off, scan, hold a Wi-Fi
 * lock and join networks. getStartScan copies the scan results, saved configurations and
 * connection info into fields. The list getters, ConnectConfiguration, ConnectLianjie,
 * getNetWorkid and getInfoSSID read those copies, so getStartScan must run before them.
 * createWifiLock must run before acquireWifiLock or releaseWifiLock, because mWifiLock starts out
 * null. The connect methods build or look up a WifiConfiguration, then call enableNetwork with
 * disableOthers true.
 */
package com.example.wifikanqi;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import java.util.List;

public class WifiAdmin {
	private WifiManager mWifiManager;
	private WifiInfo mWifiInfo;
	private List<ScanResult> mWifiList;
	private List<WifiConfiguration> mWifiConfigurations;
	private WifiManager.WifiLock mWifiLock;
	private ConnectivityManager mConnectivityManager;
	Context context;

	public WifiAdmin(Context context) {
		mWifiManager = (WifiManager) context
				.getSystemService(Context.WIFI_SERVICE);
		mConnectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		this.context = context;

	}

	public void openWifi() {
		if (!mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(true);
		}
	}

	public void closeWifi() {
		if (mWifiManager.isWifiEnabled()) {
			mWifiManager.setWifiEnabled(false);
		}
	}

	public void acquireWifiLock() {
		// This throws NullPointerException unless createWifiLock has run first.
		mWifiLock.acquire();
	}

	public void releaseWifiLock() {
		if (mWifiLock.isHeld()) {
			mWifiLock.release();
		}
	}

	public boolean isWifiConnected() {
		NetworkInfo mWifiNetworkInfo = mConnectivityManager
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

		// Reports whether the Wi-Fi link is connected; false when the device returns none.
		return mWifiNetworkInfo != null ? mWifiNetworkInfo.isConnected()
				: false;
	}

	public void createWifiLock() {
		mWifiLock = mWifiManager.createWifiLock("Test");
	}

	public List<WifiConfiguration> getConfigurations() {
		return mWifiConfigurations;
	}

	public List<ScanResult> getWifiList() {
		return mWifiList;
	}

	public void setStartScan() {
		// This only requests a scan. The results are read later, when getStartScan calls
		// getScanResults.
		mWifiManager.startScan();
	}

	public WifiManager getWifiManager() {
		return mWifiManager;
	}

	/**
	 * Reads the scan results, the saved networks and the current connection info.
	 */
	public void getStartScan() {
		mWifiList = mWifiManager.getScanResults();
		mWifiConfigurations = mWifiManager.getConfiguredNetworks();
		// This copy is replaced on each call, and getNetWorkid and getInfoSSID read it.
		mWifiInfo = mWifiManager.getConnectionInfo();

	}

	public void ConnectConfiguration(int index) {
		// Only the upper bound is checked; index must also be zero or more.
		if (index < mWifiConfigurations.size())
			mWifiManager.enableNetwork(
					mWifiConfigurations.get(index).networkId, true);
	}

	public void ConnectLianjie(String ssid) {

		// Saved configurations store the SSID wrapped in double quotes, so Home becomes "Home"
		// before the comparison. Each matching entry is enabled in turn.
		ssid = "\"" + ssid + "\"";
		for (int i = 0; i < mWifiConfigurations.size(); i++) {
			if (ssid.equals(mWifiConfigurations.get(i).SSID)) {
				System.out.println("id==" + mWifiConfigurations.get(i).networkId);
				mWifiManager.enableNetwork(
						mWifiConfigurations.get(i).networkId, true);
			}
		}

	}

	public void nopassLianjie(String ssid) {
		WifiConfiguration wc = new WifiConfiguration();
		// 无密码方式连接
		wc.SSID = "\"" + ssid + "\"";
		// Marking the network hidden makes the device probe for this SSID directly, so networks
		// that do not broadcast their name can still be joined.
		wc.hiddenSSID = true;
		// All allowed sets are cleared, and then only KeyMgmt.NONE is allowed, which describes an
		// open network with no key.
		wc.allowedAuthAlgorithms.clear();
		wc.allowedGroupCiphers.clear();
		wc.allowedKeyManagement.clear();
		wc.allowedPairwiseCiphers.clear();
		wc.allowedProtocols.clear();
		wc.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
		// addNetwork returns the new network id, which is then enabled with all other networks
		// disabled.
		int netId = mWifiManager.addNetwork(wc);
		mWifiManager.enableNetwork(netId, true);
	}

	public void passwordConnection(String ssid, String password) {
		WifiConfiguration wConfiguration = new WifiConfiguration();
		wConfiguration.SSID = "\"" + ssid + "\"";
		// Quoting the password marks it as an ASCII passphrase rather than a hex key. For example,
		// secret is stored as "secret".
		wConfiguration.preSharedKey = "\"" + password + "\"";
		wConfiguration.hiddenSSID = true;
		wConfiguration.status = WifiConfiguration.Status.ENABLED;
		// The configuration allows WPA-PSK over the RSN protocol, with TKIP and CCMP as both group
		// and pairwise ciphers.
		wConfiguration.allowedGroupCiphers
				.set(WifiConfiguration.GroupCipher.TKIP);
		wConfiguration.allowedGroupCiphers
				.set(WifiConfiguration.GroupCipher.CCMP);
		wConfiguration.allowedKeyManagement
				.set(WifiConfiguration.KeyMgmt.WPA_PSK);
		wConfiguration.allowedPairwiseCiphers
				.set(WifiConfiguration.PairwiseCipher.TKIP);
		wConfiguration.allowedPairwiseCiphers
				.set(WifiConfiguration.PairwiseCipher.CCMP);
		wConfiguration.allowedProtocols
				.set(WifiConfiguration.Protocol.RSN);

		int res = mWifiManager.addNetwork(wConfiguration);
		mWifiManager.enableNetwork(res, true);

	}

	public void addNetwork(WifiConfiguration config) {
		int wcgID = mWifiManager.addNetwork(config);
		mWifiManager.enableNetwork(wcgID, true);
	}

	public void disconnectWifi(int netId) {
		// This deletes the saved configuration. disconnectWifiInfo, by contrast, disconnects and
		// disables the network but keeps it saved.
		mWifiManager.removeNetwork(netId);

	}

	public void disconnectWifiInfo(int netId) {
		mWifiManager.disconnect();
		mWifiManager.disableNetwork(netId);
	}

	public int getNetWorkid() {
		// This returns 0 when getStartScan has not run yet.
		return mWifiInfo == null ? 0 : mWifiInfo.getNetworkId();
	}

	public String getInfoSSID() {
		// mWifiInfo must already be set by getStartScan. The SSID is returned as the platform
		// reports it, with no quotes stripped.
		return (TextUtils.isEmpty(mWifiInfo.getSSID()) ? "" : mWifiInfo
				.getSSID());
	}

	public WifiInfo getWifiInfo() {
		return mWifiInfo;
	}

}
