/*
 * Keeps the list of p entries built from the service config, binds them to accounts fetched from
 * the server, and toggles an entry's authorization. a() starts a fetch whose listener g moves the
 * state to SYNC, marks bound entries through bindAccounts, then returns to STABLE. Each real state
 * change goes to the forwarder. c(p, a) deletes authorization for an entry already marked bound
 * and runs OAuth verify otherwise, wrapping the caller's listener in a new one.
 */
package com.umeng.socialize.view.b;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SnsAccount;
import com.umeng.socialize.bean.SocializeUser;
import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.RequestType;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socom.net.o;

import java.util.ArrayList;
import java.util.List;

public class e {

	public enum c {
		SYNC, STABLE;
	}

	public interface b {
		public void a(c state);
	}

	public interface a {
		public void a();
		public void a(o.a code);
	}



	Context context;
	private c h;

	private b forwarder;

	private UMSocialService d;

	List<b> f;

	List<p> b;
	SnsAccount g;

	private static final String a = e.class.getName();

	public e(Context context, String descriptor) {
		this.context = context;
		this.h = c.STABLE;
		this.forwarder = new f(this);
		this.d = UMServiceFactory.getUMSocialService(descriptor, RequestType.SOCIAL);
		this.b = com.umeng.socialize.common.i.a(context, d.getConfig());
	}

	/**
	 * Matches every fetched account against every entry by platform name, ignoring case. A match
	 * stores the account and its usid, and marks the entry bound only when the usid is non-empty.
	 * It marks the entry default when default_platform's text equals the entry name exactly. A
	 * null default_platform throws inside the try and is ignored, leaving f unchanged.
	 */
	private void a(SocializeUser userInfo) {
		for (SnsAccount account : userInfo.accounts) {
			for (p udp : b) {
				if (!TextUtils.isEmpty(udp.a) && !TextUtils.isEmpty(account.getPlatform())) {
					if (udp.a.equalsIgnoreCase(account.getPlatform())) {
						udp.h = account;
						udp.g = account.getUsid();
						if (!TextUtils.isEmpty(udp.g)) {
							udp.e = true;
						}
						try {
							if (userInfo.default_platform.toString().equals(udp.a)) {
								udp.f = true;
							}
						} catch (Exception e) {
						}

					}
				}
			}
		}
	}

	// lets the user fetch listener bind the fetched accounts
	static void bindAccounts(e manager, SocializeUser userInfo) {
		manager.a(userInfo);
	}

	public void a() {
		g fetchListener = new g(this);
		d.getUserInfo(context, fetchListener);
	}

	public synchronized void a(p udp, final a gls) {
		d.deleteOauth(context, SHARE_MEDIA.convertToEmun(udp.a), new h(this, gls, udp));
	}

	public void a(b listener) {
		if (f == null) {
			f = new ArrayList<b>();
		}
		if (f.contains(listener)) {
			Log.d(a, "this OBListener has register..");
		} else {
			f.add(listener);
		}
	}

	/**
	 * Forwards only real transitions, so setting the same state twice notifies once.
	 */
	public synchronized void a(c newState) {
		if (h != newState) {
			h = newState;
			forwarder.a(newState);
		}
	}

	public List<p> b() {
		return b;
	}

	public synchronized void b(p udp, a gls) {
		if (gls != null) {
			gls.a();
		}
		d.doOauthVerify(context, SHARE_MEDIA.convertToEmun(udp.a), new i(this, gls, udp));
	}

	public void b(b listener) {
		if (f != null && f.contains(listener)) {
			f.remove(listener);
		}
	}

	public SnsAccount c() {
		return g;
	}

	public void c(p udp, a gls) {
		if (udp.e) {
			a(udp, new j(this, gls, udp));
		} else {
			b(udp, new k(this, gls, udp));
		}
	}

}
