/*
 * Counts bets for lottery selections with combination and permutation helpers, a red/blue count
 * using C(red, 6), and sum-value counts over two digits. It also converts between size/parity
 * characters and their digit codes.
 */
package com.yy.util;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

/**
 * 
 * 计算注数
 */
public class Getzhushu {

	// 计算组合数C(m,n)
	public static int C(int m, int n) throws Exception {
		// C(7,6) = A(7,6)/A(6,6) = 5040/720 = 7; an n of zero with m above zero reaches A and
		// throws.
		if (m < n) {
			return 0;
		} else if (m == n) {
			return 1;
		} else {
			return A(m, n) / A(n, n);
		}
	}

	// 计算排列数A(m,n)
	public static int A(int m, int n) throws Exception {
		if (n <= 0 || n > m) {
			throw new Exception("k大于i或者k<=0");
		}
		int o = 1;
		int y = m;
		// Multiplies the n factors m, m-1 and so on; an int product past its range wraps.
		for (int c = 0; c < n; c++) {
			o = o * y;
			y--;
		}
		return o;
	}

	public long GetSSQ(int red, int blue) throws Exception {
		if (red < 6 || blue == 0) {
			return 0;
		}
		if (red == 6) {
			return blue;
		}
		int combinations = C(red, 6);
		// Red 7 and blue 2 give 7 * 2 = 14 bets.
		return combinations * blue;

	}

	public static long getHeZhi(Set<Integer> heZhiSet) {
		int zhuShu = 0;
		for (Integer num : heZhiSet) {
			if (num < 10) {
				// Counts the digit pairs with this sum: a sum of 0 to 9 gives sum+1 and 10 to 18
				// gives 19-sum, so {0, 9, 18} totals 1 + 10 + 1 = 12.
				zhuShu += num + 1;
			} else {
				zhuShu += (19 - num);
			}
		}
		return zhuShu;
	}

	public static long getHeZhi(String num) {
		String[] s = num.split("，");
		// The TreeSet drops repeated sums before counting, so "3，3" counts once as 4.
		Set<Integer> st = new TreeSet<Integer>();
		for (String q : s) {
			st.add(Integer.parseInt(q));
		}
		return getHeZhi(st);
	}

	public static String daxiao_int(String dxds) {
		String s = dxds.replace("大", "2").replace("小", "1").replace("单", "3")
				.replace("双", "4");
		return s;
	}

	public static String int_daxiao(String dxds) {
		String s = dxds.replace("2", "大").replace("1", "小").replace("3", "单")
				.replace("4", "双");
		return s;
	}

}
