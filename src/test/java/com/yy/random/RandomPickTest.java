/*
 * Tests the random pickers and StrategyBuilder. Over 2000 rounds each generator's output is
 * checked for count, range, two-digit padding and strictly ascending order, and every red number
 * must appear at some point. Auto.getTickAuto is checked per lottery and play code, and
 * StrategyBuilder strings are checked to build and parse back.
 */
package com.yy.random;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

/** Random picks (count, range, order, no repeats) and the strategy strings they share. */
public class RandomPickTest {

	/** Asserts part holds count "，"-joined numbers in [lo,hi], padded to two digits when pad, strictly ascending when distinct. */
	private static void pick(String part, int count, int lo, int hi, boolean pad, boolean distinct) {
		// Numbers within a part are separated by the full-width "，".
		String[] s = part.split("，");
		assertEquals(part, count, s.length);
		for (int i = 0; i < s.length; i++) {
			int n = Integer.parseInt(s[i]);
			// Padding is checked by length, so "1" fails when pad is set and "01" fails when it is
			// not.
			assertTrue(part, n >= lo && n <= hi && s[i].length() == (pad ? 2 : 1));
			// Strictly ascending order also rules out repeats, so distinct needs no separate
			// check.
			assertTrue(part, !distinct || i == 0 || n > Integer.parseInt(s[i - 1]));
		}
	}

	@Test
	public void eachGeneratorGivesItsCountRangeOrderAndNoRepeats() {
		Set<Integer> reds = new TreeSet<Integer>(), qlc = new TreeSet<Integer>();
		for (int k = 0; k < 2000; k++) {
			// Red and blue parts are separated by "|".
			String[] ssq = new SSQRandom().getballs(6).split("\\|");
			pick(ssq[0], 6, 1, 33, true, true);
			pick(ssq[1], 1, 1, 16, true, true);
			String q = new SSQRandom().getballs(7);
			pick(q, 7, 1, 30, true, true);
			String[] dlt = new DLTRandom().getballs().split("\\|");
			pick(dlt[0], 5, 1, 35, true, true);
			pick(dlt[1], 2, 1, 12, true, true);
			Random3D r = new Random3D();
			// 3D, 排五 and 七星彩 digits are single characters and may repeat, so order is not checked.
			pick(r.getballs(), 3, 0, 9, false, false);
			pick(r.getPAIWUballs(), 5, 0, 9, false, false);
			pick(r.getQXCballs(), 7, 0, 9, false, false);
			StrategyBuilder sb = new StrategyBuilder(true);
			pick(sb.getStrategy(r.getZu3Num()), 2, 0, 9, true, true);
			pick(sb.getStrategy(r.getZu6Num()), 3, 0, 9, true, true);
			pick(sb.getStrategy(new QLCRandom().getNumbers()), 7, 1, 30, true, true);
			pick(sb.getStrategy(new FiveIn22Random().getNumbers()), 5, 1, 22, true, true);
			// Collects every red number drawn across all rounds for the coverage check below.
			reds.addAll(sb.getStrategyRedSet(ssq[0]));
			qlc.addAll(sb.getStrategyRedSet(q));
		}
		// With 6 of 33 drawn per round, a given number is missed in all 2000 rounds with
		// probability (27/33)^2000, so every number should appear.
		assertEquals(33, reds.size());
		assertEquals(30, qlc.size());
	}

	@Test
	public void autoPicksPerLotteryAndPlay() {
		for (int k = 0; k < 500; k++) {
			// Here red and blue are joined by "+", not "|".
			String[] ssq = Auto.getTickAuto("0000", "00").split("\\+");
			pick(ssq[0], 6, 1, 33, true, true);
			pick(ssq[1], 1, 1, 16, true, true);
			pick(Auto.getTickAuto("0201", "11"), 8, 1, 11, true, true);
			int sum = Integer.parseInt(Auto.getTickAuto("0205", "00"));
			// Sums are expected to lie in 4..17.
			assertTrue(sum >= 4 && sum <= 17);
			String[] k3 = Auto.getTickAuto("0205", "04").split("\\|");
			// The first part must not begin with the second.
			assertFalse(k3[0].startsWith(k3[1]));
		}
		// K3 通选 bets joined as the screens and GetRightNum split them
		assertEquals("111，222，333，444，555，666", Auto.getTickAuto("0205", "01"));
		assertEquals("123，234，345，456", Auto.getTickAuto("0205", "07"));
		// An unknown lottery code yields an empty string.
		assertEquals("", Auto.getTickAuto("0300", "00"));
		assertTrue(Auto.containsSame("01 02，02"));
		// Numbers are compared whole, so "1" and "11" do not count as the same.
		assertFalse(Auto.containsSame("1，11"));
	}

	@Test
	public void strategyStringsBuildAndParseBack() {
		StrategyBuilder pad = new StrategyBuilder(true), plain = new StrategyBuilder(false);
		Set<Integer> a = new TreeSet<Integer>(Arrays.asList(5, 1)), b = new TreeSet<Integer>(Arrays.asList(12));
		// With two sets the numbers come out padded and joined by "+", even from the unpadded
		// builder.
		assertEquals("01，05+12", plain.getStrategy(a, b));
		// With three sets a space separates numbers within a place and "，" separates places;
		// padding now follows the builder.
		assertEquals("1 5，12，12", plain.getStrategy(a, b, b));
		assertEquals("01 05，12，12", pad.getStrategy(a, b, b));
		assertEquals("1，5", plain.getStrategy(a));
		// Four sets give an empty string.
		assertEquals("", pad.getStrategy(a, b, b, b));
		assertEquals("03，15+08", pad.getStrategyWithAdd(Arrays.asList(3, 15, 8), 0));
		assertEquals("03+15，08", pad.getStrategyWithAdd(Arrays.asList(3, 15, 8), 4));
		// The K3 strings repeat each number as many times as the count given: 1 becomes 11 and 5
		// becomes 55; the F variant adds a "*".
		assertEquals("11，55", pad.getK3Strategy(2, a));
		assertEquals("11*，55*", pad.getK3FStrategy(2, a));
		assertEquals("01 05，12", pad.getQian2Strategy(a, b));
		// Parsing reads the part before "|" and ignores order: "05，01" gives {1, 5}.
		assertEquals(a, pad.getStrategyRedSet("05，01|12"));
		assertEquals(b, pad.getBlueSet("01，05+12"));
		assertEquals(12, pad.getBlueNum("01，05|12"));
		// Place 0 of "1 5，12" is "1 5", which gives {1, 5}.
		assertEquals(a, pad.getWei("1 5，12", 0));
		assertEquals(a, pad.getK3Set("111，555"));
		// Starred entries parse to an empty set.
		assertTrue(pad.getStrategySet("11*，22*").isEmpty());
	}
}
