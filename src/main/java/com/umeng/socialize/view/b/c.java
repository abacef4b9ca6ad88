/*
 * Dispatches Handler messages for the owner b: what 1 and 3 call o.a() or o.b() only while l is
 * set, and what 2 rebuilds l through b.entries and reports it to o.c on the first build, to o.a
 * after that.
 */
package com.umeng.socialize.view.b;

import android.os.Handler;
import android.os.Message;

class c extends Handler {

	final b a;

	c(b owner) {
		this.a = owner;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (a.l != null) {
				if (a.o != null) {
					a.o.a();
				}
			}
			break;
		case 2:
			if (a.l == null) {
				a.l = b.entries(a, a.f);
				if (a.o != null)
					a.o.c(a.l);
			} else {
				a.l = b.entries(a, a.f);
				if (a.o != null)
					a.o.a(a.l);
			}
			break;
		case 3:
			if (a.l != null) {
				if (a.o != null)
					a.o.b();
			}
			break;
		}

	}
}
