/*
 * Checks which parts of an order GetRightNum, NewRightNum, RightNum and ColorFilter colour as
 * hits, for direct, group and sum plays and for bets with a blue part. Every result is a Spanned;
 * marked turns the spans of the hit colour into brackets, so each expected string shows both the
 * order's layout, with its tabs, commas and + signs, and its hits.
 */
package com.yy.util;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lanmeno.cc.R;
import com.yy.random.Auto;

import java.util.Arrays;
import java.util.Comparator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Marking the winning numbers of an order: [..] is a part drawn in the winning colour. */
@RunWith(RobolectricTestRunner.class)
public class WinMarkTest {
	/**
	 * The colour the right-number classes give a hit, as an opaque ARGB value.
	 */
	private static final int RED = 0xffc41414;

	/** The text with every span of colour red wrapped in [ ]. */
	private static String marked(CharSequence text, int red) {
		Spanned s = (Spanned) text;
		StringBuilder b = new StringBuilder(s);
		ForegroundColorSpan[] spans = s.getSpans(0, s.length(), ForegroundColorSpan.class);
		// Spans are handled from the last start backwards, so brackets inserted later in the text
		// never shift the offsets of spans still to come; within a span the ] goes in before the [
		// for the same reason.
		Arrays.sort(spans, Comparator.comparingInt(c -> -s.getSpanStart(c)));
		for (ForegroundColorSpan c : spans) {
			if (c.getForegroundColor() == red) {
				b.insert(s.getSpanEnd(c), ']').insert(s.getSpanStart(c), '[');
			}
		}
		return b.toString();
	}

	private static String get(String mine, String draw, String lottery, String type3d, int state) {
		return marked(new GetRightNum().GetRightnum(mine, draw, lottery, type3d, state), RED);
	}

	private static String neu(String lottery, String type3d, String mine, String draw) {
		return marked(new NewRightNum().getRightNum(lottery, type3d, mine, draw, 2), RED);
	}

	@Test
	public void directPlaysMatchPositionByPosition() {
		assertEquals("[01\t]02\t[03\t]04\t05\t06+[08]",
				get("01，02，03，04，05，06|08", "01，03，10，11，12，13|08", "0000", "0", 2));
		// The same order and draw with state 5 get no marks.
		assertEquals("01\t02\t03\t04\t05\t06+08",
				get("01，02，03，04，05，06|08", "01，03，10，11，12，13|08", "0000", "0", 5));
		assertEquals("[1\t]2\t,\t3\t,\t[4]", get("1 2，3，4", "1，5，4", "0001", "1", 2));
		// Play 2 of 0200 matches its three positions against the last three digits of the draw, 3,
		// 4 and 5.
		assertEquals("[3]\t,\t[4\t]9\t,\t[5]", get("3，4 9，5", "1，2，3，4，5", "0200", "2", 2));
		// Play 1 of 0201 matches the first two numbers of the draw.
		assertEquals("[01]\t,\t[02]", get("01，02", "01，02，03，04，05", "0201", "1", 2));
		assertEquals("[大]，单", get("2，3", "1，2，3，7，4", "0200", "9", 2));
		// 胆拖: the 胆 in brackets, each part marked against the draw
		assertEquals("([01 ]02)[03 ]04 05 06 07+[08]",
				neu("0000", "0", "01，02$03，04，05，06，07|08", "01，03，10，11，12，13|08"));
		// 大小单双: the tens digit 7 is 大 and 单, so the 大 pick wins; 4 is 小 双, so 单 loses
		assertEquals("[大,单]，小,双", neu("0200", "09", "2，3", "1，2，3，7，4"));
	}

	@Test
	public void groupPlaysMatchInAnyOrder() {
		assertEquals("[1]\t,\t[5]", get("1，5", "1，5，5", "0001", "2", 2));
		assertEquals("[01]\t,\t07", get("01，07", "01，02，03，04，05", "0201", "3", 2));
		// 03 is marked through the number after | in the draw.
		assertEquals("[01\t]02\t[03]", get("01，02，03", "01，05，10，11，12，13，14|03", "0002", "0", 2));
		assertEquals("[111]\t,\t222", get("111，222", "1，1，1", "0205", "2", 2));
		assertEquals("[11]+[3]，4", get("11|3，4", "1，1，3", "0205", "4", 2));
		// 三同号通选 as Auto writes it: the draw 1,1,1 wins on 111 only
		assertEquals("[111]\t,\t222\t,\t333\t,\t444\t,\t555\t,\t666", get(Auto.getTickAuto("0205", "01"), "1，1，1", "0205", "1", 2));
		// 二同号: the pair 11 is in a draw 1,1,3
		assertEquals("[11]+[3]", neu("0205", "04", "11|3", "1，1，3"));
		assertEquals("[11],22", neu("0205", "03", "11*，22*", "1，1，3"));
		// A draw of three equal numbers marks neither the pair nor the single.
		assertEquals("11+3", neu("0205", "04", "11|3", "1，1，1"));
	}

	@Test
	public void sumPlaysMatchTheSumOfTheDraw() {
		assertEquals("[5]", get("5", "1，1，3", "0205", "0", 2));
		// 二星和值 sums the last two digits: 4+5
		assertEquals("[9]，15", neu("0200", "07", "9，15", "1，2，3，4，5"));
		// The last two digits 3 and 7 sum to 10.
		assertEquals("6，[10]", neu("0202", "07", "6，10", "9，9，9，3，7"));
	}

	@Test
	public void aBetWithABluePartAgainstADrawWithoutOneMarksOnlyTheRed() {
		// The draw has no | part, so 08 stays unmarked; an empty draw marks nothing.
		assertEquals("[01\t]02+08", marked(new RightNum().getRightNum("01，02|08", "01，03", false, 2), RED));
		assertEquals("([01 ]02)03+08", marked(new NewRightNum().getRightNum("01，02$03|08", "01，05", false, 2), RED));
		assertEquals("01\t02+08", marked(new RightNum().getRightNum("01，02|08", "", false, 2), RED));
	}

	@Test
	public void colorFilterMarksTheSameHitsInTheBallColour() {
		Activity a = Robolectric.buildActivity(Activity.class).create().get();
		ColorFilter f = new ColorFilter(a);
		// ColorFilter takes its hit colour from the ball_red resource rather than RED.
		int red = a.getResources().getColor(R.color.ball_red);
		// filterAward keeps the order's own commas, spaces and + instead of tabs.
		assertEquals("[01]，02，[03]，04，05，06+[08]",
				marked(f.filterAward("01，02，03，04，05，06+08", "01，03，10，11，12，13+08", 0, 0), red));
		assertEquals("[1] 2，3，[4]", marked(f.filterAward("1 2，3，4", "1，5，4", 1, 1), red));
		assertEquals("[1]，[5]", marked(f.filterAward("1，5", "1，5，5", 1, 2), red));
		assertEquals("[01] 02，[03]", marked(f.filterAward("01 02，03", "01，03，05", 201, 1), red));
		// filter colours the whole red part as a single span and writes | as +.
		assertEquals("[01，02]+03", marked(f.filter("01，02|03"), red));
	}
}
