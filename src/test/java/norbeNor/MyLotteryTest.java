/*
 * Checks the 我的彩票 tab against orders placed straight through BettingReader rather than the pick
 * screens. login() starts the app, picks a new phone and sets the instance fields s and phone that
 * bet and the second login() use. Tests may close an issue with set numbers and then open the tab,
 * which loads its list after the tab's slide. Rows are read through the adapter and details
 * through LotteryOrderActivity, with winning parts marked by span colour.
 */
package norbeNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmeno.cc.R;

import host.App;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import lanmeNo.frame;
import lmcp.LotteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tv.jalnevan.reader.BettingReader;
import tv.jalnevan.reader.LoginReader;

/** 我的彩票: the orders betting.do recorded, settled by the replacement's draws, and an order's details. */
@RunWith(RobolectricTestRunner.class)
public class MyLotteryTest {
	/**
	 * Static, so numbers keep counting across tests in one JVM: the first is "13900000001".
	 */
	private static int users;
	private LotteryServer s;
	private String phone;

	/**
	 * Twelve orders are placed: ten 0200, then 0000, then 0100. Newest first, row 0 is 大乐透, row 1
	 * 双色球 and row 2 the newest 0200 order.
	 */
	@Test
	public void listsOrdersNewestFirstAndPagesOn() throws Exception {
		navigationActivity nav = login();
		for (int i = 0; i < 10; i++) {
			bet("0200", "5", "1，2", 2);
		}
		bet("0000", "0", "01，02，03，04，05，06|07，08", 4);
		bet("0100", "0", "01，02，03，04，05|01，02", 2);
		ListView list = open(nav, 10);
		assertEquals("大乐透 2.0元 新时时彩", row(list, 0, R.id.type) + " " + row(list, 0, R.id.touzhu) + " " + row(list, 2, R.id.type));
		assertEquals("双色球 4.0元 待开奖", row(list, 1, R.id.type) + " " + row(list, 1, R.id.touzhu) + " " + row(list, 1, R.id.zhuangtai));
		// The second-to-last row asks for the next page: the two oldest orders.
		list.setSelection(8);
		App.await(() -> list.getCount() == 12);
	}

	@Test
	public void drawnOrdersShowPrizeOrStateAndTheDetailMarksMatches() throws Exception {
		navigationActivity nav = login();
		bet("0000", "0", "20，21，22，23，24，25|16", 2);
		bet("0000", "0", "01，02，03，04，05，06|07", 2);
		// Only the second bet shares 01, 02, 03 and blue 07 with the draw.
		s.closeIssue("0000", "01，02，03，10，11，12|07");
		// Logging in again refreshes frame.user after the draw.
		frame.user = new LoginReader(phone, App.PASSWORD).getUser();
		ListView list = open(nav, 2);
		// Newest first, the winning bet is row 0, showing its prize in red #c41414; the other row
		// shows its state in grey.
		assertEquals("10.0元 未中奖", row(list, 0, R.id.zhuangtai) + " " + row(list, 1, R.id.zhuangtai));
		assertEquals(0xffc41414, colour(list, 0));
		assertEquals(0xff808080, colour(list, 1));
		// Opening the list told the server the win was seen.
		App.await(() -> login("0"));
		LotteryOrderActivity d = detail(list, 0);
		assertEquals("[01\t][02\t][03\t]04\t05\t06+[07]", marked(d));
		assertEquals(7, ((ViewGroup) d.findViewById(R.id.kainum).findViewById(R.id.ball)).getChildCount());
	}

	/**
	 * Play "7" with value 9 is checked against the last two digits: 4 + 5 = 9, so the bet wins
	 * 100.0.
	 */
	@Test
	public void twoStarSumIsMarkedAgainstTheLastTwoDigits() throws Exception {
		navigationActivity nav = login();
		bet("0200", "7", "9", 2);
		s.closeIssue("0200", "1，2，3，4，5");
		LotteryOrderActivity d = detail(open(nav, 1), 0);
		assertEquals("[9]", marked(d));
		assertEquals("奖金：100.0元", ((TextView) d.findViewById(R.id.jiangjin)).getText().toString());
	}

	@Test
	public void aShortFirstPageIsFilledUpOffTheMainThreadAndAFailedPageEndsIt() throws Exception {
		navigationActivity nav = login();
		for (int i = 0; i < 3; i++) {
			bet("0200", "5", "1，2", 2);
		}
		ProxySelector all = ProxySelector.getDefault();
		AtomicInteger pages = new AtomicInteger();
		ProxySelector.setDefault(new ProxySelector() { // each order page passes here; those after the first fail to connect
			@Override
			public List<Proxy> select(URI u) {
				if (!u.getPath().endsWith("userlotterylist.do")) {
					return all.select(u);
				}
				assertFalse("an order page read on the main thread", Looper.getMainLooper().getThread() == Thread.currentThread());
				return pages.incrementAndGet() == 1 ? all.select(u) : List.of(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
			}

			@Override
			public void connectFailed(URI u, SocketAddress a, IOException e) {
			}
		});
		// With three orders, the test expects the list to ask for a second page, get the refused
		// connection and show the 网络异常 dialog. After the settle exactly two requests have been
		// made.
		try {
			open(nav, 3);
			App.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
			App.settle(300);
			assertEquals(2, pages.get());
			assertEquals("网络异常", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
		} finally {
			// Restoring the default selector keeps the failing route out of later tests.
			ProxySelector.setDefault(all);
		}
	}

	private navigationActivity login() throws Exception {
		navigationActivity nav = App.start();
		s = App.server();
		phone = "139" + String.format("%08d", ++users);
		App.logIn(phone, 100);
		// Islogin is set by hand because App.logIn is not relied on to set it.
		frame.Islogin = true;
		return nav;
	}

	/**
	 * Reads winCnt from a fresh login. A failed read becomes an AssertionError, so it fails the
	 * test instead of counting as false.
	 */
	private boolean login(String winCnt) {
		try {
			return winCnt.equals(new LoginReader(phone, App.PASSWORD).getUser().winCnt);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	private void bet(String code, String play, String content, long amount) throws Exception {
		// amount / 2 is the note count at 2 per note: amount 4 gives 2 notes. The order goes on
		// the currently open issue of the code.
		String info = TouzhuManage.getLotteryInfo(amount, 0, 1, (int) amount / 2, s.openIssue(code), content, code, 0, play);
		BettingReader b = new BettingReader(frame.user, info);
		assertEquals(b.getErrorMsg(), 0, b.getErrorCode());
		// The reader returns the updated user, so frame.user carries the new balance into later
		// bets.
		frame.user = b.getUser();
	}

	/** Moves to the 我的彩票 tab; its list loads when the tab's slide ends. */
	private static ListView open(navigationActivity nav, int rows) {
		nav.mylottery.requestFocus();
		// Idling the main looper for two seconds lets the tab's slide finish, and that is what
		// starts the list's load.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		ListView list = (ListView) nav.getLocalActivityManager().getActivity("mylottery").findViewById(R.id.mylotterylist);
		App.await(() -> list.getCount() == rows && list.getChildCount() > 0);
		return list;
	}

	private static View rowView(ListView list, int i) {
		// A new row is built from the adapter for index i, so rows can be read whether or not they
		// are on screen.
		return list.getAdapter().getView(i, null, list);
	}

	private static String row(ListView list, int i, int id) {
		return ((TextView) rowView(list, i).findViewById(id)).getText().toString();
	}

	private static int colour(ListView list, int i) {
		// Returns the state label's default text colour as ARGB, for example 0xffc41414.
		return ((TextView) rowView(list, i).findViewById(R.id.zhuangtai)).getTextColors().getDefaultColor();
	}

	private static LotteryOrderActivity detail(ListView list, int i) {
		// The click starts LotteryOrderActivity, which is then built from the queued intent.
		// Waiting for non-empty TZneirong text makes the order detail loaded.
		list.performItemClick(list.getChildAt(i), i, 0);
		LotteryOrderActivity d = Robolectric.buildActivity(LotteryOrderActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
		TextView t = (TextView) d.findViewById(R.id.TZneirong);
		App.await(() -> t.getText().length() > 0);
		return d;
	}

	/** The bet's text with the parts in the winning colour in brackets. */
	private static String marked(LotteryOrderActivity d) {
		Spanned t = (Spanned) ((TextView) d.findViewById(R.id.TZneirong)).getText();
		StringBuilder b = new StringBuilder();
		// Spans are taken in the order getSpans returns them, and text outside any
		// ForegroundColorSpan is left out.
		for (ForegroundColorSpan c : t.getSpans(0, t.length(), ForegroundColorSpan.class)) {
			String part = t.subSequence(t.getSpanStart(c), t.getSpanEnd(c)).toString();
			b.append(c.getForegroundColor() == Color.parseColor("#c41414") ? "[" + part + "]" : part);
		}
		return b.toString();
	}
}
