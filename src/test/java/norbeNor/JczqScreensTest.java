/*
 * Opens both 竞彩足球 pick screens, win-draw-lose and handicap, and checks the match data they read
 * from the server from App.server(). Each screen is built with open, which names the component
 * explicitly and then waits until the loading view is hidden. Tests click outcome buttons on match
 * rows with click and check titles, odds, note counts, bonus text, the stored order and paging
 * between days. Each test logs in its own fixed phone number, so orders from different tests stay
 * apart.
 */
package norbeNor;

import static host.App.text;
import static host.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.lanmeno.cc.R;

import fenlaRia.JCZQSelectballsRQActivity;
import host.App;
import java.util.List;
import lanmeNo.frame;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import tv.com.yy.bean.JCZQattribute;
import tv.com.yy.bean.Order;
import tv.jalnevan.reader.GetFootBallCompeteListReader;
import tv.jalnevan.reader.UserLotteryInfoReader;
import tv.jalnevan.reader.UserLotteryListReader;
import tv.jalnevan.view.JCZQView;

/** 竞彩足球: both screens opened by an Intent against the server replacement's matches (football.txt). */
@RunWith(RobolectricTestRunner.class)
public class JczqScreensTest {

	@Test
	public void picksCountsBuysAndPagesDays() throws Exception {
		App.logIn("13800001001", 100);
		Activity a = open(JCZQSelectBallsActivity.class);
		assertEquals("竞彩足球  胜平负", text(a, R.id.jctitle));
		assertTrue(text(a, R.id.qihao).endsWith("3场比赛"));
		assertEquals("曼联", text(a, R.id.winningname));
		assertEquals("胜1.85", text(a, R.id.winningsp));
		assertEquals("平3.2", text(a, R.id.Matchedsp));
		assertEquals("负4.1", text(a, R.id.lostsp));
		View row1 = a.findViewById(R.id.JCZQselect1), row2 = a.findViewById(R.id.JCZQselect6);
		// One selected match alone is refused: at least two matches are needed.
		click(row1, R.id.winning);
		a.findViewById(R.id.select_buy).performClick();
		assertEquals("至少选择2场比赛", toast());
		click(row2, R.id.winning);
		click(row2, R.id.Matched);
		a.findViewById(R.id.guoguan).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
		assertEquals("过关:2串1", text(a, R.id.guoguan));
		// Row 1 has one outcome and row 2 has two, so 1 × 2 = 2 notes at ￥2 make ￥4, and 100
		// becomes 96.00.
		assertEquals("已选2注，共￥4元", text(a, R.id.select_zhushu));
		assertEquals("理论奖金7.77~12.21元", text(a, R.id.shouyi));
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "投注成功！".equals(toast()));
		assertEquals("96.00", frame.user.ye);
		List<MylotteryOder> orders = new UserLotteryListReader(frame.user, 0, "0300", 0, 10).getOrder();
		Order o = new UserLotteryInfoReader(frame.user, String.valueOf(orders.get(0).id)).getOrder();
		// The order text is expected as an eight-digit prefix plus the match number, "=", then the
		// picks. Picks on one match are joined by "/" and matches by a full-width comma, so row
		// 2's win and draw appear as "3/1".
		assertTrue(o.locontent, o.locontent.matches("\\d{8}001=3，\\d{8}002=3/1"));
		assertEquals("2*1", o.ggway);
		assertEquals(4L, (long) o.amount);

		// On the first day only the next-day arrow shows. With the issue title focused, D-pad
		// right moves to the next day's two matches and reveals the previous-day arrow.
		assertEquals(View.VISIBLE, a.findViewById(R.id.nextday).getVisibility());
		assertEquals(View.INVISIBLE, a.findViewById(R.id.lastday).getVisibility());
		assertTrue(a.findViewById(R.id.qihaotitle).requestFocus());
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
		assertTrue(text(a, R.id.qihao).endsWith("2场比赛"));
		assertEquals("米兰", text(a, R.id.winningname));
		assertEquals(View.VISIBLE, a.findViewById(R.id.lastday).getVisibility());
	}

	@Test
	public void handicapScreenShowsHandicapOddsAndBuys() throws Exception {
		App.logIn("13800001002", 100);
		Activity a = open(JCZQSelectballsRQActivity.class);
		assertEquals("竞彩足球  让球胜平负", text(a, R.id.jctitle));
		assertEquals("(-1)", text(a, R.id.winningnamerq));
		assertEquals("胜3.6", text(a, R.id.winningsp));
		assertEquals("负1.8", text(a, R.id.lostsp));
		click(a.findViewById(R.id.JCZQselect1), R.id.winning);
		click(a.findViewById(R.id.JCZQselect6), R.id.lost);
		assertEquals("理论奖金11.66~11.66元", text(a, R.id.shouyi));
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "投注成功！".equals(toast()));
		assertEquals("98.00", frame.user.ye);
	}

	/**
	 * With AsyncTasks held on the paused executor, the readers do not run until runAll, so the 清空
	 * click lands before any match is loaded.
	 */
	@Test
	public void emptyPicksAskForTwoMatches() throws Exception {
		App.logIn("13800001003", 100);
		PausedExecutorService readers = new PausedExecutorService();
		ShadowPausedAsyncTask.overrideExecutor(readers);
		Activity a = Robolectric.buildActivity(JCZQSelectBallsActivity.class).setup().get();
		// 清空 while the matches are still loading.
		a.findViewById(R.id.split).performClick();
		readers.runAll();
		App.await(() -> a.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
		// The other play mode, untouched.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		a.findViewById(R.id.menubutton3).performClick();
		assertEquals("竞彩足球  让球胜平负", text(a, R.id.jctitle));
		a.findViewById(R.id.select_buy).performClick();
		assertEquals("至少选择2场比赛", toast());
	}

	private static Activity open(Class<? extends Activity> c) {
		// The intent names the component in package "com.lanmeno.cc" explicitly. The wait for the
		// hidden loading view makes the match rows bound before any test reads them.
		Activity a = Robolectric.buildActivity(c, new Intent().setClassName("com.lanmeno.cc", c.getName())).setup().get();
		App.await(() -> a.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
		return a;
	}

	private static void click(View row, int id) {
		row.findViewById(id).performClick();
	}

	@Test
	public void aRowReboundToAMatchWithoutHandicapHidesTheOldOne() throws Exception {
		App.server();
		// Row 1 of the handicap screen starts bound to a match whose handicap view is visible.
		JCZQView row = (JCZQView) open(JCZQSelectballsRQActivity.class).findViewById(R.id.JCZQselect1);
		assertEquals(View.VISIBLE, row.winrq.getVisibility());
		JCZQattribute m = new JCZQattribute();
		m.data = new GetFootBallCompeteListReader("00").getFootBall().get(0);
		// A handicap of "0", with no outcome selected, must make SetView hide winrq on the reused
		// row.
		m.data.concederq = "0";
		m.FirstSelectedrq = m.SecondSelectedrq = m.ThirdSelectedrq = false;
		row.SetView(m, true, 0);
		assertEquals(View.GONE, row.winrq.getVisibility());
	}
}
