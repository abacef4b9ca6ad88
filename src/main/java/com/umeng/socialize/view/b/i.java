package com.umeng.socialize.view.b;

import android.text.TextUtils;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socom.net.o;

/**
 * doOauthVerify's listener: on success the entry is bound under the new usid; the outcome goes to the
 * caller's listener. The start was already reported by e.b(p, a).
 */
class i implements SocializeListeners.UMAuthListener {

	final e a;
	final e.a b;
	final p c;

	i(e owner, e.a gls, p udp) {
		this.a = owner;
		this.b = gls;
		this.c = udp;
	}

	@Override
	public void onStart() {
	}

	@Override
	public void onComplete(int status, String usid) {
		// A 200 with an empty usid counts as FAIL and leaves the entry untouched.
		boolean ok = status == 200 && !TextUtils.isEmpty(usid);
		if (ok) {
			c.e = true;
			c.g = usid;
		}
		if (b != null) {
			b.a(ok ? o.a.SUCCESS : o.a.FAIL);
		}
	}
}
