/*
 * Robolectric tests of the fast-draw play screens (11选5, 时时彩, 快三) against App.server(). Each test
 * logs in with a balance of 100 and opens a screen through ready, which waits until the screen
 * holds the server's open issue with a running countdown. The tests then pick balls and check the
 * note and cost text. A purchase is checked by awaiting the new balance in frame.user.ye and
 * reading lastOrder. Other tests cover switching plays from the menu, the countdown rolling to the
 * next issue, and recovery after buying into a closed issue.
 */
package brileVex;

import static norbeNor.BuyDrawTest.ball;
import static norbeNor.BuyDrawTest.lastOrder;
import static norbeNor.BuyDrawTest.logIn;
import static norbeNor.BuyDrawTest.next;
import static norbeNor.BuyDrawTest.open;
import static norbeNor.BuyDrawTest.pick;
import static host.App.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmeno.cc.R;

import host.App;

import lanmeNo.frame;

import norbeNor.BaseSelectBallActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** 11选5, 时时彩 and 快三 plays with the issue countdown, bought against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class BuyFastTest {

	@Test
	public void ren5OfSixNumbersIsSixNotesAndBuys() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(SYY_ren5SelectActivity.class, "0201");
		pick(a.balls1, "01", "02", "03", "04", "05", "06");
		// Five of six numbers gives C(6,5) = 6 notes at ¥2 each, ¥12 in all.
		assertEquals("您已选择6注，共￥12元", text(a, R.id.select_zhushu));
		a.touzhu.performClick();
		// The purchase completes asynchronously, so the test waits for 100 − 12 = 88.00.
		App.await(() -> "88.00".equals(frame.user.ye));
		assertEquals("01，02，03，04，05，06", lastOrder().locontent);
		// The order is placed on the issue the server currently has open.
		assertEquals(App.server().openIssue("0201"), lastOrder().lonum);
	}

	@Test
	public void qian2zhiCountsPositionByPosition() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(SYY_qian2zhiSelectActivity.class, "0203");
		pick(a.balls1, "01", "02", "03");
		pick(a.balls2, "04");
		// Three first-place numbers times one second-place number gives 3 ordered pairs.
		assertEquals(3, a.num);
		// A number picked for the second place leaves the first.
		pick(a.balls2, "01");
		// First place {02, 03} times second place {01, 04} gives 2 × 2 = 4.
		assertEquals(4, a.num);
		// Places are separated by "，" and numbers within a place by a space.
		assertEquals("02 03，01 04", a.lotterynum);
	}

	@Test
	public void sscFiveStarAndBigSmallOddEven() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(SSC_wuxingzhiSelectActivity.class, "0200");
		pick(a.balls1, "1", "2");
		pick(a.balls2, "3");
		pick(a.balls3, "3");
		pick(a.balls4, "3");
		pick(a.balls5, "3");
		// Two digits in the first place and one in each of the other four places gives 2 × 1 × 1 ×
		// 1 × 1 = 2 notes, ¥4.
		assertEquals("您已选择2注，共￥4元", text(a, R.id.select_zhushu));
		a.touzhu.performClick();
		// 100 − 4 leaves 96.00.
		App.await(() -> "96.00".equals(frame.user.ye));
		assertEquals("1 2，3，3，3，3", lastOrder().locontent);
		BaseSelectBallActivity d = ready(SSC_daxiaoSelectActivity.class, "0202");
		// One pick a place: 单 replaces 大.
		pick(d.balls1, "大", "单");
		pick(d.balls2, "小");
		// One pick in each of two places gives 1 note, ¥2.
		assertEquals("您已选择1注，共￥2元", text(d, R.id.select_zhushu));
		d.touzhu.performClick();
		App.await(() -> "94.00".equals(frame.user.ye));
		// The order carries the big/small and odd/even picks as digit codes, not as their
		// characters.
		assertEquals("3，1", lastOrder().locontent);
	}

	@Test
	public void k3SumShowsItsFixedPrizeAndBuys() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(K3_hezhiSelecltActivity.class, "0205");
		View four = ball(a.balls1, "4");
		// Each sum ball's label is the second child of the ball's parent; sum 4 shows a fixed
		// 80-yuan prize.
		assertEquals("奖金80元", ((TextView) ((ViewGroup) four.getParent()).getChildAt(1)).getText().toString());
		four.performClick();
		// The best gain is the prize less the ¥2 stake: 80 − 2 = 78.
		assertEquals("如中奖，最高收益78元", text(a, R.id.shouyi));
		a.touzhu.performClick();
		// One ¥2 note leaves 98.00.
		App.await(() -> "98.00".equals(frame.user.ye));
		assertEquals("4", lastOrder().locontent);
	}

	@Test
	public void menuSwitchKeepsTheIssueAndThePicks() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(SYY_ren5SelectActivity.class, "0204");
		pick(a.balls1, "01", "02", "03", "04", "05");
		// The menu key opens the play menu over the screen.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertEquals(View.VISIBLE, a.ruleview.getVisibility());
		// Down from the page's last entry turns to the second page.
		a.menubutton7.requestFocus();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
		assertEquals(View.VISIBLE, a.ViewPage2.getVisibility());
		assertEquals(View.GONE, a.ViewPage1.getVisibility());
		// The first entry on the second page opens the 任二 screen.
		a.menubutton1.performClick();
		BaseSelectBallActivity b = open(SYY_ren2SelectActivity.class, next());
		// The new screen must end up on the same issue as the one it was opened from.
		App.await(() -> a.nowqihao.equals(b.nowqihao));
		b.findViewById(R.id.menubutton5).performClick();
		BaseSelectBallActivity c = open(SYY_ren5SelectActivity.class, next());
		// Returning to 任五 restores the five picks, which form C(5,5) = 1 note, ¥2.
		assertEquals("01，02，03，04，05", c.balls1.getballs());
		assertEquals("您已选择1注，共￥2元", text(c, R.id.select_zhushu));
	}

	@Test
	public void countdownAtZeroFetchesTheNextIssue() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(K3_hezhiSelecltActivity.class, "0205");
		String first = a.nowqihao;
		// First waits until the issue line shows the countdown for the first issue.
		App.await(() -> text(a, R.id.qihao).contains("第" + first + "期 剩"));
		// Moves the server's clock past the remaining time, e.g. 130 s remaining gives 2 + 1 = 3
		// minutes. Zeroing remain then makes the screen fetch the issue that is now open.
		App.server().advanceMinutes((int) (a.prizetime.remain / 60) + 1);
		a.prizetime.remain = 0;
		App.await(() -> !first.equals(a.nowqihao));
		assertEquals(App.server().openIssue("0205"), a.nowqihao);
		App.await(() -> text(a, R.id.qihao).contains("第" + a.nowqihao + "期 剩"));
		assertNotEquals(first, a.nowqihao);
	}

	@Test
	public void latestIssueAfterAStoppedOneCountsDownOnce() throws Exception {
		logIn(100);
		BaseSelectBallActivity a = ready(K3_hezhiSelecltActivity.class, "0205");
		// Closing the open issue makes the purchase end in a dialog; its positive button leads the
		// screen to the latest issue.
		String closed = App.server().closeIssue("0205");
		ball(a.balls1, "4").performClick();
		a.touzhu.performClick();
		App.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Waits until the screen holds a different issue whose countdown is running.
		App.await(() -> !closed.equals(a.nowqihao) && a.prizetime.remain > 0);
		long remain = a.prizetime.remain;
		App.settle(3000);
		// Over 3000 ms a single timer drops about 3 seconds; allowing at most 4 detects a second
		// timer ticking in parallel.
		assertTrue(remain - a.prizetime.remain <= 4);
	}

	/** The play screen once its issue on sale has come from the replacement. */
	private static BaseSelectBallActivity ready(Class<? extends BaseSelectBallActivity> play, String code) {
		BaseSelectBallActivity a = open(play, code);
		// Both conditions are needed: the issue may arrive before the countdown has been set.
		App.await(() -> App.server().openIssue(code).equals(a.nowqihao) && a.prizetime.remain > 0);
		return a;
	}
}
