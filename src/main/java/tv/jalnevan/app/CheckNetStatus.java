/*
 * Reports whether the device's active network is usable and reads the Wi-Fi MAC address.
 * netWorkStatus() and getWiFiMac() use the stored Activity, so they need the Activity constructor;
 * the no-argument constructor suits only netWorkStatus(Service).
 */
package tv.jalnevan.app;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class CheckNetStatus {
	private Activity mActivity ;

	public CheckNetStatus(Activity pActivity){
		mActivity = pActivity;
	}
	public CheckNetStatus() {

			}
	public boolean netWorkStatus(){
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager)mActivity.getSystemService(Context.CONNECTIVITY_SERVICE);

		cwjManager.getActiveNetworkInfo();
		// No active network yields false; otherwise the result is that network's isAvailable().
		if (cwjManager.getActiveNetworkInfo() != null)
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		return netSataus;

	}

	public boolean netWorkStatus(Service mService) {
		boolean netSataus = false;
		ConnectivityManager cwjManager = (ConnectivityManager)mService.getSystemService(Context.CONNECTIVITY_SERVICE);

		cwjManager.getActiveNetworkInfo();
		if (cwjManager.getActiveNetworkInfo() != null)
			netSataus = cwjManager.getActiveNetworkInfo().isAvailable();
		return netSataus;
	}

	/**
	 * 获取Wifi下MAC地址
	 * @return
	 */
	public String getWiFiMac(){
		WifiManager wifi = (WifiManager) mActivity.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info =  wifi.getConnectionInfo();
		String macIP =info.getMacAddress();
		if(macIP==null){
			macIP="0000";
		}else{
			// Separators are stripped, e.g. "AA:BB:CC:DD:EE:FF" becomes "AABBCCDDEEFF".
			macIP =macIP.replace(":", "").replace("-", "");
		}
		return macIP;
	}
}
