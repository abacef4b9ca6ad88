package com.yy.random;

import java.util.ArrayList;
import java.util.List;

/**
 * 过关方式
 */
public class JCPlay {
	/**
	 * Shared by both tables and by split, so 3*7, 4*15, 5*31 and 6*63 expand to a bare
	 * single-match entry matched by this exact value.
	 */
	public static String DG = "单关";
	/** 竞彩的过关方式 */
	public static final String[][] PLAYS = new String[][] { {},
			{ "2*1" },
			{ "3*1", "3*3", "3*4" },
			{ "4*1", "4*4", "4*5", "4*6", "4*11" },
			{ "5*1", "5*5", "5*6", "5*10", "5*16", "5*20", "5*26" },
			{ "6*1", "6*6", "6*7", "6*15", "6*20", "6*22", "6*35", "6*42",
					"6*50", "6*57" },
			{ "7*1", "7*7", "7*8", "7*21", "7*35", "7*120" },
			{ "8*1", "8*8", "8*9", "8*28", "8*56", "8*70", "8*247" }
			};

	 /**
	  * As in PLAYS, row n is for n+1 matches; here every row starts with DG, so row 0 is a
	  * single-match row rather than empty.
	  */
	 public static final String[][] PLAYS_BJDC = new String[][] {
		 { DG }, //单关
	     { DG,"2*1" },//2场
	     { DG,"3*1","3*4","3*7" }, //3
	     { DG,"4*1","4*5","4*6","4*11","4*15" },
	     { DG,"5*1","5*6","5*16","5*26","5*31" },
	     { DG,"6*1","6*7","6*22","6*42","6*57","6*63" }
	};
	/**
	 * 北单 和 竞彩 标志
	 */
	boolean isbjdc = false;

	public JCPlay(boolean isbjdc) {
		this.isbjdc = isbjdc;
	}

	/**
	 * 方案分解
	 * @param play
	 * @return
	 */
	public static List<String> split(String play) {
		List<String> result = new ArrayList<String>();

		// Maps an M*N play to the M*1 style plays it is bought as; a play with no mapping,
		// including any M*1 play and DG, comes back unchanged as a one-element list.
		if (play.equals("3*3"))
			result.add("2*1");
		else if (play.equals("3*4")) {
			result.add("2*1");
			result.add("3*1");
		} else if (play.equals("3*7")) {
			result.add("2*1");
			result.add("3*1");
			result.add(DG);
		} else if (play.equals("4*5")) {
			result.add("3*1");
			result.add("4*1");
		} else if (play.equals("4*4"))
			result.add("3*1");
		else if (play.equals("4*6"))
			result.add("2*1");
		else if (play.equals("4*11")) {
			result.add("2*1");
			result.add("3*1");
			result.add("4*1");
		} else if (play.equals("4*15")) {
			result.add("2*1");
			result.add("3*1");
			result.add("4*1");
			result.add(DG);
		} else if (play.equals("5*5"))
			result.add("4*1");
		else if (play.equals("5*6")) {
			result.add("4*1");
			result.add("5*1");
		} else if (play.equals("5*10"))
			result.add("2*1");
		else if (play.equals("5*16")) {
			result.add("5*1");
			result.add("4*1");
			result.add("3*1");
		} else if (play.equals("5*20")) {
			result.add("2*1");
			result.add("3*1");
		} else if (play.equals("5*26")) {
			result.add("5*1");
			result.add("4*1");
			result.add("3*1");
			result.add("2*1");
		} else if (play.equals("5*31")) {
			result.add("5*1");
			result.add("4*1");
			result.add("3*1");
			result.add("2*1");
			result.add(DG);
		}

		else if (play.equals("6*6"))
			result.add("5*1");
		else if (play.equals("6*7")) {
			result.add("6*1");
			result.add("5*1");
		} else if (play.equals("6*15"))
			result.add("2*1");
		else if (play.equals("6*20"))
			result.add("3*1");
		else if (play.equals("6*22")) {
			result.add("6*1");
			result.add("5*1");
			result.add("4*1");
		} else if (play.equals("6*35")) {
			result.add("3*1");
			result.add("2*1");
		} else if (play.equals("6*42")) {
			result.add("3*1");
			result.add("6*1");
			result.add("4*1");
			result.add("5*1");
		} else if (play.equals("6*50")) {
			result.add("3*1");
			result.add("2*1");
			result.add("4*1");
		} else if (play.equals("6*57")) {
			result.add("3*1");
			result.add("2*1");
			result.add("4*1");
			result.add("5*1");
			result.add("6*1");
		} else if (play.equals("6*63")) {
			result.add("3*1");
			result.add("2*1");
			result.add("4*1");
			result.add("5*1");
			result.add("6*1");
			result.add(DG);
		}

		else if (play.equals("7*7"))
			result.add("6*1");
		else if (play.equals("7*8")) {
			result.add("6*1");
			result.add("7*1");
		} else if (play.equals("7*21"))
			result.add("5*1");
		else if (play.equals("7*35"))
			result.add("4*1");
		else if (play.equals("7*120")) {
			result.add("3*1");
			result.add("2*1");
			result.add("4*1");
			result.add("5*1");
			result.add("6*1");
			result.add("7*1");
		}

		else if (play.equals("8*8"))
			result.add("7*1");
		else if (play.equals("8*9")) {
			result.add("8*1");
			result.add("7*1");
		} else if (play.equals("8*28"))
			result.add("6*1");
		else if (play.equals("8*56"))
			result.add("5*1");
		else if (play.equals("8*70"))
			result.add("4*1");
		else if (play.equals("8*247")) {
			result.add("3*1");
			result.add("2*1");
			result.add("4*1");
			result.add("5*1");
			result.add("6*1");
			result.add("7*1");
			result.add("8*1");
		}

		else {
			// Any unlisted text, even a malformed one, passes through unchanged; a null play
			// throws a NullPointerException on the first equals call.
			result.add(play);
		}

		return result;
	}

	/**
	 * 方案分解
	 * @param play
	 * @return
	 */
	public static List<String> split(List<String> plays) {
		List<String> result = new ArrayList<String>();
		// Results are concatenated in input order with no de-duplication, so 3*4 and 4*11 together
		// give 2*1 twice.
		for (int i = 0; i < plays.size(); i++) {
			String p = plays.get(i);
			List<String> p1 = split(p);
			result.addAll(p1);
		}
		return result;
	}

	//获取方案(中文描述)
	public List<String> getAllPlaysZH(int n) {
		List<String> result = new ArrayList<String>();
		// Rows 1 to n-1 are read, skipping the M*1 play (and PLAYS_BJDC's leading DG), so only
		// compound plays are returned; for PLAYS n=4 gives the 3*3, 3*4 and 4*x rows minus 4*1.
		if (n >= 2) {
			String[][] p = getPlays();
			// With PLAYS_BJDC, n above 6 overruns the 6-row table and throws
			// ArrayIndexOutOfBoundsException; PLAYS allows n up to 8.
			for (int i = 1; i < n; i++) {
				for (int j = isbjdc ? 2 : 1; j < p[i].length; j++) {
					result.add(p[i][j]);
				}
			}
		}
		return result;

	}

	/**
	 * 获取过关方式
	 * @return isbjdc 为 false 时竞彩, true 时北单
	 */
	public String[][] getPlays() {
		String[][] p = PLAYS;
		if (isbjdc) {
			p = PLAYS_BJDC;
		}
		return p;
	}

	/**
	 * 获取第 n 组过关方式
	 * @param n 多少场
	 * @return
	 */
	public List<String> getAllPlays(int n) {
		List<String> result = new ArrayList<String>();
		if (n > 0) {
			String[][] p = getPlays();

			// No upper check: n past the row count throws ArrayIndexOutOfBoundsException; n=1 gives
			// an empty list for PLAYS but [DG] for PLAYS_BJDC.
			for (int j = 0; j < p[n - 1].length; j++) {
				result.add(p[n - 1][j]);
			}
		}
		return result;
	}

	/**
	 * 获取所有过关方式(大于等于正常的) 如 2 获取 2*1
	 * 3 3*1
	 * @param n
	 * @return
	 */
	public List<String> getAllPlaysZY(int n) {
		List<String> result = new ArrayList<String>();
		if (n >= 2) {
			String[][] p = getPlays();

			// Takes the M*1 play of rows 1 to n-1, i.e. 2*1 up to (n)*1; in PLAYS_BJDC it follows
			// the leading DG.
			for (int i = 1; i < n; i++) {
				result.add(p[i][isbjdc ? 1 : 0]);
			}
		}
		return result;
	}

	/**
	 * 获取报几串
	 * @param play(中文)
	 * @return
	 */
	public static int getChangCi(String play) {
		// Reads only the first character, so it assumes a single-digit match count; DG returns 1.
		return play.equals(DG) ? 1 : Integer.parseInt(play.substring(0,
				1));
	}
	public static void main(String[] args) {
	}

}
