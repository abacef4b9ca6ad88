/*
 * Builds the styled text that shows a user's picked numbers against a draw result, with the hits
 * marked. It routes on the lottery type code and on the play code type3d. Most branches trim or
 * transform the draw string, choose the zx flag, and hand both to RightNum.getRightNum. A few
 * plays build the text directly with HtmlTool, colouring hits #c41414 and everything else #000000.
 * The chosen flag is left in the public iszx field after each call.
 */
package com.yy.util;

import android.text.Spanned;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * 得到中奖号码标红的文本
 */
public class GetRightNum {
	/**
	 * Set on every path that reaches RightNum except the fallbacks for unlisted play codes, which
	 * pass whatever the field already holds from the constructor or an earlier call.
	 */
	public Boolean iszx;

	public GetRightNum() {
		iszx = false;
	}

	/**
	 * mynum and rightnum are numbers separated by the full-width comma, and state is passed to
	 * RightNum unchanged; the result is null only when RightNum returns null.
	 */
	public Spanned GetRightnum(String mynum, String rightnum, String type,
			String type3d, int state) {
		Log.i("msg", type + "，" + type3d);
		// Prefixes a zero so a one-digit play code such as "7" becomes "07" and matches the
		// two-character codes below.
		type3d = "0" + type3d;
		Spanned list = null;
		if (LotteryType.isGPC(type)) {
			if ("0200".equals(type) || "0202".equals(type)) {
				if ("00".equals(type3d) || "01".equals(type3d)) {
					iszx = true;
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("02".equals(type3d)) {
					iszx = true;
					// Drops the first four characters, so with single-digit numbers "1，2，3，4，5"
					// keeps the last three, "3，4，5".
					rightnum = rightnum.substring(4);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("03".equals(type3d) || "04".equals(type3d)) {
					iszx = false;
					rightnum = rightnum.substring(4);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("05".equals(type3d)) {
					iszx = true;
					// Dropping six characters leaves the last two digits, "4，5".
					rightnum = rightnum.substring(6);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("06".equals(type3d)) {
					iszx = false;
					rightnum = rightnum.substring(6);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("07".equals(type3d)) {
					iszx = true;
					int my = 0;
					// Compares against the sum of the last two draw digits, as the other 二星 plays
					// use them: "1，2，3，4，5" becomes "9". This branch returns straight away.
					rightnum = rightnum.substring(6);
					for (int j = 0; j < rightnum.split("，").length; j++) {
						my += Integer.parseInt(rightnum.split("，")[j]);
					}
					rightnum = my + "";
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
					return list;
				} else if ("08".equals(type3d)) {
					iszx = true;
					// Dropping eight characters leaves only the last digit, "5".
					rightnum = rightnum.substring(8);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("09".equals(type3d)) {
					String[] mysl = mynum.split("，");
					HtmlTool htmls = new HtmlTool();
					List<String> daxiaoslList = new ArrayList<String>();
					// Uses the last two draw digits, and each gives a size code, "2" above 4 or
					// "1" otherwise, then a parity code, "4" even or "3" odd; "4，5" yields 1, 4
					// for the first digit and 2, 3 for the second.
					String num = rightnum.substring(6);
					String[] nums = num.split("，");
					if (Integer.parseInt(nums[0]) > 4) {
						daxiaoslList.add("2");
						if ((Integer.parseInt(nums[0]) % 2) == 0) {
							daxiaoslList.add("4");
						} else {
							daxiaoslList.add("3");
						}
					} else {
						daxiaoslList.add("1");
						if ((Integer.parseInt(nums[0]) % 2) == 0) {
							daxiaoslList.add("4");
						} else {
							daxiaoslList.add("3");
						}
					}
					if (Integer.parseInt(nums[1]) > 4) {
						daxiaoslList.add("2");
						if ((Integer.parseInt(nums[1]) % 2) == 0) {
							daxiaoslList.add("4");
						} else {
							daxiaoslList.add("3");
						}
					} else {
						daxiaoslList.add("1");
						if ((Integer.parseInt(nums[1]) % 2) == 0) {
							daxiaoslList.add("4");
						} else {
							daxiaoslList.add("3");
						}
					}
					// The first pick is a hit if it equals either code of the first digit, and the
					// second pick is checked against the second digit's pair; int_daxiao turns the
					// codes back into their characters for display.
					if (mysl[0].equals(daxiaoslList.get(0))
							|| mysl[0].equals(daxiaoslList.get(1))) {
						htmls.AddColor("#c41414", Getzhushu.int_daxiao(mysl[0]));
					} else {
						htmls.AddColor("#000000", Getzhushu.int_daxiao(mysl[0]));
					}
					htmls.AddColor("#000000", "，");
					if (mysl[1].equals(daxiaoslList.get(2))
							|| mysl[1].equals(daxiaoslList.get(3))) {
						htmls.AddColor("#c41414", Getzhushu.int_daxiao(mysl[1]));
					} else {
						htmls.AddColor("#000000", Getzhushu.int_daxiao(mysl[1]));
					}
					return htmls.ToSpannedText();
				} else {
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				}
			} else if ("0201".equals(type) || "0203".equals(type)
					|| "0204".equals(type)) {
				if ("00".equals(type3d)) {
					iszx = true;
					// Keeps the first two characters, "1，" for the draw "1，2，3，4，5"; substring(0,
					// 5) below keeps "1，2，3" and substring(0, 8) keeps "1，2，3，4，".
					rightnum = rightnum.substring(0, 2);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("01".equals(type3d)) {
					iszx = true;
					rightnum = rightnum.substring(0, 5);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("02".equals(type3d)) {
					iszx = false;
					rightnum = rightnum.substring(0, 5);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("04".equals(type3d)) {
					iszx = true;
					rightnum = rightnum.substring(0, 8);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("05".equals(type3d)) {
					iszx = false;
					rightnum = rightnum.substring(0, 8);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else {
					iszx = false;
					Log.i("wanfa", mynum + "   " + rightnum + "  " + state);
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				}
			} else if ("0205".equals(type)) {
				// Cleared here so that play codes below which do not set it reach RightNum with
				// false.
				iszx = false;
				if ("00".equals(type3d)) {
					iszx = true;
					int my = 0;
					// Replaces the draw with the sum of all its numbers, so "1，2，3" becomes "6".
					for (int j = 0; j < rightnum.split("，").length; j++) {
						my += Integer.parseInt(rightnum.split("，")[j]);
					}
					rightnum = my + "";
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("07".equals(type3d) || "02".equals(type3d)
						|| "01".equals(type3d)) {
					String rest = "";
					// Repeats the string Stringpaixu.paixu returns for the draw once per group in
					// mynum, adding a full-width comma while j is below the draw's last index, so
					// each group is compared against the same draw.
					for (int j = 0; j < mynum.split("，").length; j++) {
						rest += Stringpaixu.paixu(rightnum, "，");
						if (j < rightnum.split("，").length - 1) {
							rest += "，";
						}
					}
					rightnum = rest;
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				} else if ("03".equals(type3d)) {
					HtmlTool htmls = new HtmlTool();
					// Strips the "*" markers from the picks, marks a pick red when it occurs as a
					// substring of the paixu result, and appends "*" back to each pick.
					String[] daxiaoslList = mynum.replace("*", "").split("，");
					for (int j = 0; j < daxiaoslList.length; j++) {
						if (Stringpaixu.paixu(rightnum, "，").contains(
								daxiaoslList[j])) {
							htmls.AddColor("#c41414", daxiaoslList[j] + "*");
						} else {
							htmls.AddColor("#000000", daxiaoslList[j] + "*");
						}
						if (j < daxiaoslList.length - 1) {
							htmls.AddColor("#000000", "，");
						}
					}
					return htmls.ToSpannedText();
				} else if ("04".equals(type3d)) {
					HtmlTool htmls = new HtmlTool();
					String[] rightNums = rightnum.split("，");
					String[] myNums = null;
					// Expects a dan part and a tuo part split by "|"; without "|" myNums stays
					// null and only the dan part and "+" are written.
					if (mynum.contains("|")) {
						myNums = mynum.split("\\|")[1].split("，");
					}
					// Only the first character of mynum is counted as the dan number, and it is
					// red only when the draw holds it at least twice.
					String myDan = mynum.substring(0, 1);
					int count = 0;
					for (int i = 0; i < rightNums.length; i++) {
						String string = rightNums[i];
						if (string.equals(myDan)) {
							count++;
						}
					}
					if (count > 1) {
						htmls.AddColor("#c41414", mynum.split("\\|")[0]);
					} else {
						htmls.AddColor("#000000", mynum.split("\\|")[0]);
					}
					htmls.AddColor("#000000", "+");

					// Each tuo number is red if it equals any draw number, with no count of
					// repeats.
					Boolean isTrue = false;
					if (myNums != null) {
						for (int i = 0; i < myNums.length; i++) {
							isTrue = false;
							for (int j = 0; j < rightNums.length; j++) {
								if (myNums[i].equals(rightNums[j])) {
									isTrue = true;
								}
							}
							if (isTrue) {
								htmls.AddColor("#c41414", myNums[i]);
							} else {
								htmls.AddColor("#000000", myNums[i]);
							}
							if (i < myNums.length - 1) {
								htmls.AddColor("#000000", "，");
							}
						}
					}
					return htmls.ToSpannedText();
				} else {
					list = new RightNum().getRightNum(mynum, rightnum, iszx,
							state);
				}
			} else {
				list = new RightNum().getRightNum(mynum, rightnum, iszx, state);
			}
		} else if ("0101".equals(type) || "0103".equals(type)) {

			iszx = true;
			list = new RightNum().getRightNum(mynum, rightnum, iszx, state);
		} else if ("0001".equals(type) || "0102".equals(type)) {
			// For these types the flag is on only for play code "01", which comes from the input
			// "1".
			if ("01".equals(type3d)) {
				iszx = true;
			} else {
				iszx = false;
			}
			list = new RightNum().getRightNum(mynum, rightnum, iszx, state);
		} else {
			iszx = false;
			list = new RightNum().getRightNum(mynum, rightnum, iszx, state);
		}
		return list;

	}

}
