/*
 * Pins three helpers to exact outputs: DateTool's countdown seconds and text, the road grid
 * K3ChartDataTransform fills with zhuan and reads back with zh, and LotteryType's position names.
 */
package com.yy.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

/** Countdown texts (DateTool), the 快三 大/小 road (K3ChartDataTransform) and position names. */
public class CountdownAndRoadTest {

	@Test
	public void countdownShowsDaysAndHoursOnlyWhenThereAreAny() throws Exception {
		// Draw time comes first and current time second: 20:00 minus 19:30 is 1800 seconds, and a
		// current time past the draw gives a negative count.
		assertEquals(1800, DateTool.getGPCRemainSeconds("2014-05-01 20:00:00", "2014-05-01 19:30:00"));
		assertEquals(-60, DateTool.getGPCRemainSeconds("2014-05-01 20:00:00", "2014-05-01 20:01:00"));
		// 3725 = 3600 + 120 + 5; days appear only when there is at least one, and then hours,
		// minutes and seconds follow even at zero.
		assertEquals("剩1小时2分5秒", DateTool.getGPCRemainTime(3725));
		assertEquals("剩1天1小时1分1秒", DateTool.getGPCRemainTime(90061));
		assertEquals("剩1天0小时0分0秒", DateTool.getGPCRemainTime(86400));
		assertEquals("剩0分59秒", DateTool.getGPCRemainTime(59));
		assertEquals("周日", DateTool.getWeekString(DateTool.ConvertToDate("2014-05-04"), "周"));
		assertEquals("星期四", DateTool.getWeekString(DateTool.ConvertToDate("2014-05-01 19:30:00"), "星期"));
	}

	@Test
	public void roadRunsDownAColumnTurnsRightAtTheBottomAndCountsItsColumns() {
		K3ChartDataTransform t = new K3ChartDataTransform();
		String[][] g = t.zhuan(new String[] { "大", "大", "大", "小", "小", "豹大", "大", "大", "大", "大", "大",
				"大", "大" }, 10);
		// Rows come first and row 0 holds each column's top. 豹大 opens the third run, and the seven
		// 大 after it join that run, filling column 2 down to row 5 and then turning right along
		// row 5.
		assertArrayEquals(new String[] { "大", "小", "豹大", "", "" }, Arrays.copyOf(g[0], 5));
		assertArrayEquals(new String[] { "", "", "大", "大", "大" }, Arrays.copyOf(g[5], 5));
		assertEquals(5, t.getcolumnLength());
		// a run of seven fills column 0 and turns into column 1: two columns used
		String[] seven = Collections.nCopies(7, "大").toArray(new String[0]);
		t = new K3ChartDataTransform();
		t.zhuan(seven, 3);
		assertEquals(2, t.getcolumnLength());
		t = new K3ChartDataTransform();
		// zh reads the grid row by row; two columns by six rows give twelve cells, with the
		// seventh 大 at the right end of the bottom row.
		assertEquals(Arrays.asList("大", "", "大", "", "大", "", "大", "", "大", "", "大", "大"), t.zh(t.zhuan(seven, 2)));
		// a road wider than the grid stops at its last column: a third run, or a run turning right
		t = new K3ChartDataTransform();
		assertArrayEquals(new String[] { "大", "小" }, t.zhuan(new String[] { "大", "小", "大" }, 2)[0]);
		assertEquals(2, t.getcolumnLength());
		t = new K3ChartDataTransform();
		assertEquals(Collections.nCopies(6, "大"), t.zh(t.zhuan(seven, 1)));
	}

	@Test
	public void positionNamesReadFirstToFourteenth() {
		assertEquals("第一位", LotteryType.getQXCWei(0));
		assertEquals("第十三位", LotteryType.getQXCWei(12));
		assertEquals("第十四位", LotteryType.getQXCWei(13));
		assertEquals(null, LotteryType.getQXCWei(14));
	}
}
