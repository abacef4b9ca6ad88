/*
 * Tells whether the mobile data connection goes through a WAP access point.
 */
package tv.jalnevan.app;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetType {
	private Context mContext;
	public static final String TAG_STRING = "NETTYPE";

	public NetType(Context c) {
		mContext = c;
	}

	public boolean isWap() {
		boolean iswap=false;
	    ConnectivityManager connectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
	    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
	    // 移动网络已连接且接入点名称含有wap
	    if(mobNetInfo!=null && mobNetInfo.getState() == NetworkInfo.State.CONNECTED 
	    		&& mobNetInfo.getExtraInfo()!=null && mobNetInfo.getExtraInfo().indexOf("wap")>0){
	    	// Needs a connected mobile network whose extra info contains "wap" after index 0:
	    	// "netwap" gives index 3 and true, while a string starting with "wap" gives 0 and
	    	// false.
	    	iswap=true;
	    }else{
	    	iswap=false;
	    }
	    return iswap;

	}
}
