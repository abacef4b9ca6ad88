/*
 * Checks bet-count arithmetic: Getzhushu's combination function and its per-lottery counts, and
 * ZhuShu.getByLocontent, which parses a stored bet string by lottery code and play code and gives
 * the same counts as the combinations.
 */
package com.yy.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class GetzhushuTest {

	@Test
	public void ssqCountsEveryRedSixWithEveryBlue() throws Exception {
		Getzhushu g = new Getzhushu();
		// Six reds are chosen from the red picks and multiplied by the blue picks: C(7,6) × 2 =
		// 14, C(16,6) = 8008 × 16 = 128128, and fewer than six reds or no blue give 0.
		assertEquals(14, g.GetSSQ(7, 2));
		assertEquals(3, g.GetSSQ(6, 3));
		assertEquals(128128, g.GetSSQ(16, 16));
		assertEquals(0, g.GetSSQ(5, 3));
		assertEquals(0, g.GetSSQ(10, 0));
	}

	@Test
	public void combinationsAsTheScreensUseThem() throws Exception {
		// DLT front 7 back 3 (SelectBallsActivity), QLC at its 22-number cap, 11选5 任八, 3D 组六
		assertEquals(63, Getzhushu.C(7, 5) * Getzhushu.C(3, 2));
		assertEquals(170544, Getzhushu.C(22, 7));
		assertEquals(45, Getzhushu.C(10, 8));
		assertEquals(4, Getzhushu.C(4, 3));
		// DLT 胆拖 (no screen counts it; the rule is C(拖, need-胆)): front 2 胆 + 5 拖, back 1 胆 + 3 拖
		assertEquals(30, Getzhushu.C(5, 5 - 2) * Getzhushu.C(3, 2 - 1));
		assertEquals(1, Getzhushu.C(0, 0));
		assertEquals(0, Getzhushu.C(2, 3));
		try {
			Getzhushu.C(5, 0);
			fail();
		} catch (Exception e) {
			assertEquals("k大于i或者k<=0", e.getMessage());
		}
	}

	@Test
	public void twoDigitSumCountsEachDistinctSumOnce() {
		// Each sum counts the ordered digit pairs 0–9 that reach it: 3 has 4 (0+3 to 3+0), 12 has
		// 7 (3+9 to 9+3), 0 and 18 one each; the repeated 3 adds nothing, so 4 + 7 = 11.
		assertEquals(4, Getzhushu.getHeZhi("3"));
		assertEquals(7, Getzhushu.getHeZhi("12"));
		assertEquals(11, Getzhushu.getHeZhi("3，12，3"));
		assertEquals(2, Getzhushu.getHeZhi("0，18"));
		assertEquals(11, ZhuShu.getByLocontent("0200", "3，12", "07"));
		assertEquals("2，3", Getzhushu.daxiao_int("大，单"));
		assertEquals("小 双", Getzhushu.int_daxiao("1 4"));
	}

	@Test
	public void zhuShuCountsAStoredBetByLotteryAndPlay() {
		assertEquals(14, ZhuShu.getByLocontent("0000", "01，02，03，04，05，06，07|01，02", "00"));
		// Front C(6,5) = 6 times back C(3,2) = 3 gives 18.
		assertEquals(18, ZhuShu.getByLocontent("0100", "01，02，03，04，05，06|01，02，03", "00"));
		// Per-position picks multiply, 2 × 1 × 3 = 6; play 03 with four numbers is C(4,3) = 4.
		assertEquals(6, ZhuShu.getByLocontent("0001", "1 2，3，4 5 6", "01"));
		assertEquals(6, ZhuShu.getByLocontent("0001", "1，2，3", "02"));
		assertEquals(4, ZhuShu.getByLocontent("0001", "1，2，3，4", "03"));
		// Two pairs by three singles give 6; play 00 counts one bet per listed sum.
		assertEquals(6, ZhuShu.getByLocontent("0205", "11，22|3，4，5", "04"));
		assertEquals(4, ZhuShu.getByLocontent("0205", "1，2，3，4", "05"));
		assertEquals(2, ZhuShu.getByLocontent("0205", "3，4", "00"));
		assertEquals(2, ZhuShu.getQXC(1, 1, 1, 1, 1, 1, 2));
		// Seven positions multiply their pick counts; two positions give 0.
		assertEquals(0, ZhuShu.getQXC(2, 2));
	}

	@Test
	public void syyDirectPlaysMultiplyEachPositionOwnPicks() {
		// 前二直选: 3 first × 1 second; 前三直选: 2 × 1 × 3
		assertEquals(3, ZhuShu.getByLocontent("0201", "01 02 03，04", "01"));
		assertEquals(3, ZhuShu.getByLocontent("0201", "04，01 02 03", "01"));
		assertEquals(6, ZhuShu.getByLocontent("0201", "01 02，03，04 05 06", "04"));
		assertEquals(6, ZhuShu.getByLocontent("0203", "01，02 03 04，05 06", "04"));
	}
}
