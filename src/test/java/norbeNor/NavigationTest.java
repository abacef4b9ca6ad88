/*
 * These Robolectric tests check the main navigation activity's tab host on a landscape 1280x720
 * screen, started through App.start. Each test finds a tab's embedded activity through the
 * LocalActivityManager and checks that its decor view is the first child of nav.body, the page on
 * show. D-pad input goes through press, which delivers a key and then moves focus the way the
 * system would. Tests that change shared state, such as a lottery's sale on the server or the
 * static HttpTool.SOURCE, put it back in a finally block so later tests in the same run are
 * unaffected.
 */
package norbeNor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import host.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanmeno.cc.R;
import com.yy.util.HttpTool;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h720dp-land-mdpi")
public class NavigationTest {

	@Test
	public void bettingHallShowsTheThirteenLotteriesWithStoppedAndTodayMarks() {
		// The assertions below expect this sale stop to appear as the stopped mark on the sixth
		// tile.
		App.server().stopSale("0101");
		try {
			navigationActivity nav = App.start();
			Activity hall = nav.getLocalActivityManager().getActivity("betting");
			// The hall fills its tiles asynchronously, so the test waits until the first tile's
			// coverflow view is visible before it reads any tile.
			App.await(() -> shown(hall.findViewById(R.id.lotteryitem1), R.id.coverflow));
			String[] names = {"双色球", "大乐透", "3D", "十一运夺金", "新时时彩", "七星彩", "新快3", "排列三", "七乐彩", "排列五",
					"重庆时时彩", "广东十一选五", "十一选五"};
			for (int i = 0; i < 13; i++) { // R.java numbers lotteryitem1..13 in a row
				View tile = hall.findViewById(R.id.lotteryitem1 + i);
				assertEquals(names[i], ((TextView) tile.findViewById(R.id.type1)).getText().toString());
			}
			View qxc = hall.findViewById(R.id.lotteryitem6), d3 = hall.findViewById(R.id.lotteryitem3);
			// The stopped and today marks are expected to exclude each other, so each tile checks
			// that one mark is shown and the other is not.
			assertTrue(shown(qxc, R.id.tingshou) && !shown(qxc, R.id.today));
			assertTrue(shown(d3, R.id.today) && !shown(d3, R.id.tingshou));
			// This confirms that the betting hall is the page on show at start.
			assertSame(hall.getWindow().getDecorView(), nav.body.getChildAt(0));
		} finally {
			App.server().resumeSale("0101");
		}
	}

	@Test
	public void dpadRightOpensTheDrawsThenTheTwoLogInTiles() {
		// closeIssue returns the closed issue's number, and the draws page is expected to show it
		// with "期" appended.
		String issue = App.server().closeIssue("0001", "4，0，7");
		navigationActivity nav = App.start();
		// The first right press must move the selection from the betting tab to the draws tab.
		press(nav, KeyEvent.KEYCODE_DPAD_RIGHT);
		assertTrue(nav.kaijiang.isSelected() && !nav.betting.isSelected());
		Activity draws = nav.getLocalActivityManager().getActivity("kaijiang");
		assertSame(draws.getWindow().getDecorView(), nav.body.getChildAt(0));
		View d3 = draws.findViewById(R.id.threedkaijiang);
		App.await(() -> (issue + "期").equals(((TextView) d3.findViewById(R.id.qihao1)).getText().toString()));
		// texts flattens the visible, non-empty TextViews in tree order, so "[4, 0, 7]" means
		// three separate ball views, one per digit.
		assertEquals("[4, 0, 7]", texts(d3.findViewById(R.id.ball)).toString());

		press(nav, KeyEvent.KEYCODE_DPAD_RIGHT);
		Activity mine = nav.getLocalActivityManager().getActivity("MylotteryLogin");
		assertSame(mine.getWindow().getDecorView(), nav.body.getChildAt(0));
		assertEquals("[登录]", texts(mine.findViewById(R.id.login)).toString());

		press(nav, KeyEvent.KEYCODE_DPAD_RIGHT);
		Activity account = nav.getLocalActivityManager().getActivity("LoginActivity");
		assertSame(account.getWindow().getDecorView(), nav.body.getChildAt(0));
		assertEquals("[登录, 关于]", texts(account.findViewById(R.id.miaoz2)).toString());
		assertTrue(nav.account.isSelected() && !nav.kaijiang.isSelected());
	}

	@Test
	public void theDrawsOnlySourceOpensOnTheDraws() {
		// With this source value the app is expected to hide the betting tab (GONE) and open on
		// the draws tab with focus on it.
		HttpTool.SOURCE = "baishitong";
		try {
			navigationActivity nav = App.start();
			assertSame(nav.getLocalActivityManager().getActivity("kaijiang").getWindow().getDecorView(), nav.body.getChildAt(0));
			assertTrue(nav.kaijiang.isFocused() && nav.betting.getVisibility() == View.GONE);
		} finally {
			HttpTool.SOURCE = "xiaomi";
		}
	}

	private static boolean shown(View tile, int id) {
		// findViewById gives null for an id that is not in the tile, which would throw here, so
		// every id asked for must exist in the tile.
		return tile.findViewById(id).getVisibility() == View.VISIBLE;
	}

	/** A D-pad press as the system delivers it: to the activity, then focus moves if nothing took the key. */
	private static void press(Activity a, int code) {
		// dispatchKeyEvent returns true when a view consumed the key; focus moves only when
		// nothing took it.
		if (!a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code))) {
			// Any key code other than right, left or up falls through to FOCUS_DOWN.
			int dir = code == KeyEvent.KEYCODE_DPAD_RIGHT ? View.FOCUS_RIGHT : code == KeyEvent.KEYCODE_DPAD_LEFT
					? View.FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_UP ? View.FOCUS_UP : View.FOCUS_DOWN;
			// This needs a focused view in the window, because findFocus returning null would
			// throw.
			View next = a.getWindow().getDecorView().findFocus().focusSearch(dir);
			if (next != null) {
				next.requestFocus(dir);
			}
		}
		// The key-up is sent whether or not the down event was consumed, so handlers waiting for
		// the up still see it.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
		App.settle(50);
	}

	private static List<String> texts(View v) {
		List<String> out = new ArrayList<>();
		// Only a TextView that is visible and has text contributes. A hidden ViewGroup is still
		// searched, since only TextViews are checked for visibility. For example, a group holding
		// "登录" and an empty TextView gives [登录].
		if (v instanceof TextView && v.getVisibility() == View.VISIBLE && ((TextView) v).getText().length() > 0) {
			out.add(((TextView) v).getText().toString());
		} else if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				out.addAll(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return out;
	}
}
