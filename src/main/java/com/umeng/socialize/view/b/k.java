package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.p;
import com.umeng.socom.net.o;

/**
 * Wraps the caller's listener for the authorize path: once authorized, the user info is fetched again
 * (observers see SYNC then STABLE) so the entry gets its account, before the caller hears the outcome.
 */
class k implements e.a {

	final e a;
	final e.a b;
	final p c;

	k(e owner, e.a gls, p udp) {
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
		// A failure skips the re-fetch, but the caller is told either way. On success, the fetch
		// starts before the caller hears.
		if (code == o.a.SUCCESS) {
			a.a();
		}
		if (b != null) {
			b.a(code);
		}
	}
}
