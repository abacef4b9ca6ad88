/*
 * Tests e with the token map com.umeng.socialize.a.d.tokens. One list, heard, collects both the
 * state names from an observer registered in setUp and the start or outcome codes from listener(),
 * so the order of all reports can be checked together. Each test builds a fresh e after clearing
 * the token map.
 */
package com.umeng.socialize.view.b;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.p;
import com.umeng.socom.net.o;

@RunWith(RobolectricTestRunner.class)
public class BindingManagerTest {
	private final List<String> heard = new ArrayList<String>();
	private e manager;

	@Before
	public void setUp() {
		// Clearing the token map first keeps tokens put by one test from reaching the next.
		com.umeng.socialize.a.d.tokens.clear();
		manager = new e(RuntimeEnvironment.getApplication(), "com.umeng.share");
		// Each state is recorded by its name, so a fetch reads as [SYNC, STABLE].
		manager.a(new e.b() {
			public void a(e.c state) {
				heard.add(state.name());
			}
		});
	}

	/**
	 * Platform names match case-insensitively; a missing platform fails the test with its name.
	 */
	private p entry(String platform) {
		for (p udp : manager.b()) {
			if (udp.a.equalsIgnoreCase(platform)) {
				return udp;
			}
		}
		throw new AssertionError(platform);
	}

	private e.a listener() {
		return new e.a() {
			public void a() {
				heard.add("start");
			}

			public void a(o.a code) {
				heard.add(code.name());
			}
		};
	}

	@Test
	public void fetchReportsSyncThenStableAndMarksBoundPlatforms() {
		// The SINA token "u1" is put in before the fetch, so afterwards only sina should be marked
		// and carry "u1".
		com.umeng.socialize.a.d.tokens.put(SHARE_MEDIA.SINA, "u1");
		manager.a();
		assertEquals("[SYNC, STABLE]", heard.toString());
		assertTrue(entry("sina").e);
		assertEquals("u1", entry("sina").g);
		assertFalse(entry("qzone").e);
	}

	@Test
	public void toggleBindsAnUnboundPlatformAndUnbindsABoundOne() {
		p qzone = entry("qzone");
		manager.c(qzone, listener());
		assertTrue(qzone.e);
		assertNotNull(qzone.g);
		// Only the last entry is checked, since heard may also hold observer states from the first
		// call.
		assertEquals("SUCCESS", heard.get(heard.size() - 1));
		heard.clear();
		manager.c(qzone, listener());
		assertFalse(qzone.e);
		// The second call reports exactly a start and SUCCESS, with no state changes, and leaves
		// the token map empty.
		assertEquals("[start, SUCCESS]", heard.toString());
		assertTrue(com.umeng.socialize.a.d.tokens.isEmpty());
	}
}
