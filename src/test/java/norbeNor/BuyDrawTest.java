/*
 * Drives the draw-lottery ball screens against the server from App.server() and checks note
 * counts, prices, balance changes and the stored order. Most tests follow the same steps. They log
 * in a fresh user with a set balance through logIn and open a screen with open, keyed by the
 * "caizhong" extra. They click balls with pick or ball and press the buy button, then wait with
 * App.await until frame.user.ye shows the new balance. Last, they read the newest order back
 * through lastOrder. The tests share static state: frame.user, the server, and the application's
 * queue of started activities, which next pops one intent at a time.
 */
package norbeNor;

import static host.App.text;
import static host.App.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmeno.cc.R;

import host.App;

import lanmeNo.frame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import tv.com.yy.bean.Order;
import tv.jalnevan.reader.UserLotteryInfoReader;
import tv.jalnevan.reader.UserLotteryListReader;

/** Buying 双色球 and 3D, random and manual picks, against the replacement. */
@RunWith(RobolectricTestRunner.class)
public class BuyDrawTest {

	/**
	 * The hall tab "betting" starts SSQ instead of showing it, so the test builds SSQ from the
	 * intent that next() takes off the queue.
	 */
	@Test
	public void randomPickFromTheHallBuysOneTicket() throws Exception {
		navigationActivity nav = App.start();
		logIn(100);
		nav.getLocalActivityManager().getActivity("betting").findViewById(R.id.lotteryitem1).performClick();
		SSQ s = open(SSQ.class, next());
		App.await(() -> text(s, R.id.qihao).contains(App.server().openIssue("0000")));
		ViewGroup row = (ViewGroup) s.findViewById(R.id.jixuanball);
		// lotterynum holds reds and the blue split by "|", with reds joined by full-width commas,
		// so 6 + 1 picks give the 7 balls in the row: indices 0–5 red, index 6 the blue.
		String[] picked = s.lotterynum.split("\\|");
		assertEquals(6, picked[0].split("，").length);
		assertEquals(1, picked[1].split("，").length);
		assertEquals(7, row.getChildCount());
		assertEquals(R.drawable.xm_ball_red, shadowOf(row.getChildAt(5).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.xm_ball_blue, shadowOf(row.getChildAt(6).getBackground()).getCreatedFromResId());
		assertEquals(picked[1], ((TextView) row.getChildAt(6)).getText().toString());
		s.findViewById(R.id.touzhu).performClick();
		// One random note costs 2, so a balance of 100 becomes 98.00 and the order's amount is 2.
		App.await(() -> "98.00".equals(frame.user.ye));
		Order o = lastOrder();
		assertEquals(s.lotterynum, o.locontent);
		assertEquals(2L, (long) o.amount);
	}

	/**
	 * Worked numbers: 7 reds give C(7,6) = 7 combinations, times 2 blues = 14 notes, at 2 each
	 * ￥28. The test expects item 1 of each list dialog to double the total: 倍投 gives ￥56 and
	 * buycount 2, then 追号 gives ￥112. So the balance goes 200 − 112 = 88.
	 */
	@Test
	public void manualPickCountsMultipliesAndBuys() throws Exception {
		logIn(200);
		SelectBallsActivity a = open(SelectBallsActivity.class, "0000");
		App.await(() -> a.nowqihao != null);
		pick(a.findViewById(R.id.redview), "01", "02", "03", "04", "05", "06", "07");
		pick(a.findViewById(R.id.blueview), "01", "02");
		assertEquals("您已选择14注，共￥28元", text(a, R.id.select_zhushu));
		a.findViewById(R.id.beitou).performClick();
		choose(1);
		assertEquals("您已选择14注，共￥56元", text(a, R.id.select_zhushu));
		a.findViewById(R.id.zhuihao).performClick();
		choose(1);
		assertEquals("您已选择14注，共￥112元", text(a, R.id.select_zhushu));
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "88.00".equals(frame.user.ye));
		Order o = lastOrder();
		assertEquals("01，02，03，04，05，06，07|01，02", o.locontent);
		assertEquals(2L, (long) o.buycount);
		assertEquals(14L, (long) o.notenum);
		// 追号: the issue on sale and the next one.
		assertEquals(2, new UserLotteryListReader(frame.user, 0, "", 0, 1).getOrder().get(0).tracenum);
	}

	/**
	 * 组六 on four digits counts C(4,3) = 4 notes, ￥8, so 100 becomes 92.00.
	 */
	@Test
	public void zuliuOfFourNumbersIsFourNotes() throws Exception {
		logIn(100);
		SelectBallsThreedZuliu a = open(SelectBallsThreedZuliu.class, "0001");
		App.await(() -> a.nowqihao != null);
		pick(a.balls1, "1", "3", "5", "7");
		assertEquals("您已选择4注，共￥8元", text(a, R.id.select_zhushu));
		a.touzhu.performClick();
		App.await(() -> "92.00".equals(frame.user.ye));
		assertEquals("1，3，5，7", lastOrder().locontent);
		assertEquals("3D组六", lastOrder().playName);
	}

	/**
	 * A balance of 1 is below the 2 of one note, so no order is placed and the balance stays 1.00.
	 * Instead the screen toasts and starts AboutmeActivity with wanshanway "chongzhi".
	 */
	@Test
	public void tooLittleBalanceLeadsToCompletingTheProfile() throws Exception {
		logIn(1);
		SSQ s = open(SSQ.class, "0000");
		App.await(() -> s.nowqihao != null);
		s.findViewById(R.id.touzhu).performClick();
		App.await(() -> "请先完善资料，以便完成充值".equals(toast()));
		Intent in = next();
		assertEquals(AboutmeActivity.class.getName(), in.getComponent().getClassName());
		assertEquals("chongzhi", in.getStringExtra("wanshanway"));
		assertEquals("1.00", frame.user.ye);
	}

	@Test
	public void closedIssueOffersTheNextOne() throws Exception {
		logIn(10);
		SelectBallsActivity a = open(SelectBallsActivity.class, "0000");
		App.await(() -> a.nowqihao != null);
		// The issue closes after the screen has loaded it, so the buy reaches the server with a
		// stale issue, and the server's refusal brings up the dialog.
		String closed = App.server().closeIssue("0000");
		pick(a.findViewById(R.id.redview), "01", "02", "03", "04", "05", "06");
		pick(a.findViewById(R.id.blueview), "16");
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog d = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("该期已经停止销售，购买最新一期？", shadowOf(d).getTitle().toString());
		d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Accepting the dialog must swap nowqihao to the next open issue. The second buy is 6 + 1
		// = 1 note, so 10 becomes 8.00, and it is recorded on the issue now open.
		App.await(() -> !closed.equals(a.nowqihao));
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "8.00".equals(frame.user.ye));
		assertEquals(App.server().openIssue("0000"), lastOrder().lonum);
	}

	@Test
	public void loggedOutBuyingOpensTheLogIn() throws Exception {
		// App.server() is called only to start the server; clearing frame.user then makes the
		// screen treat the user as logged out. The toast and the started intent are checked at
		// once, with no await.
		App.server();
		frame.user = null;
		SSQ s = open(SSQ.class, "0000");
		s.findViewById(R.id.touzhu).performClick();
		assertEquals("请先登录", toast());
		assertEquals(LoginregisterActivity.class.getName(), next().getComponent().getClassName());
	}

	@Test
	public void emptyPickIsRefused() throws Exception {
		logIn(100);
		SelectBallsActivity a = open(SelectBallsActivity.class, "0000");
		a.findViewById(R.id.select_buy).performClick();
		assertEquals("至少选6个红球，1个蓝球", toast());
		// The 300 ms settle gives any background work time to run, so the unchanged balance and
		// the empty activity queue show that nothing was sent.
		App.settle(300);
		assertEquals("100.00", frame.user.ye);
		assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
		// D-pad up from the first row goes back to the random pick.
		ball(a.findViewById(R.id.redview), "01").requestFocus();
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
		assertEquals(SSQ.class.getName(), next().getComponent().getClassName());
	}

	/**
	 * 16 reds and 1 blue make C(16,6) = 8008 notes, ×2 = 16016, so 20000 becomes 3984.00.
	 */
	@Test
	public void sixteenFrontNumbersBuyOnlyWithTheBackArea() throws Exception {
		logIn(20000);
		SelectBallsActivity a = open(SelectBallsActivity.class, "0000");
		App.await(() -> a.nowqihao != null);
		pick(a.findViewById(R.id.redview), "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15", "16");
		pick(a.findViewById(R.id.blueview), "01");
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "3984.00".equals(frame.user.ye));
		assertEquals(8008L, (long) lastOrder().notenum);
		SelectBallsActivity d = open(SelectBallsActivity.class, "0100");
		App.await(() -> d.nowqihao != null);
		pick(d.findViewById(R.id.redview), "01", "02", "03", "04", "05", "06", "07", "08", "09", "10", "11", "12", "13", "14", "15");
		pick(d.findViewById(R.id.blueview), "01", "02");
		// The test expects these extra clicks to leave the 0100 pick short of its back-area
		// minimum, so the buy is refused with a toast checked at once.
		pick(d.findViewById(R.id.redview), "16");
		pick(d.findViewById(R.id.blueview), "02");
		d.findViewById(R.id.select_buy).performClick();
		assertEquals("前区至少选5个号，后区至少选2个号", toast());
	}

	/**
	 * Code 0100 with the zhuijia toggle on: 5 + 2 numbers make 1 note priced 3, so 100 becomes 97
	 * with type3d "1". Afterwards a plain note costs 2 (97 → 95, type3d "0"), and a "price" extra
	 * of 3 restores the add-on (95 → 92).
	 */
	@Test
	public void theAddOnPlayGoesWithItsPrice() throws Exception {
		logIn(100);
		SelectBallsActivity a = open(SelectBallsActivity.class, "0100");
		App.await(() -> a.nowqihao != null);
		a.findViewById(R.id.zhuijia).performClick();
		pick(a.findViewById(R.id.redview), "01", "02", "03", "04", "05");
		pick(a.findViewById(R.id.blueview), "01", "02");
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "97.00".equals(frame.user.ye));
		assertEquals("1", lastOrder().type3d);
		// After the purchase the toggle is off: a plain 大乐透 bet.
		pick(a.findViewById(R.id.redview), "01", "02", "03", "04", "05");
		pick(a.findViewById(R.id.blueview), "01", "02");
		a.findViewById(R.id.select_buy).performClick();
		App.await(() -> "95.00".equals(frame.user.ye));
		assertEquals("0", lastOrder().type3d);
		// Back from the random pick with the add-on's price.
		SelectBallsActivity b = open(SelectBallsActivity.class, new Intent().putExtra("caizhong", "0100").putExtra("price", 3));
		App.await(() -> b.nowqihao != null);
		pick(b.findViewById(R.id.redview), "01", "02", "03", "04", "05");
		pick(b.findViewById(R.id.blueview), "01", "02");
		b.findViewById(R.id.select_buy).performClick();
		App.await(() -> "92.00".equals(frame.user.ye));
		assertEquals("1", lastOrder().type3d);
	}

	/** A new user registered through the replacement's SMS hook, logged in as LoginregisterActivity does. */
	public static void logIn(double balance) throws Exception {
		// The number is "13" followed by nanoTime in microseconds modulo 10^9, zero-padded to nine
		// digits, for example "13000000123", so repeated calls register different users in
		// practice.
		App.logIn("13" + String.format("%09d", System.nanoTime() / 1000 % 1000000000L), balance);
	}

	/** The user's newest order as the replacement recorded it. */
	public static Order lastOrder() throws Exception {
		// A page of size 1 from offset 0 holds only the newest order; its id is then used to fetch
		// the full order. At least one order must exist, or get(0) throws.
		long id = new UserLotteryListReader(frame.user, 0, "", 0, 1).getOrder().get(0).id;
		return new UserLotteryInfoReader(frame.user, String.valueOf(id)).getOrder();
	}

	public static <T extends Activity> T open(Class<T> screen, String code) {
		return open(screen, new Intent().putExtra("caizhong", code));
	}

	public static <T extends Activity> T open(Class<T> screen, Intent in) {
		// setup() runs create, start and resume, so the returned activity is already showing and
		// has begun loading its issue.
		return Robolectric.buildActivity(screen, in).setup().get();
	}

	public static Intent next() {
		// Each call removes the intent it returns and gives null when nothing was started, so a
		// second call sees the next start.
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Clicks the balls with these labels in a zixuanview grid. */
	public static void pick(View grid, String... labels) {
		for (String l : labels) {
			ball(grid, l).performClick();
		}
	}

	/**
	 * Depth-first search for a focusable TextView whose text equals the label. A non-focusable
	 * TextView with that text is passed over. Returns null when none matches, and pick would then
	 * fail on the null.
	 */
	public static View ball(View v, String label) {
		if (v instanceof TextView && label.equals(((TextView) v).getText().toString()) && v.isFocusable()) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View b = ball(((ViewGroup) v).getChildAt(i), label);
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** Picks an entry of the list dialog now showing (倍投, 追号). */
	public static void choose(int item) {
		// A list dialog must be showing; item is the zero-based row index.
		shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(item);
	}

	@Test
	public void ballNumbersKeepTheirPixelSizeOnADenseScreen() throws Exception {
		App.server();
		// Under xhdpi the dimension resolves to twice its dp value in pixels, and the ball's text
		// size must equal it exactly (delta 0).
		RuntimeEnvironment.setQualifiers("+xhdpi");
		SelectBallsActivity a = open(SelectBallsActivity.class, "0000");
		TextView b = (TextView) ball(a.findViewById(R.id.redview), "01");
		assertEquals(a.getResources().getDimension(R.dimen.kaijiangball), b.getTextSize(), 0);
	}
}
