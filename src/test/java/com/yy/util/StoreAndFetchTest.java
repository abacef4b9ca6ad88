package com.yy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.ImageIO;

import norbeNor.NewGetbettinglist;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import host.App;
import tv.com.yy.bean.PrizeTime;
import tv.jalnevan.reader.GetBettingListReader;

/** The lottery list order, the image disk cache, and the two issue-list readers against the server. */
@RunWith(RobolectricTestRunner.class)
public class StoreAndFetchTest {

	@Test
	public void lotteryListPutsTheMostUsedFirst() {
		LotteryOrder o = new LotteryOrder(RuntimeEnvironment.getApplication());
		o.IntitOrder();
		assertEquals("[双色球, 大乐透, 竞彩足球]", o.getOrder().subList(0, 3).toString());
		assertEquals(15, o.getOrder().size());
		o.setCount("0205", 5);
		o.setCount("0002", 3);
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
		assertEquals(Arrays.asList("0205", "0002", "0000"), ordered);
	}

	@Test
	public void aFetchedImageIsStoredOnceAndReadBack() throws Exception {
		BufferedImage img = new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB);
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		ImageIO.write(img, "png", png);
		AtomicInteger fetched = new AtomicInteger();
		HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", x -> {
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
			assertEquals(new File(c.getCacheDir(), CacheUtil.getMD5Str(url)).getPath(), path);
			assertTrue(path.endsWith(".png"));
			assertEquals(path, CacheUtil.getImagePath(c, url));
			assertEquals(1, fetched.get());
			BitmapFactory.Options size = new BitmapFactory.Options();
			size.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(path, size);
			assertEquals(3, size.outWidth);
			assertEquals(2, size.outHeight);
			assertEquals("93B9E119ED73F385.png", CacheUtil.getMD5Str("http://example.com/a.png"));
		} finally {
			http.stop(0);
		}
	}

	@Test
	public void newGetbettinglistReadsTheSameIssueListAsItsSibling() throws Exception {
		App.server();
		NewGetbettinglist n = new NewGetbettinglist();
		assertEquals(0, n.getErrorCode());
		List<PrizeTime> got = n.getPrizeTime(), want = new GetBettingListReader().getPrizeTime();
		assertTrue(want.size() > 5);
		assertEquals(want.size(), got.size());
		for (int i = 0; i < want.size(); i++) {
			assertEquals(want.get(i).loNo + want.get(i).lonum, got.get(i).loNo + got.get(i).lonum);
		}
	}

	@Test
	public void loadTestSendsTheAppsClientinfoKeys() {
		assertEquals(HttpTool.CLIENT_INFO.replaceAll(":[^/]*", ""), TestThread.CLIENT_INFO.replaceAll(":[^/]*", ""));
	}
}
