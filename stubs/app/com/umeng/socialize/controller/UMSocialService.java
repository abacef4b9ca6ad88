// Plain stand-in of the umeng social SDK's sign-in service. It keeps the authorized platforms
// in memory (com.umeng.socialize.a.d.tokens) and calls its listeners back at once, on the caller's thread.
package com.umeng.socialize.controller;

import android.content.Context;

import com.umeng.socialize.a.d;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.ArrayList;
import java.util.Map;

public class UMSocialService {
	private static int seq;

	public SocializeConfig getConfig() {
		return new SocializeConfig();
	}

	/** Answers every authorized platform as a bound account; the first one authorized is the login account. */
	public void getUserInfo(Context context, SocializeListeners.FetchUserListener listener) {
		listener.onStart();
		SocializeUser user = new SocializeUser();
		user.accounts = new ArrayList<SnsAccount>();
		synchronized (d.tokens) {
			for (Map.Entry<SHARE_MEDIA, String> t : d.tokens.entrySet()) {
				user.accounts.add(new SnsAccount(t.getKey().toString(), t.getValue()));
			}
		}
		if (!user.accounts.isEmpty()) {
			user.loginAccount = user.accounts.get(0);
			user.default_platform = SHARE_MEDIA.convertToEmun(user.loginAccount.getPlatform());
		}
		listener.onComplete(200, user);
	}

	/** Unbinds the platform; 400 for no platform. */
	public void deleteOauth(Context context, SHARE_MEDIA platform, SocializeListeners.SocializeClientListener listener) {
		listener.onStart();
		if (platform == null) {
			listener.onComplete(400);
			return;
		}
		synchronized (d.tokens) {
			d.tokens.remove(platform);
		}
		listener.onComplete(200);
	}

	/** Authorizes the platform under a new usid ("sina-1", ...); 400 for no platform. */
	public void doOauthVerify(Context context, SHARE_MEDIA platform, SocializeListeners.UMAuthListener listener) {
		listener.onStart();
		if (platform == null) {
			listener.onComplete(400, null);
			return;
		}
		String usid;
		synchronized (d.tokens) {
			usid = platform + "-" + (++seq);
			d.tokens.put(platform, usid);
		}
		listener.onComplete(200, usid);
	}
}
