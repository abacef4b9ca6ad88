/*
 * Runs under Robolectric against local HttpServer instances and the App server replacement:
 * LotteryOrder's usage-based ordering, CacheUtil's image disk cache and SDUtil's external save,
 * NewGetbettinglist compared with GetBettingListReader, TestThread's client info and timing, and
 * HttpTool's connectivity check. Tests that change JVM-wide state, the proxy properties or
 * System.out, put it back in finally blocks, and App.server() sets the replacement's proxy again.
 */
package com.yy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.os.Environment;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import norbeNor.NewGetbettinglist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import host.App;
import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.User;
import tv.jalnevan.reader.GetBettingListReader;

/** The lottery list order, the image disk cache, and the two issue-list readers against the server. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndFetchTest {

	@Test
	public void lotteryListPutsTheMostUsedFirst() {
		LotteryOrder o = new LotteryOrder(RuntimeEnvironment.getApplication());
		o.IntitOrder();
		// Before any counts are set, the order starts with these three and holds 15 lotteries.
		assertEquals("[双色球, 大乐透, 竞彩足球]", o.getOrder().subList(0, 3).toString());
		assertEquals(15, o.getOrder().size());
		o.setCount("0205", 5);
		o.setCount("0002", 3);
		// A higher count moves a lottery ahead, so 0205 with 5 leads 0002 with 3.
		assertEquals("[新快3, 七乐彩]", o.getOrder().subList(0, 2).toString());
		List<PrizeTime> list = new ArrayList<PrizeTime>();
		for (String code : new String[] { "0000", "0500", "0002", "0205" }) {
			PrizeTime p = new PrizeTime();
			p.loNo = code;
			list.add(p);
		}
		List<String> ordered = new ArrayList<String>();
		for (PrizeTime p : o.BeetListOrder(list)) {
			ordered.add(p.loNo);
		}
		// BeetListOrder sorts the issues the same way and leaves 0500 out of the result.
		assertEquals(Arrays.asList("0205", "0002", "0000"), ordered);
	}

	@Test
	public void aFetchedImageIsStoredOnceAndReadBack() throws Exception {
		BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		// fetched counts successful responses; gone makes /gone.png answer 404 on its first
		// request only, so a failed fetch can be retried.
		AtomicInteger fetched = new AtomicInteger(), gone = new AtomicInteger();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> {
			if (x.getRequestURI().getPath().equals("/gone.png") && gone.getAndIncrement() == 0) {
				x.sendResponseHeaders(404, -1);
				x.close();
				return;
			}
			fetched.incrementAndGet();
			x.sendResponseHeaders(200, png.size());
			x.getResponseBody().write(png.toByteArray());
			x.close();
		});
		http.start();
		try {
			Context c = RuntimeEnvironment.getApplication();
			String url = "http://127.0.0.1:" + http.getAddress().getPort() + "/logo/a.png";
			String path = CacheUtil.getImagePath(c, url);
			// The cache file sits in the cache directory under getMD5Str of the URL, and the
			// method has returned with the file closed.
			assertEquals(new File(c.getCacheDir(), CacheUtil.getMD5Str(url)).getPath(), path);
			assertFalse(open(new File(path)));
			assertTrue(path.endsWith(".png"));
			// A second call for the same URL returns the same path without fetching again.
			assertEquals(path, CacheUtil.getImagePath(c, url));
			assertEquals(1, fetched.get());
			BitmapFactory.Options size = new BitmapFactory.Options();
			size.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, size);
			assertEquals(3, size.outWidth);
			assertEquals(2, size.outHeight);
			// The name is sixteen upper-case hex characters followed by the URL's extension.
			assertEquals("93B9E119ED73F385.png", CacheUtil.getMD5Str("http://example.com/a.png"));
			// no dot in the last segment (the host has them), a fetch that failed once, a background save
			String base = "http://127.0.0.1:" + http.getAddress().getPort();
			// A URL without an extension is still fetched and stored.
			assertTrue(new File(CacheUtil.getImagePath(c, base + "/logo/b")).length() > 0);
			ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
			assertTrue(new File(SDUtil.save(base + "/logo/b", c, "logo")).length() > 0);
			// The 404 leaves no file, and the next call fetches again instead of remembering the
			// failure.
			assertFalse(new File(CacheUtil.getImagePath(c, base + "/gone.png")).exists());
			assertTrue(new File(CacheUtil.getImagePath(c, base + "/gone.png")).length() > 0);
			CacheUtil.DownloadAndSave(c, base + "/logo/c.png");
			File later = CacheUtil.getFile(c, base + "/logo/c.png");
			// DownloadAndSave returns before the file is written, so the test runs the main looper
			// until content appears, then gives the writer 300 ms to close the file.
			App.await(() -> later.length() > 0);
			Thread.sleep(300);
			assertFalse(open(later));
		} finally {
			http.stop(0);
		}
	}

	/** Whether this process holds the file open (Linux /proc). */
	private static boolean open(File f) {
		try {
			// Each entry in /proc/self/fd links to an open file; canonical paths let that link and
			// the expected file compare equal.
			for (File fd : new File("/proc/self/fd").listFiles()) {
				if (fd.getCanonicalFile().equals(f.getCanonicalFile())) {
					return true;
				}
			}
			return false;
		} catch (IOException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void newGetbettinglistReadsTheSameIssueListAsItsSibling() throws Exception {
		App.server();
		NewGetbettinglist n = new NewGetbettinglist();
		assertEquals(0, n.getErrorCode());
		// Both readers query the replacement server that App.server() installs, so they see the
		// same issue list and are compared entry by entry on loNo and lonum.
		List<PrizeTime> got = n.getPrizeTime(), want = new GetBettingListReader().getPrizeTime();
		assertTrue(want.size() > 5);
		assertEquals(want.size(), got.size());
		for (int i = 0; i < want.size(); i++) {
			assertEquals(want.get(i).loNo + want.get(i).lonum, got.get(i).loNo + got.get(i).lonum);
		}
	}

	@Test
	public void loadTestSendsTheAppsClientinfoKeys() {
		// The regex drops each value from a colon up to the next slash, so only the key names are
		// compared: a:1/b:2 becomes a/b.
		assertEquals(HttpTool.CLIENT_INFO.replaceAll(":[^/]*", ""), TestThread.CLIENT_INFO.replaceAll(":[^/]*", ""));
	}

	@Test
	public void loadTestCountsTheRequestInTheTimeItReports() throws Exception {
		HttpServer slow = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		slow.createContext("/", x -> {
			try {
				Thread.sleep(300);
			} catch (InterruptedException e) {
			}
			x.sendResponseHeaders(200, -1);
			x.close();
		});
		slow.start();
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		try {
			// the load test's fixed address is reached through the slow server as proxy
			System.setProperty("http.proxyHost", "127.0.0.1");
			System.setProperty("http.proxyPort", String.valueOf(slow.getAddress().getPort()));
			System.setOut(new PrintStream(log, true));
			new TestThread(1, System.currentTimeMillis(), new User("10000000000", App.PASSWORD), "{}").run();
		} finally {
			System.setOut(out);
			slow.stop(0);
			// App.server() points the proxy back at the replacement server for later tests.
			App.server();
		}
		Matcher used = Pattern.compile("used :(\\d+)").matcher(log.toString());
		assertTrue(log.toString(), used.find());
		// TestThread prints its elapsed time as used :N; the server's 300 ms sleep must fall
		// inside N.
		assertTrue(log.toString(), Long.parseLong(used.group(1)) >= 300);
	}

	@Test
	public void netAccessOnABoxWithoutAMobileRadioFollowsTheWifi() {
		Context c = RuntimeEnvironment.getApplication();
		ShadowConnectivityManager cm = shadowOf((ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE));
		// No mobile network info at all, as on a device without a mobile radio; the wifi state
		// alone then decides.
		cm.setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(HttpTool.isNetAccess(c));
		cm.setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
		assertFalse(HttpTool.isNetAccess(c));
	}
}
