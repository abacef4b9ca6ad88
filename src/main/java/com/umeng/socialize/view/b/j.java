package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.p;
import com.umeng.socom.net.o;

/**
 * Wraps the caller's listener for the unbind path: once unbound, the entry is no longer the default
 * platform, and if the login account was on it, there is no login account any more.
 */
class j implements e.a {

	final e a;
	final e.a b;
	final p c;

	j(e owner, e.a gls, p udp) {
		this.a = owner;
		this.b = gls;
		this.c = udp;
	}

	@Override
	public void a() {
		if (b != null) {
			b.a();
		}
	}

	@Override
	public void a(o.a code) {
		if (code == o.a.SUCCESS) {
			c.f = false;
			// The login account is cleared only if its platform equals the entry's name, ignoring
			// case. A null name keeps it.
			if (a.g != null && c.a != null && c.a.equalsIgnoreCase(a.g.getPlatform())) {
				a.g = null;
			}
		}
		if (b != null) {
			b.a(code);
		}
	}
}
