package lmcp;

import java.util.Arrays;
import java.util.function.IntToLongFunction;

/**
 * The settlement rule of the lottery server stand-in (see LotteryServer): the prize, in yuan, of one unit
 * (multiple 1) of a bet against a draw. A bet is the app's locontent: parts split by "|", positions by "，",
 * choices inside a position by spaces, "$" between 胆 and 拖. Every ticket the bet covers is counted.
 */
final class Prize {
	/** Pool lotteries: fixed amount per level, [main hits][blue or special hits]. */
	private static final long[][] SSQ = {{0, 5}, {0, 5}, {0, 5}, {0, 10}, {10, 200}, {200, 3000}, {200000, 5000000}};
	private static final long[][] DLT = {{0, 0, 5}, {0, 0, 5}, {0, 5, 15}, {5, 15, 200}, {100, 300, 3000},
			{10000, 100000, 5000000}};
	private static final long[][] QLC = {{0, 0}, {0, 0}, {0, 0}, {0, 0}, {5, 10}, {50, 200}, {2000, 50000},
			{1000000, 1000000}};
	/** 七星彩 by the longest run of matching adjacent positions. */
	private static final long[] QXC = {0, 0, 5, 20, 300, 1800, 50000, 5000000};
	/** 11选5 plays 00..11 (前一, 前二直选, 前二组选, 任二, 前三直选, 前三组选, 任三..任八). */
	private static final long[] SYY = {13, 130, 65, 6, 1170, 195, 19, 78, 540, 90, 26, 9};
	/** 快三 和值 by the sum 0..18. */
	private static final long[] K3SUM = {0, 0, 0, 240, 80, 40, 25, 16, 12, 10, 9, 9, 10, 12, 16, 25, 40, 80, 240};

	static long prize(String code, String play, String bet, String draw) {
		String[] dp = draw.split("\\|");
		int[] d = nums(dp[0]);
		String[] b = bet.replace("*", "").split("\\|");
		int p = Integer.parseInt(play);
		switch (code) {
		case "0000":
		case "0100": {
			boolean ssq = code.equals("0000");
			long[][] red = tickets(b[0], ssq ? 6 : 5, d, new int[0]);
			long[][] blue = tickets(b[1], ssq ? 1 : 2, nums(dp[1]), new int[0]);
			long sum = 0;
			for (int k = 0; k < red.length; k++) {
				for (int j = 0; j < blue.length; j++) {
					long level = ssq ? SSQ[k][j] : DLT[k][j];
					// 大乐透追加 (play 01) adds 80% to the three top levels.
					sum += red[k][0] * blue[j][0] * (p == 1 && level >= 10000 ? level * 9 / 5 : level);
				}
			}
			return sum;
		}
		case "0002": {
			long[][] t = tickets(b[0], 7, d, nums(dp[1]));
			long sum = 0;
			for (int k = 0; k < t.length; k++) {
				sum += t[k][0] * QLC[k][0] + t[k][1] * QLC[k][1];
			}
			return sum;
		}
		case "0001":
		case "0102":
			if (p == 1) {
				return positional(b[0], d, m -> m == 7 ? 1040 : 0);
			}
			return group(nums(b[0]), d, p == 2 ? 2 : 3, p == 2 ? 346 : 173);
		case "0103":
			return positional(b[0], d, m -> m == 31 ? 100000 : 0);
		case "0101":
			return positional(b[0], d, m -> QXC[run(m)]);
		case "0200":
		case "0202":
			return ssc(p, b[0], d);
		case "0201":
		case "0203":
		case "0204":
			return syy(p, b[0], d);
		case "0205":
			return k3(p, b, d);
		default:
			return 0;
		}
	}

	private static long ssc(int p, String bet, int[] d) {
		int[] s = nums(bet);
		int[] last2 = tail(d, 2);
		switch (p) {
		case 0:
			return positional(bet, d, m -> m == 31 ? 100000 : 0);
		case 1:
			return positional(bet, d, m -> m == 31 ? 20440 : (m & 7) == 7 || (m & 28) == 28 ? 220
					: (m & 3) == 3 || (m & 24) == 24 ? 20 : 0);
		case 2:
			return positional(bet, d, m -> m == 7 ? 1000 : 0);
		case 3:
		case 4:
			return group(s, tail(d, 3), p == 3 ? 2 : 3, p == 3 ? 320 : 160);
		case 5:
			return positional(bet, d, m -> m == 3 ? 100 : 0);
		case 6:
			return group(s, last2, 2, 50);
		case 7:
			return count(s, last2[0] + last2[1]) * 100;
		case 8:
			return count(s, d[d.length - 1]) * 10;
		case 9: {
			// 大小单双 on tens and units: 小=1 (0-4), 大=2 (5-9), 单=3, 双=4.
			String[] pos = bet.split("，");
			long n = 1;
			for (int i = 0; i < 2; i++) {
				int v = last2[i];
				n *= count(nums(pos[i]), v < 5 ? 1 : 2) + count(nums(pos[i]), v % 2 == 1 ? 3 : 4);
			}
			return n * 4;
		}
		default:
			return 0;
		}
	}

	private static long syy(int p, String bet, int[] d) {
		int[] s = nums(bet);
		if (p == 1 || p == 4) {
			int n = p == 1 ? 2 : 3;
			return positional(bet, Arrays.copyOf(d, n), m -> m == (1 << n) - 1 ? SYY[p] : 0);
		}
		if (p == 0 || p == 2 || p == 5) {
			int n = p == 0 ? 1 : p == 2 ? 2 : 3;
			return hits(Arrays.copyOf(d, n), s) == n ? SYY[p] : 0;
		}
		int k = p == 3 ? 2 : p - 3, h = hits(s, d);
		return (k <= 5 ? C(h, k) : h == 5 ? C(s.length - 5, k - 5) : 0) * SYY[p];
	}

	private static long k3(int p, String[] b, int[] d) {
		int[] s = nums(b[0]);
		for (int i = 0; i < s.length && p > 0; i++) {
			s[i] %= 10; // "111", "11" stand for their digit
		}
		boolean triple = d[0] == d[2], pair = !triple && (d[0] == d[1] || d[1] == d[2]);
		int twice = d[1], once = d[0] == d[1] ? d[2] : d[0];
		switch (p) {
		case 0:
			return count(s, d[0] + d[1] + d[2]) * K3SUM[d[0] + d[1] + d[2]];
		case 1:
			return triple ? 40 : 0;
		case 2:
			return triple ? count(s, d[0]) * 240 : 0;
		case 3:
			return (triple || pair) && count(s, twice) > 0 ? 15 : 0;
		case 4:
			return pair && count(s, twice) > 0 && count(nums(b[1]), once) > 0 ? 80 : 0;
		case 5:
			return group(s, d, 3, 40);
		case 6:
			return C(hits(Arrays.stream(d).distinct().toArray(), s), 2) * 8;
		case 7:
			return d[1] == d[0] + 1 && d[2] == d[1] + 1 ? 10 : 0;
		default:
			return 0;
		}
	}

	/**
	 * Tickets of `need` numbers a 胆$拖 (or plain) area covers, by [hits in main][hits in extra]; extra holds
	 * 七乐彩's special number, else nothing.
	 */
	private static long[][] tickets(String area, int need, int[] main, int[] extra) {
		String[] dt = area.contains("$") ? area.split("\\$") : new String[] {"", area};
		int[] dan = nums(dt[0]), tuo = nums(dt[1]);
		int dh = hits(dan, main), ds = hits(dan, extra), th = hits(tuo, main), ts = hits(tuo, extra);
		int rest = tuo.length - th - ts, pick = need - dan.length;
		long[][] t = new long[need + 1][2];
		for (int k = 0; k <= need; k++) {
			for (int x = 0; x < 2; x++) {
				t[k][x] = C(th, k - dh) * C(ts, x - ds) * C(rest, pick - (k - dh) - (x - ds));
			}
		}
		return t;
	}

	/**
	 * Positional bets ("1 2，3，4"): positions match the last digits of the draw. Tickets are counted by which
	 * positions hit (bit i = position i) and each pattern is paid by prizeOf.
	 */
	private static long positional(String bet, int[] d, IntToLongFunction prizeOf) {
		String[] pos = bet.split("，");
		int n = pos.length;
		int[] t = tail(d, n);
		long sum = 0;
		for (int m = 0; m < 1 << n; m++) {
			long c = 1;
			for (int i = 0; i < n; i++) {
				int[] ch = nums(pos[i]);
				int h = count(ch, t[i]);
				c *= (m >> i & 1) == 1 ? h : ch.length - h;
			}
			sum += c * prizeOf.applyAsLong(m);
		}
		return sum;
	}

	/** 组选 style: the draw digits t have `distinct` different values, all of them picked. */
	private static long group(int[] s, int[] t, int distinct, long prize) {
		return Arrays.stream(t).distinct().count() == distinct && hits(t, s) == t.length ? prize : 0;
	}

	private static int run(int m) {
		int best = 0, cur = 0;
		for (int i = 0; i < 7; i++) {
			cur = (m >> i & 1) == 1 ? cur + 1 : 0;
			best = Math.max(best, cur);
		}
		return best;
	}

	static int[] nums(String s) {
		return Arrays.stream(s.trim().split("[，,\\s]+")).filter(x -> !x.isEmpty()).mapToInt(Integer::parseInt).toArray();
	}

	private static int[] tail(int[] d, int n) {
		return Arrays.copyOfRange(d, d.length - n, d.length);
	}

	private static int count(int[] a, int v) {
		return (int) Arrays.stream(a).filter(x -> x == v).count();
	}

	/** How many of a's numbers are in b. */
	private static int hits(int[] a, int[] b) {
		return (int) Arrays.stream(a).filter(x -> count(b, x) > 0).count();
	}

	private static long C(int n, int r) {
		if (r < 0 || n < 0 || r > n) {
			return 0;
		}
		long c = 1;
		for (int i = 1; i <= r; i++) {
			c = c * (n - r + i) / i;
		}
		return c;
	}
}
