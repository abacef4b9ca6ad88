package host;

import static org.robolectric.Shadows.shadowOf;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import lanmeNo.frame;
import lmcp.LotteryServer;
import norbeNor.navigationActivity;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import android.app.Activity;
import android.app.Instrumentation;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import org.robolectric.shadows.ShadowToast;

import tv.jalnevan.reader.LoginReader;
import tv.jalnevan.reader.RegistNewReader;
import tv.jalnevan.reader.RegistYZReader;

/**
 * Host side: the server replacement, reached through the JVM's proxy setting, and the launcher
 * started as the system starts it.
 */
public final class App {
	public static final String PASSWORD = "secret88";
	/**
	 * One server for the whole JVM, started on first use.
	 */
	private static LotteryServer server;

	public static LotteryServer server() {
		if (server == null) {
			try {
				server = LotteryServer.start();
			} catch (IOException e) {
				throw new AssertionError(e);
			}
		}
		// Set again on every call because tests overwrite the JVM's proxy properties.
		server.useAsProxy();
		return server;
	}

	/** Runs the main looper until the condition holds, while the readers work on their threads. */
	public static void await(BooleanSupplier condition) {
		// Ten seconds at most, then the test fails.
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			// Runs what worker threads posted to the main looper, so their results reach the
			// screens.
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached");
			}
			try {
				// Gives the worker threads time before the next check.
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

	/** No reader (AsyncTask) is running or waiting to run. */
	public static boolean readersIdle() {
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		return pool.getActiveCount() == 0 && pool.getQueue().isEmpty();
	}

	/** Readers an earlier test or process left running end unseen: their answers never reach the new one. */
	private static void dropOldAnswers() {
		// Waits for the pool to drain first, so no answer can be posted after the sweep below.
		for (long end = System.currentTimeMillis() + 10000; !readersIdle();) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("readers still running");
			}
			Thread.yield();
		}
		Set<Handler> old = new HashSet<>();
		// Walks the main queue's pending messages and collects those addressed to AsyncTask's own
		// handler.
		for (Message m = ReflectionHelpers.getField(Looper.myQueue(), "mMessages"); m != null; m = ReflectionHelpers.getField(m, "next")) {
			if (m.getTarget() != null && m.getTarget().getClass().getName().equals("android.os.AsyncTask$InternalHandler")) {
				old.add(m.getTarget());
			}
		}
		// Removes every message of those handlers, not only the ones seen.
		old.forEach(h -> h.removeCallbacksAndMessages(null));
	}

	/** A new process: frame's static state as at a cold start, then the launcher. */
	public static navigationActivity start() {
		server();
		dropOldAnswers();
		// frame's fields are static and keep an earlier test's user and screens unless reset here.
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

	/** A new user registered with the replacement's SMS code, given a balance and logged in as LoginregisterActivity does. */
	public static void logIn(String phone, double balance) throws Exception {
		server();
		new RegistYZReader(phone);
		// The SMS code is read from the server, since the registration needs it.
		new RegistNewReader(phone, PASSWORD, server().smsCode(phone));
		server().deposit(phone, balance);
		frame.user = new LoginReader(phone, PASSWORD).getUser();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The last message shown through TVtoast, or null. */
	public static String toast() {
		return ShadowToast.getLatestToast() == null ? null
				: ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
	}
}
