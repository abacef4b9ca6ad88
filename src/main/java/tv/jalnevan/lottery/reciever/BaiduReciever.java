/*
 * Handles push-service broadcasts. A RECEIVE broadcast carries JSON bytes whose response_params
 * object supplies appid, channel_id and user_id, and these are saved to the private "userinfo"
 * preferences. Any other action except a notification click sets hasnewmsg to true.
 */
package tv.jalnevan.lottery.reciever;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class BaiduReciever extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		// 获取到sharedpreferences对象
		Log.i("xxxxxxxxx", intent.getAction());
		// Both branches write to this one "userinfo" file, so the ids and the hasnewmsg flag sit
		// side by side.
		SharedPreferences sharedPreferences = context.getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
		if (intent.getAction().equals("com.baidu.android.pushservice.action.RECEIVE")) {
			byte[] data = intent.getByteArrayExtra("content");
			// The bytes are decoded with the platform default charset.
			String json = new String(data);
			try {
				// A missing response_params or any missing key throws JSONException, which is
				// swallowed, so nothing from that broadcast is saved.
				JSONObject jsonresult = new JSONObject(json).getJSONObject("response_params");
				if (jsonresult != null) {
					String appid = jsonresult.getString("appid");
					String channelid = jsonresult.getString("channel_id");
					String userid = jsonresult.getString("user_id");

					Editor edit = sharedPreferences.edit();
					edit.putString("channelid", channelid).commit();
					edit.putString("userid", userid).commit();
					edit.putString("appid", appid).commit();

					Log.i("channelid", channelid);
					Log.i("userid", userid);
				}
			} catch (JSONException e) {
			}
		}else if (!intent.getAction().equals("com.baidu.android.pushservice.action.notification.CLICK")) {
			Log.i("baidu推送", "baidu推送未查看");
			sharedPreferences.edit().putBoolean("hasnewmsg", true).commit();
		}
	}

}
