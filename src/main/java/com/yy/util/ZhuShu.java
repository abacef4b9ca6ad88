/*
 * Counts how many single bets a selection covers, either as a product of per-position choice
 * counts or as combinations C(m, n) from getZhushu, giving 0 when too few numbers are chosen.
 * getByLocontent parses bet text, splitting sections on |, numbers on the full-width comma and
 * per-position choices on spaces, and picks a method from the code LotteryType.convert returns for
 * locode and from the play number lotteryNo.
 */
package com.yy.util;

import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;

public class ZhuShu {
	
	/**
	 * C(r, 6) times b: for r = 7 and b = 2 that is 7 * 2 = 14.
	 */
	public static long getSSQ(int r, int b) {
		long zs = 0;
		
		if (r >= 6 && b >= 1) {
			zs = getZhushu(r, 6);
			zs *= b;
		}
		
		return zs;
	}
	
	/**
	 * C(r, 5) * C(b, 2): for r = 6 and b = 3 that is 6 * 3 = 18.
	 */
	public static long getDLT(int r,int b){
		long zs = 0;
		if(r >= 5 && b >= 2){
			zs = getZhushu(r, 5);
			long zsb =getZhushu(b, 2);
			zs *= zsb;
		}
		return zs;
	}
	
	/**
	 * Multiplies every position's choice count and gives 0 below seven positions; extra positions
	 * still multiply. getQXC(2, 1, 1, 1, 1, 1, 1) = 2.
	 */
	public static long getQXC(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 7) {
			zs = 0;
		}
		
		return zs;
	}
	
	/**
	 * getSSCWX, getSSCSX, getSSCTX, getP5, getQian2 and getQian3 follow the same rule with
	 * minimums of 5, 3, 2, 5, 2 and 3 positions.
	 */
	public static long getSSCWX(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 5) {
			zs = 0;
		}
		
		return zs;
	}
	
	public static long getSSCSX(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 3) {
			zs = 0;
		}
		
		return zs;
	}
	
	public static long getSSCTX(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 2) {
			zs = 0;
		}
		
		return zs;
	}
	
	/**
	 * For each sum n, adds the number of ordered digit pairs from 0 to 9 adding to n: n + 1 up to
	 * 9, 19 - n from 10. For {3, 12} that is 4 + 7 = 11.
	 */
	public static long getHeZhi(Set<Integer> nums) {
		int zs = 0;
		
		Iterator<Integer> iterator = nums.iterator();
		while (iterator.hasNext()) {
			int n = iterator.next().intValue();
			if (n < 10) {
				zs += (n + 1);
			}
			else {
				zs += (19 - n);
			}
		}
		
		return zs;
	}
	
	public static long getHeZhi(String strNum) {
		long zs = 0;
		// The TreeSet drops repeated sums, so 3，3 counts once; a non-numeric part throws
		// NumberFormatException.
		String[] strNums = strNum.split("，");
		Set<Integer> nums = new TreeSet<Integer>();
		
		for (String number:strNums) {
			nums.add(Integer.parseInt(number));
		}
		zs = getHeZhi(nums);
		return zs;
	}
	
	public static long getTXZuX(int nums) {
		long zs = 0;
		
		if (nums < 2) {
			zs = 0;
		}
		else {
			zs = getZhushu(nums, 2);
		}
		
		return zs;
	}
	
	//3D组选3
	public static long get3dZu3(int nums) {
		long zs = 0;
		
		if (nums < 2) {
			zs = 0;
		}
		else {
			zs = 2*getZhushu(nums, 2);
		}
		
		return zs;
	}
	
	
	//3D组选6
	public static long get3dZu6(int nums) {
		long zs = 0;
		
		if (nums < 3) {
			zs = 0;
		}
		else {
			zs = getZhushu(nums, 3);
		}
		
		return zs;
	}
	
	public static long getP5(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 5) {
			zs = 0;
		}
		
		return zs;
	}
	
	public static long getQian2(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 2) {
			zs = 0;
		}
		
		return zs;
	}
	
	public static long getQian3(int... nums) {
		long zs = 1;
		int i = 0;
		
		for (i = 0; i < nums.length; i++) {
			zs *= nums[i];
		}
		
		if (nums.length < 3) {
			zs = 0;
		}
		
		return zs;
	}
	
	public static long getQLC(int nums) {
		long zs = 0;
		
		if (nums < 7) {
			zs = 0;
		}
		else {
			zs = getZhushu(nums, 7);
		}
		
		return zs;
	}
	
	public static long get225(int nums) {
		long zs = 0;
		
		if (nums < 5) {
			zs = 0;
		}
		else {
			zs = getZhushu(nums, 5);
		}
		
		return zs;
	}
	
	public static long get3dZhiXuan(int n1, int n2, int n3) {
		long zs = 0;
		
		if (n1 > 0 && n2 > 0 && n3 > 0) {
			// The product is taken in int before widening; any zero or negative count gives 0.
			zs = n1*n2*n3;
		}
		
		return zs;
	}
	
	public static long getSyyRen(int nums, int ren) {
		long zs = 0;
		
		if (nums < ren) {
			zs = 0;
		}
		else {
			zs = getZhushu(nums, ren);
		}
		
		return zs;
	}
	
	/**
	 * Gives 0 for n <= 0, but getZhushu calls it only with m - n >= 1; past 20 the result no
	 * longer fits in a long.
	 */
	private static long factorial(int n) {
		if (n <= 0) {
			return 0;
		}
		else if (n > 1) {
			return n * factorial(n - 1);
		}
		else {
			return 1;
		}
	}
	
	/**
	 * 返回注数
	 */
	private static long getZhushu(int m, int n) {
		// Computes C(m, n) as m * (m-1) * ... * (n+1) divided by (m - n)!: for m = 7 and n = 5 the
		// loop gives 42 and 42 / 2 = 21, and m equal to n gives 1. Each caller checks m >= n
		// first.
		long zhushu = 1 ;
		
		for(int i = m; i != n; i--)   
            zhushu *= i; 
        
        if(m != n) 
            zhushu /= factorial(m - n);
        
        return zhushu;
	}

	public static long getYiXZhuShu(int nums) {
		return nums <= 0 ? 0 : nums;
	}

	/**
	 * Example: sales 0 with 01，02，03，04，05，06，07|08，09 gives getSSQ(7, 2) = 14. Text lacking a
	 * section or position that a case indexes throws ArrayIndexOutOfBoundsException, and an
	 * unknown sales code returns 0.
	 */
	public static long getByLocontent(String locode, String loconetnt,
			String lotteryNo) {
		long zhushu = 0;
		int sales = LotteryType.convert(locode);
	    String[] ball = loconetnt.split("\\|");

		switch (sales) {
		case 0:
			String[] sser = ball[0].split("，");

			String[] ssel = ball[1].split("，");

			zhushu = ZhuShu.getSSQ(sser.length, ssel.length);
			break;
		case 1:
		case 102:
			if (lotteryNo.equals("01")) {
				String s3dr[] = ball[0].split("，");
				zhushu = ZhuShu.get3dZhiXuan(s3dr[0].split(" ").length,
						s3dr[1].split(" ").length, s3dr[2].split(" ").length);
				break;
			} else if (lotteryNo.equals("02")) {
				String s3dr[] = ball[0].split("，");
				zhushu = ZhuShu.get3dZu3(s3dr.length);
				break;
			} else if (lotteryNo.equals("03")) {
				String s3dr[] = ball[0].split("，");
				zhushu = ZhuShu.get3dZu6(s3dr.length);
				break;
			}
			// other play numbers continue with the next case
		case 2:
			String[] qlcr = ball[0].split("，");
			zhushu = ZhuShu.getQLC(qlcr.length);
			break;
		case 3:
		case 104:
			String[] s225r = ball[0].split("，");
			zhushu = ZhuShu.get225(s225r.length);
			break;
		case 100:
			String sdltr[] = ball[0].split("，");
			String sdltb[] = ball[1].split("，");
			zhushu = ZhuShu.getDLT(sdltr.length, sdltb.length);
			break;
		case 101:
			String sqxcr[] = ball[0].split("，");
			zhushu = ZhuShu.getQXC(sqxcr[0].split(" ").length,
					sqxcr[1].split(" ").length, sqxcr[2].split(" ").length,
					sqxcr[3].split(" ").length, sqxcr[4].split(" ").length,
					sqxcr[5].split(" ").length, sqxcr[6].split(" ").length);
			break;
		case 103:
			String s5dr[] = ball[0].split("，");
			zhushu = ZhuShu.getP5(s5dr[0].split(" ").length, s5dr[1]
					.split(" ").length, s5dr[2].split(" ").length,
					s5dr[3].split(" ").length, s5dr[4].split(" ").length);
			break;
		case 201:
		case 203:
		case 204:
			// Plays 00, 02, 05, 07, 08, 09, 10 and 11 count C(n, k) with k = 1, 2, 3, 4, 5, 6, 7
			// and 8, 03 and 06 repeat 02 and 05, and 01 and 04 multiply per-position counts.
			String[] syyxe = ball[0].split("，");
			if (lotteryNo.equals("00")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 1);
				break;
			} else if (lotteryNo.equals("01")) {
				zhushu = ZhuShu.getQian2(syyxe[0].split(" ").length,
						syyxe[1].split(" ").length);
				break;
			} else if (lotteryNo.equals("02")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 2);
				break;
			} else if (lotteryNo.equals("03")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 2);
				break;
			} else if (lotteryNo.equals("04")) {
				zhushu = ZhuShu.getQian3(syyxe[0].split(" ").length,
						syyxe[1].split(" ").length, syyxe[2].split(" ").length);
				break;
			} else if (lotteryNo.equals("05")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 3);
				break;
			} else if (lotteryNo.equals("06")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 3);
				break;
			} else if (lotteryNo.equals("07")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 4);
				break;
			} else if (lotteryNo.equals("08")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 5);
				break;
			} else if (lotteryNo.equals("09")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 6);
				break;
			} else if (lotteryNo.equals("10")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 7);
				break;
			} else if (lotteryNo.equals("11")) {
				zhushu = ZhuShu.getSyyRen(syyxe.length, 8);
				break;
			}
			// other play numbers continue with the next case
		case 200:
		case 202:
			// Cases 201, 203 and 204 with a play number outside 00 to 11 also land here and may go
			// on to case 205.
			String sccr[] = ball[0].split("，");
			if (lotteryNo.equals("00") || lotteryNo.equals("01")) {
				zhushu = ZhuShu
						.getP5(sccr[0].split(" ").length, sccr[1].split(" ").length,
								sccr[2].split(" ").length, sccr[3].split(" ").length,
								sccr[4].split(" ").length);
				break;
			} else if (lotteryNo.equals("02")) {
				zhushu = ZhuShu
						.get3dZhiXuan(sccr[0].split(" ").length, sccr[1].split(" ").length,
								sccr[2].split(" ").length);
				break;
			} else if (lotteryNo.equals("03")) {
				zhushu = ZhuShu.get3dZu3(sccr.length);
				break;
			} else if (lotteryNo.equals("04")) {
				zhushu = ZhuShu.get3dZu6(sccr.length);
				break;
			} else if (lotteryNo.equals("05")) {
				zhushu = ZhuShu.getSSCTX(sccr[0].split(" ").length, sccr[1].split(
						" ").length);
				break;
			} else if (lotteryNo.equals("06")) {
				zhushu = ZhuShu.getTXZuX(sccr.length);
				break;
			} else if (lotteryNo.equals("07")) {
				// Passes the whole first section so getHeZhi can parse the sums itself.
				zhushu = ZhuShu.getHeZhi(ball[0]);
				break;
			} else if (lotteryNo.equals("08")) {
				zhushu = ZhuShu.getYiXZhuShu(sccr.length);
				break;
			} else if (lotteryNo.equals("09")) {
				zhushu = ZhuShu.getSSCTX(sccr[0].split(" ").length, sccr[1].split(
						" ").length);
				break;
			}
			// other play numbers continue with the next case
		case 205:
			// This case always breaks, so a play number it does not match leaves 0.
			String[] k3 = ball[0].split("，");

			if (lotteryNo.equals("00")) {
				zhushu = k3.length;
			} else if (lotteryNo.equals("01")) {
				zhushu = 1;
			} else if (lotteryNo.equals("02")) {

				zhushu = k3.length;
			} else if (lotteryNo.equals("03")) {

				zhushu = k3.length;
			} else if (lotteryNo.equals("04")) {

				// Multiplies the counts of the two sections: 2 and 3 numbers give 6.
				String sale[] = ball[1].split("，");
				int len = k3.length * sale.length;

				zhushu = len;
			} else if (lotteryNo.equals("05")) {

				zhushu = ZhuShu.getSyyRen(k3.length, 3);
			} else if (lotteryNo.equals("06")) {

				zhushu = ZhuShu.getSyyRen(k3.length, 2);
			} else if (lotteryNo.equals("07")) {

				zhushu = 1;
			}
			break;
		default:
			break;
		}
		return zhushu;
		
	}

}
