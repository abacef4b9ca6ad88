/*
 * Tests the 竞彩足球 calculators on three fixed matches with 2, 1 and 3 picked outcomes. For each pass
 * type the tests check the note count, the smallest product of odds and the sum of the highest
 * products, and that JCZhuShu gives the same figures. The pass tables of JCPlay are checked for
 * both the plain and the 北单 variant. A final loop checks that the parts of every M*N play add up
 * to exactly N combinations.
 */
package com.yy.random;

import static org.junit.Assert.assertEquals;

import com.yy.util.Getzhushu;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import tv.com.yy.bean.FootBall;
import tv.com.yy.bean.JCZQSP;
import tv.com.yy.bean.JCZQattribute;
import tv.com.yy.bean.JCZQsuanfa;

/** 竞彩足球: bet counts and prize range per pass type, and the pass-type tables. */
public class FootballTest {

	/** A match with 胜/平/负 odds; the picked outcomes are those whose flag is set. */
	private static JCZQattribute match(boolean win, boolean draw, boolean lose, double... sp) {
		JCZQattribute a = new JCZQattribute();
		a.data = new FootBall();
		a.data.expectwinrate = sp[0];
		a.data.expectequalrate = sp[1];
		a.data.expectloserate = sp[2];
		a.FirstSelected = win;
		a.SecondSelected = draw;
		a.ThirdSelected = lose;
		// Picked outcomes go into data.set as 3 for 胜, 1 for 平 and 0 for 负, in that order.
		for (int i = 0; i < 3; i++) {
			if (new boolean[] { win, draw, lose }[i]) {
				a.data.set.add(new int[] { 3, 1, 0 }[i]);
			}
		}
		return a;
	}

	// A 胜+平 (1.5, 3.2), B 胜 (2.0), C 胜平负 (1.8, 3.5, 4.2): picks 2, 1, 3
	private final List<JCZQattribute> picks = Arrays.asList(match(true, true, false, 1.5, 3.2, 9),
			match(true, false, false, 2.0, 9, 9), match(true, true, true, 1.8, 3.5, 4.2));

	@Test
	public void betCountAndPrizeRangeSumOverEveryCombinationThePassAllows() {
		String[] ways = { "2*1", "3*1", "3*4", "单关", "9*1", "2串1" };
		// Worked counts: 2*1 is AB 2×1 + AC 2×3 + BC 1×3 = 11; 3*1 is 2×1×3 = 6; 3*4 is 6 + 11 =
		// 17; 单关 is 2 + 1 + 3 = 6. The unknown plays "9*1" and "2串1" are expected to yield
		// nothing.
		int[] num = { 11, 6, 17, 6, 0, 0 };
		// The minimum is the smallest single product: for 2*1, AC gives 1.5×1.8 = 2.7, below AB
		// 3.0 and BC 3.6; for 3*1 it is 1.5×2.0×1.8 = 5.4.
		double[] min = { 2.7, 5.4, 2.7, 1.5, 0, 0 };
		// The maximum sums each combination's best product: for 2*1, 6.4 + 13.44 + 8.4 = 28.24;
		// for 3*1, 3.2×2.0×4.2 = 26.88; for 3*4, 26.88 + 28.24 = 55.12; for 单关, 3.2 + 2.0 + 4.2 =
		// 9.4.
		double[] max = { 28.24, 26.88, 55.12, 9.4, 0, 0 };
		for (int i = 0; i < ways.length; i++) {
			JCZQSP sp = JCZQsuanfa.GetJCZQnum(picks, ways[i]);
			assertEquals(ways[i], num[i], sp.num);
			assertEquals(ways[i], min[i], sp.minsp, 1e-9);
			assertEquals(ways[i], max[i], sp.maxsp, 1e-9);
		}
		// "4*11" is made of groups of 2, 3 and 4: C(4,2) + C(4,3) + C(4,4) = 6 + 4 + 1 = 11.
		assertEquals(Arrays.asList(2, 3, 4), JCZQsuanfa.ZuheNum("4*11"));
		// GroupC lists the k-element subsets in lexicographic order.
		assertEquals("[[0, 1], [0, 2], [0, 3], [1, 2], [1, 3], [2, 3]]",
				JCZQsuanfa.GroupC(Arrays.asList(0, 1, 2, 3), 2).toString());
	}

	@Test
	public void jcZhuShuCountsAndPaysTheSameCombinations() {
		List<FootBall> balls = Arrays.asList(picks.get(0).data, picks.get(1).data, picks.get(2).data);
		assertEquals(11, JCZhuShu.getZhushu(balls, 2));
		assertEquals(6, JCZhuShu.getZhushu(balls, 3));
		// getMoney is expected to be twice the maxsp of the same pass.
		assertEquals(2 * 28.24, JCZhuShu.getMoney(balls, 2, "00"), 1e-9);
		assertEquals(2 * 26.88, JCZhuShu.getMoney(balls, 3, "00"), 1e-9);
	}

	@Test
	public void passTablesGiveTheMatchCountsPlaysAndAddUp() throws Exception {
		JCPlay jc = new JCPlay(false), bd = new JCPlay(true);
		assertEquals(Arrays.asList("3*1", "3*3", "3*4"), jc.getAllPlays(3));
		assertEquals(Arrays.asList("2*1"), jc.getAllPlays(2));
		// A single match offers no play in the plain table.
		assertEquals(Arrays.asList(), jc.getAllPlays(1));
		assertEquals("8*247", jc.getAllPlays(8).get(6));
		// The 北单 table (JCPlay(true)) adds 单关 and has its own multi-part plays.
		assertEquals(Arrays.asList("单关", "3*1", "3*4", "3*7"), bd.getAllPlays(3));
		assertEquals(Arrays.asList("单关"), bd.getAllPlays(1));
		// ZH lists the multi-part plays up to the match count, and ZY lists only the M*1 plays.
		assertEquals(Arrays.asList("3*3", "3*4", "4*4", "4*5", "4*6", "4*11"), jc.getAllPlaysZH(4));
		assertEquals(Arrays.asList("2*1", "3*1", "4*1"), jc.getAllPlaysZY(4));
		// 北单 rows open with 单关 before their M*1 play
		assertEquals(Arrays.asList("2*1", "3*1"), bd.getAllPlaysZY(3));
		assertEquals(Arrays.asList("3*4", "3*7"), bd.getAllPlaysZH(3));
		// 3*7 splits into 2*1, 3*1 and 单关: C(3,2) + C(3,3) + C(3,1) = 3 + 1 + 3 = 7.
		assertEquals(Arrays.asList("2*1", "3*1", "单关"), JCPlay.split("3*7"));
		assertEquals(5, JCPlay.getChangCi("5*26"));
		// every M*N play: its parts (ZuheNum sizes, and JCPlay.split) cover exactly N bets of M matches
		for (String[][] table : new String[][][] { JCPlay.PLAYS, JCPlay.PLAYS_BJDC }) {
			for (String[] row : table) {
				for (String play : row) {
					// 单关 has no M*N form to parse, so it is skipped.
					if (play.equals(JCPlay.DG)) {
						continue;
					}
					// N is read after the "M*" prefix, so "8*247" gives n = 247. For 3*4, the
					// sizes {2, 3} give C(3,2) + C(3,3) = 3 + 1 = 4.
					int m = JCPlay.getChangCi(play), n = Integer.parseInt(play.substring(2)), a = 0, b = 0;
					for (int k : JCZQsuanfa.ZuheNum(play)) {
						a += Getzhushu.C(m, k);
					}
					for (String part : JCPlay.split(play)) {
						b += Getzhushu.C(m, JCPlay.getChangCi(part));
					}
					assertEquals(play, n, a);
					assertEquals(play, n, b);
				}
			}
		}
	}
}
