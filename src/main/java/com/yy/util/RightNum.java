/*
 * Builds a coloured Spanned bet view from string shape and iszx alone. It has no "$" groups and
 * separates pieces with tabs. getRightNum picks one of four matchers. State 5 overwrites the
 * shared right colour for every later call on this instance.
 */
package com.yy.util;

import android.text.Spanned;
import android.util.Log;

public class RightNum {
	String right = "#c41414";
	String wrong = "#000000";

	public Spanned getRightNum(String locontent, String prizeinfo,
			boolean iszx, int state) {
		Log.i("prizeinfo", prizeinfo);
		Log.i("locontent", locontent);
		if (state == 5) {// state 5: show every number in the plain colour
			right = wrong;
		}
		if (!locontent.contains("|") && prizeinfo.contains("|")) {
			return getqlcType(locontent, prizeinfo);
		} else if (locontent.contains("|")) {
			return getSsqType(locontent, prizeinfo);
		} else {
			if (!iszx) {
				return getz3Type(locontent, prizeinfo);
			} else
				return get3dzxType(locontent, prizeinfo);
		}
	}

	/**
	 * The bet must contain "|". Each half of the bet is compared by substring test with the
	 * matching half of the draw.
	 */
	public Spanned getSsqType(String locontent, String prizeinfo) {
		String[] self = locontent.split("\\|");

		// a draw without "|" (or an empty one) has an empty blue part
		String[] jiang = (prizeinfo + "|").split("\\|", -1);
		String[] sred = self[0].replace("，", ",").split(",");
		String[] sblue = self[1].replace("，", ",").split(",");
		HtmlTool h = new HtmlTool();
		Add(h, sred, jiang[0]);
		h.AddColor(wrong, "+");
		Add(h, sblue, jiang[1]);
		return h.ToSpannedText();
	}

	/**
	 * prizeinfo needs text on both sides of "|". Each bet number is right if either draw part
	 * contains it.
	 */
	public Spanned getqlcType(String locontent, String prizeinfo) {
		String[] sred = locontent.replace("，", ",").split(",");
		String[] jiang = prizeinfo.split("\\|");
		HtmlTool h = new HtmlTool();
		for (int i = 0; i < sred.length; i++) {
			String r = sred[i];
			if (i != sred.length - 1) {
				r += "\t";
			}
			if (jiang[0].contains(sred[i]) || jiang[1].contains(sred[i])) {
				h.AddColor(right, r);
			} else {
				h.AddColor(wrong, r);
			}
		}

		return h.ToSpannedText();
	}

	/**
	 * Compares bet group i with draw number i by equals. When the counts differ, all groups are
	 * added in the wrong colour with no separators.
	 */
	public Spanned get3dzxType(String locontent, String prizeinfo) {
		String[] p = prizeinfo.replace("，", ",").split(",");
		String[] s = locontent.replace("，", ",").split(",");
		HtmlTool h = new HtmlTool();
		if (p.length != s.length) {
			for (String q : s) {
				h.AddColor(wrong, q);
			}
			return h.ToSpannedText();
		}
		for (int i = 0; i < p.length; i++) {
			String[] q = s[i].split(" ");
			for (int j = 0; j < q.length; j++) {
				String r = q[j];
				if (j != q.length - 1) {
					r += "\t";
				}
				if (p[i].equals(q[j])) {
					h.AddColor(right, r);
				} else {
					h.AddColor(wrong, r);
				}
			}
			if (i != p.length - 1) {
				h.AddColor(wrong, "\t,\t");
			}
		}
		return h.ToSpannedText();
	}

	/**
	 * Each bet piece is right if it occurs anywhere in the draw text.
	 */
	public Spanned getz3Type(String locontent, String prizeinfo) {
		String[] s = locontent.replace("，", ",").split(",");
		HtmlTool h = new HtmlTool();

		for (int i = 0; i < s.length; i++) {
			String r = s[i];
			if (prizeinfo.contains(s[i])) {
				h.AddColor(right, r);
			} else {
				h.AddColor(wrong, r);
			}
			if (i != s.length - 1) {
				h.AddColor(wrong, "\t,\t");
			}
		}

		return h.ToSpannedText();
	}

	/**
	 * Unlike the NewRightNum version, parentheses are not removed before the test.
	 */
	private void Add(HtmlTool h, String[] s, String p) {
		for (int i = 0; i < s.length; i++) {
			String r = s[i].trim();
			if (i != s.length - 1) {
				r += "\t";
			}
			if (p.contains(s[i].trim())) {
				h.AddColor(right, r);
			} else {
				h.AddColor(wrong, r);
			}
		}
	}

}
