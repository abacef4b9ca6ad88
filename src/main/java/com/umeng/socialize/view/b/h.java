package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.p;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socom.net.o;

/**
 * deleteOauth's listener: on success the entry is unbound; the outcome goes to the caller's listener.
 */
class h implements SocializeListeners.SocializeClientListener {

	final e a;
	final e.a b;
	final p c;

	h(e owner, e.a gls, p udp) {
		this.a = owner;
		this.b = gls;
		this.c = udp;
	}

	@Override
	public void onStart() {
		if (b != null) {
			b.a();
		}
	}

	@Override
	public void onComplete(int status) {
		// Only status 200 unbinds. Any other status leaves the entry as it was, but the caller
		// still hears it.
		if (status == 200) {
			c.e = false;
			c.g = null;
			c.h = null;
		}
		if (b != null) {
			b.a(o.a.of(status));
		}
	}
}
