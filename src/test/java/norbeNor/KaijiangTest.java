/*
 * Closes issues on the server from App.server() with chosen numbers, then reads them back from the
 * 开奖 tab's tiles and from a lottery's history list. openTab focuses the tab and returns the tab's
 * view. Tests wait with App.await until the tile shows the closed issue, because the tab loads its
 * data in the background. The helpers text, balls and shown turn views into strings for the
 * assertions.
 */
package norbeNor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmeno.cc.R;

import host.App;

import java.util.ArrayList;
import java.util.List;

import lmcp.LotteryServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The 开奖 tab and a lottery's draw history, as the replacement drew them. */
@RunWith(RobolectricTestRunner.class)
public class KaijiangTest {

	@Test
	public void tilesShowTheLatestDraws() throws Exception {
		LotteryServer s = App.server();
		// closeIssue returns the issue it closed, and the tile shows that id followed by "期".
		String ssq = s.closeIssue("0000", "03，09，14，20，27，31|07");
		String k3 = s.closeIssue("0205", "2，3，6");
		View tab = openTab();
		View tile = tab.findViewById(R.id.ssqkaijiang), dice = tab.findViewById(R.id.ksankaijiang);
		App.await(() -> text(tile, R.id.qihao1).equals(ssq + "期") && text(dice, R.id.qihao1).equals(k3 + "期"));
		// balls appends a space after every ball, so the seven numbers end with a trailing space.
		assertEquals("03 09 14 20 27 31 07 ", balls(tile));
		assertEquals(3, ((ViewGroup) dice.findViewById(R.id.ball)).getChildCount());
		// The dice 2 + 3 + 6 sum to 11, shown as big and odd.
		assertEquals("和值11 大 单", text(dice, R.id.ksantext));
	}

	@Test
	public void historyPagesOnNewestFirst() throws Exception {
		LotteryServer s = App.server();
		List<String> issues = new ArrayList<>();
		for (int i = 0; i < 35; i++) {
			// Inserting at index 0 keeps the newest issue first, matching the list's order.
			issues.add(0, s.closeIssue("0000") + "期");
		}
		View tile = openTab().findViewById(R.id.ssqkaijiang);
		App.await(() -> text(tile, R.id.qihao1).equals(issues.get(0)));
		tile.performClick();
		Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		kaijiangssq h = Robolectric.buildActivity(kaijiangssq.class, in).setup().get();
		assertEquals("双色球开奖号", ((TextView) h.findViewById(R.id.title)).getText().toString());
		ListView list = (ListView) h.findViewById(R.id.kaijianglist);
		// Each DOWN shows the next five; the sixth passes the 30 fetched and fetches the next 30.
		for (int page = 0; page <= 6; page++) {
			if (page > 0) {
				h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
			}
			List<String> want = issues.subList(page * 5, page * 5 + 5);
			App.await(() -> shown(list).equals(want));
		}
	}

	@Test
	public void diceSummingToTenAreSmall() {
		// 2 + 3 + 5 = 10, which must read as small and even. This text has spaces around the sum,
		// unlike the sum-of-11 case.
		String k3 = App.server().closeIssue("0205", "2，3，5");
		View dice = openTab().findViewById(R.id.ksankaijiang);
		App.await(() -> text(dice, R.id.qihao1).equals(k3 + "期"));
		assertEquals("和值 10  小 双", text(dice, R.id.ksantext));
	}

	@Test
	public void pagingPastTheOldestDrawKeepsTheLastFiveShown() {
		App.start();
		Intent in = new Intent(RuntimeEnvironment.getApplication(), kaijiangssq.class).putExtra("title", "排列五").putExtra("type", "0103");
		kaijiangssq h = Robolectric.buildActivity(kaijiangssq.class, in).setup().get();
		ListView list = (ListView) h.findViewById(R.id.kaijianglist);
		App.await(() -> shown(list).size() == 5);
		// The replacement holds 100 draws: the 20th DOWN asks for more and gets none.
		for (int page = 1; page <= 21; page++) {
			h.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
			App.await(App::readersIdle);
			App.settle(20);
		}
		assertEquals(5, shown(list).size());
	}

	/** Focuses the 开奖 tab as the remote does; returns the tab's window shown in the body. */
	private static View openTab() {
		navigationActivity nav = App.start();
		nav.kaijiang.requestFocus();
		// The tab's window is the body's first child once focus has switched tabs.
		return nav.body.getChildAt(0);
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String balls(View tile) {
		ViewGroup g = (ViewGroup) tile.findViewById(R.id.ball);
		StringBuilder b = new StringBuilder();
		for (int i = 0; i < g.getChildCount(); i++) {
			b.append(((TextView) g.getChildAt(i)).getText()).append(' ');
		}
		return b.toString();
	}

	/** The issues of the rows the list draws. */
	private static List<String> shown(ListView list) {
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getChildCount(); i++) {
			rows.add(text(list.getChildAt(i), R.id.qihao));
		}
		return rows;
	}
}
