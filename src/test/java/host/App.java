package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import lanmeNo.frame;
import lmcp.LotteryServer;
import norbeNor.navigationActivity;

import org.robolectric.Robolectric;

import android.app.Instrumentation;
import android.os.Looper;

/**
 * Host side: the server replacement, reached through the JVM's proxy setting, and the launcher
 * started as the system starts it.
 */
public final class App {
	private static LotteryServer server;

	public static LotteryServer server() {
		if (server == null) {
			try {
				server = LotteryServer.start();
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		server.useAsProxy();
		return server;
	}

	/** Runs the main looper until the condition holds, while the readers work on their threads. */
	public static void await(BooleanSupplier condition) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** Runs the main looper for a while, for work that has no visible end. */
	public static void settle(long millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
	}

	/** A new process: frame's static state as at a cold start, then the launcher. */
	public static navigationActivity start() {
		server();
		frame.user = null;
		frame.Islogin = false;
		frame.cc = null;
		frame.isnavigtion = true;
		frame.isfirst = true;
		frame.prizeinfos = null;
		frame.iskai = true;
		new Instrumentation().setInTouchMode(false); // a TV: focus moves by D-pad, no touch mode
		return Robolectric.buildActivity(navigationActivity.class).setup().get();
	}
}
