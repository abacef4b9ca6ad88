/*
 * Listener for the user fetch started by e.a(). onStart sets e's state to SYNC. onComplete first
 * marks entries bound from the locally stored OAuth map. It then binds server accounts on status
 * 200, or passes the failing status to bean.b.a. It sets STABLE in every case.
 */
package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;

import java.util.Map;
import java.util.Set;

class g implements SocializeListeners.FetchUserListener {

	final e a;

	g(e owner) {
		this.a = owner;
	}

	@Override
	public void onStart() {
		a.a(e.c.SYNC);
	}

	@Override
	public void onComplete(int status, SocializeUser userInfo) {
		/** 添加支持OAuth授权 */
		Map<SHARE_MEDIA, String> shareAccounts = com.umeng.socialize.a.d.a(a.context);
		if (shareAccounts != null && shareAccounts.size() > 0) {
			Set<SHARE_MEDIA> shareAccountKeys = shareAccounts.keySet();
			for (p udp : a.b) {
				SHARE_MEDIA sharePlatform = SHARE_MEDIA.convertToEmun(udp.a);
				if (shareAccountKeys.contains(sharePlatform)) {
					udp.e = true;
					udp.g = shareAccounts.get(sharePlatform);
				}
			}
		}

		// The local OAuth marks set above stay even when the server call fails.
		if (status == 200 && userInfo != null && userInfo.accounts != null) {
			if (userInfo.loginAccount != null) {
				a.g = userInfo.loginAccount;
			}
			e.bindAccounts(a, userInfo);
		} else {
			com.umeng.socialize.bean.b.a(a.context, status, null);
		}
		a.a(e.c.STABLE);
	}

}
