package com.umeng.socialize.view.b;

import com.umeng.socialize.bean.p;

import java.util.List;

/**
 * Loads e's platform list for a view: watches e's state and posts codes to its handler c, which tells
 * o on the thread that made b (it needs a Looper). 1: a sync started; 2: the list is (re)loaded; 3: a toggle finished.
 */
class b implements e.b, e.a {

	/** What the view is told; see c. */
	interface d {
		void a();
		void a(List<p> list);
		void b();
		void c(List<p> list);
	}

	final e f;
	final d o;
	final c handler;
	List<p> l;

	b(e manager, d listener) {
		this.f = manager;
		this.o = listener;
		// The handler takes the constructing thread's Looper, so b must be made on a thread that
		// has one.
		this.handler = new c(this);
		// b registers itself before load can be called, so the first SYNC is never missed.
		manager.a(this);
	}

	static List<p> entries(b owner, e manager) {
		return manager.b();
	}

	/** Starts loading: fetches the user info, so the list follows once e is STABLE. */
	void load() {
		f.a();
	}

	/** Binds or unbinds the entry. */
	void toggle(p udp) {
		f.c(udp, this);
	}

	@Override
	public void a(e.c state) {
		// Every state other than SYNC is reported as a reload, code 2.
		handler.sendEmptyMessage(state == e.c.SYNC ? 1 : 2);
	}

	@Override
	public void a() {
		handler.sendEmptyMessage(1);
	}

	@Override
	public void a(com.umeng.socom.net.o.a code) {
		// The code is dropped, so success and failure both become 3.
		handler.sendEmptyMessage(3);
	}
}
