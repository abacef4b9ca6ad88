package com.umeng.socialize.view.b;

import java.util.ArrayList;

/**
 * Forwards e's state changes to the observers registered on it.
 */
class f implements e.b {

	final e a;

	f(e owner) {
		this.a = owner;
	}

	@Override
	public void a(e.c state) {
		// With no observer list there is nobody to tell.
		if (a.f == null) {
			return;
		}
		// a copy, so an observer may unregister while being told
		for (e.b listener : new ArrayList<e.b>(a.f)) {
			listener.a(state);
		}
	}
}
