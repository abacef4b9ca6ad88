/*
 * Builds a coloured Spanned view of a bet against a draw result, handing each bet number to
 * HtmlTool.AddColor with the right colour when the draw contains or equals it and the wrong colour
 * otherwise. The four-argument getRightNum picks a matcher from the game code and play type.
 * Before matching, it often cuts the draw to its first or last few numbers with resetLocontent or
 * resetLocontentDes. The other getRightNum picks a matcher from the shape of the two strings. The
 * right field is shared state: state 5 overwrites it with the wrong colour, and this stays for
 * every later call on the same instance.
 */
package com.yy.util;

import android.text.Spanned;
import android.util.Log;

import java.util.HashMap;

public class NewRightNum {
	/**
	 * Colour for a matching number. It is not final because getRightNum replaces it with the wrong
	 * colour when state is 5.
	 */
	String right = "#c41414";
	String wrong = "#000000";

	/**
	 * Codes are compared with equals on literals, so a null locode or type3d falls through to a
	 * default getz3Type call. locontent and prizeinfo are split or searched by every matcher, so
	 * they must not be null.
	 */
	public Spanned getRightNum(String locode, String type3d, String locontent,
			String prizeinfo, int state) {
		if (state == 5) {// state 5: show every number in the plain colour
			right = wrong;
		}
		Spanned span = null;
		if ("0000".equals(locode) || "0100".equals(locode)) {
			span = getSsqType(locontent, prizeinfo);
		} else if ("0002".equals(locode)) {
			span = getqlcType(locontent, prizeinfo);
		} else if ("0103".equals(locode) || "0101".equals(locode)) {
			span = get3dzxType(locontent, prizeinfo);
		} else if ("0001".equals(locode) || "0102".equals(locode)) {
			if ("01".equals(type3d)) {
				span = get3dzxType(locontent, prizeinfo);
			} else {
				span = getz3Type(locontent, prizeinfo);
			}
		} else if ("0204".equals(locode) || "0203".equals(locode)
				|| "0201".equals(locode)) {
			// Each play type here keeps only the first 1, 2 or 3 draw numbers. For example, type
			// "01" with draw "1，2，3" is compared by position against "1，2".
			if ("00".equals(type3d)) {
				String loc = resetLocontent(prizeinfo, 1);
				span = get3dzxType(locontent, loc);
			} else if ("01".equals(type3d)) {
				String loc = resetLocontent(prizeinfo, 2);
				span = get3dzxType(locontent, loc);
			} else if ("02".equals(type3d)) {
				String loc = resetLocontent(prizeinfo, 2);
				span = getz3Type(locontent, loc);
			} else if ("04".equals(type3d)) {
				String loc = resetLocontent(prizeinfo, 3);
				span = get3dzxType(locontent, loc);
			} else if ("05".equals(type3d)) {
				String loc = resetLocontent(prizeinfo, 3);
				span = getz3Type(locontent, loc);
			} else {
				span = getz3Type(locontent, prizeinfo);
			}
		} else if ("0200".equals(locode) || "0202".equals(locode)) {
			if ("00".equals(type3d)) {
				return get3dzxType(locontent, prizeinfo);
			} else if ("01".equals(type3d)) {
				return getz3Type(locontent, resetLocontentDes(prizeinfo, 3));
			} else if ("02".equals(type3d)) {
				return get3dzxType(locontent, resetLocontentDes(prizeinfo, 3));
			} else if ("03".equals(type3d) || "04".equals(type3d)) {
				return getz3Type(locontent, resetLocontentDes(prizeinfo, 3));
			} else if ("05".equals(type3d)) {
				return get3dzxType(locontent, resetLocontentDes(prizeinfo, 2));
			} else if ("06".equals(type3d) ) {
				return getz3Type(locontent, resetLocontentDes(prizeinfo, 2));
			} else if("07".equals(type3d)){
				// The sum of the last two draw numbers is compared with each bet value.
				String loc = resetLocontentDes(prizeinfo, 2);
				return HeZhi(locontent, loc);
				
			}else if ("08".equals(type3d)) {
				return getz3Type(locontent, resetLocontentDes(prizeinfo, 1));
			} else if ("09".equals(type3d)) {// 大小单双
				return  getDXDS(locontent, prizeinfo);
			} else {
				span = getz3Type(locontent, prizeinfo);
			}
		} else if ("0205".equals(locode)) {
			// Draw strings are passed whole here. For types 07, 02 and 01 the full-width commas
			// are removed first, so substring tests run on the joined digits: "1，2，3" becomes
			// "123".
			if ("00".equals(type3d)) {
				return HeZhi(locontent, prizeinfo);
			} else if ("05".equals(type3d) || "06".equals(type3d)) {
				return getz3Type(locontent, prizeinfo);
			} else if ("07".equals(type3d) || "02".equals(type3d)
					|| "01".equals(type3d)) {
				return getz3Type(locontent, prizeinfo.replace("，", ""));
			} else if ("04".equals(type3d)) {
				return get2thdx(locontent, prizeinfo);
			} else if ("03".equals(type3d)) {
				return get2thfx(locontent, prizeinfo);
			} else {
				span = getz3Type(locontent, prizeinfo);
			}
		} else {
			span = getz3Type(locontent, prizeinfo);
		}
		return span;
	}
	
	/**
	 * When the draw has three distinct values, the whole bet is shown in the wrong colour.
	 * Otherwise the asterisks are removed and each bet piece is searched for in resetK3Kjh's
	 * output, which repeats values by count. So a piece "11" matches draw "1，1，3", whose reset
	 * form holds "11".
	 */
	public Spanned get2thfx(String locontent,String prizinfo){
		HashMap hs=getK3Kjh(prizinfo);
		HtmlTool th=new HtmlTool();
		Spanned span=null;
		if(hs.size()==3){
			th.AddColor(wrong, locontent);
			span =th.ToSpannedText();
		}else{
			String loc=resetK3Kjh(prizinfo);
			span=getz3Type(locontent.replace("*", ""), loc);
		}
		return span;
	}
	
	/**
	 * The bet looks like "<repeated part>|<list>". The first part matches only when the draw has
	 * exactly two distinct values and the first part equals its first character repeated by that
	 * key's count in the draw.
	 */
	public Spanned get2thdx(String locontent,String prizinfo){
		HashMap hs=getK3Kjh(prizinfo);
		// The bet must contain "|" so that lo[1] exists.
		String[]lo=locontent.split("\\|");
		HtmlTool th=new HtmlTool();
		// key is the first character of the repeated part. With part "11" and draw "1，1，3", the
		// count of "1" is 2 and getString gives "11", so the part matches.
		String key=lo[0].substring(0, 1);
		if(hs.size()==2&&hs.containsKey(key)&&
				getString(key, (Integer)hs.get(key)).equals(lo[0])){
			th.AddColor(right, lo[0]);
		}else{
			th.AddColor(wrong, lo[0]);
		}
		th.AddColor(wrong, "+");
		String[] y=lo[1].split("，");
		for (int i = 0; i < y.length; i++) {
			String q=y[i];
			// List items are tested with contains against the raw draw string, so "1" matches
			// "1，1，3".
			if(prizinfo.contains(q)){
				th.AddColor(right, q);
			}else{
				th.AddColor(wrong,q);
			}
			if(i!=y.length-1){
				th.AddColor(wrong, "，");
			}
		}
		return th.ToSpannedText();
	}
	
	/**
	 * Maps each draw value to the number of times it appears. For example, "1，1，3" gives
	 * {1=2, 3=1}.
	 */
	public HashMap getK3Kjh(String pri){
		String[] s=pri.split("，");
		HashMap<String,Integer> m=new HashMap<String,Integer>();
		for (String q : s) {
			if(m.containsKey(q)){
				int c=m.get(q).intValue();
				m.put(q,++c);
			}else{
				m.put(q,1);
			}
		}
		return m;
	}
	
	/**
	 * HashMap key order is not defined, so the order of the output is not fixed. Each entry ends
	 * with an ASCII comma and repeats its value as often as the draw has it ("1，1，3" gives "11,3,").
	 */
	public String resetK3Kjh(String pri){
		HashMap m=getK3Kjh(pri);
		Object[] o=m.keySet().toArray();
		String s="";
		for (Object key : o) {
			s+=getString(key+"", (Integer)m.get(key))+",";
		}
		return s;
	}
	
	/**
	 * Concatenates text k times; a k of zero or less gives an empty string.
	 */
	public String getString(String text,int k){
		String s="";
		for (int i = 0; i < k; i++) {
			s+=text;
		}
		return s;
	}
	
	
	/**
	 * Adds up the draw numbers, so "3，5" gives 8, and marks each bet value whose text equals that
	 * sum. A draw part that is not a number makes parseInt throw NumberFormatException.
	 */
	public Spanned HeZhi(String loc,String pri){
		int k=0;
		String[] q=pri.split("，");
		for (String m : q) {
			k+=Integer.parseInt(m);
		}
		HtmlTool h=new HtmlTool();
		String[] m=loc.split("，");
		for (int i = 0; i < m.length; i++) {
			String sq=m[i];
			if(sq.equals(k+"")){
				h.AddColor(right, sq);
			}else{
				h.AddColor(wrong, sq);
			}
			if(i!=m.length-1){
				h.AddColor(wrong, "，");
			}
		}
		return h.ToSpannedText();
	}
	
	/**
	 * Takes the last two draw numbers. The codes 1 to 4 in the bet become the characters 小, 大, 单
	 * and 双 before they are compared; a pick matches when its digit's text contains it.
	 */
	public Spanned getDXDS(String lo,String pri){
		// The draw needs at least two numbers and the bet at least two picks. Suppose the draw
		// ends "…，3，8": k1=3 and k2=8 give "小,单" and "大,双". A bet "1，4" becomes "小，双", so both
		// picks match. The texts built from the draw digits are shown, not the bet itself.
		String loc=resetLocontentDes(pri,2);
		int k1=Integer.parseInt(loc.split("，")[0]);
		int k2=Integer.parseInt(loc.split("，")[1]);
		String []q=lo.replace("1", "小").
				replace("2", "大").replace("3", "单").replace("4", "双").split("，");
		HtmlTool h=new HtmlTool();
		String ck1=getSingleDXDS(k1);
		String ck2=getSingleDXDS(k2);
		if(ck1.contains(q[0])){
			h.AddColor(right, ck1);
		}else{
			h.AddColor(wrong, ck1);
		}
		h.AddColor(wrong, "，");
		if(ck2.contains(q[1])){
			h.AddColor(right, ck2);
		}else{
			h.AddColor(wrong, ck2);
		}
		return h.ToSpannedText();
	}
	
	/**
	 * Returns the size (小 up to 4, else 大) and the parity of k joined by a comma, e.g. 7 gives
	 * "大,单".
	 */
	public String  getSingleDXDS(int k){
		String s="";
		if(k<=4){
			s+="小";
		}else{
			s+="大";
		}
		s+=",";
		if(k%2==0){
			s+="双";
		}else{
			s+="单";
		}
		return s;
	}
	
	/**
	 * Keeps the first i comma-separated values joined by full-width commas, so i=2 on "1，2，3"
	 * gives "1，2". With fewer values than i, the result ends in a comma. An i of 0 gives an empty
	 * string.
	 */
	public String resetLocontent(String locontent,int i){
		String[] s=locontent.split("，");
		String o="";
		for (int k = 0; k < s.length; k++) {
			if(k+1<i){
				o+=s[k]+"，";
			}else if(k+1==i){
				o+=s[k];
			}
		}
		return o;
	}
	
	/**
	 * Walks from the end and prepends, so the last i values keep their order. The single trailing
	 * comma is then removed. With fewer values than i, all of them are returned.
	 */
	public String resetLocontentDes(String locontent,int i){
		String[] s=locontent.split("，");
		String o="";
		int c=0;
		for (int k = s.length-1; k >=0; k--) {
			if(c<i){
				o=s[k]+"，"+o;
				c++;
			}
		}
		if(o.endsWith("，")){
			o=o.substring(0, o.length()-1);
		}
		return o;
	}
	
	/**
	 * Chooses by shape. A draw with "|" and a bet without it goes to getqlcType, and a bet with
	 * "|" goes to getSsqType. A draw with more than three values gets positional matching.
	 * Otherwise iszx chooses between positional and any-position matching.
	 */
	public Spanned getRightNum(String locontent, String prizeinfo,
			boolean iszx, int state) {
		Log.i("prizeinfo", prizeinfo);
		if (state == 5) {// state 5: show every number in the plain colour
			right = wrong;
		}
		if (!locontent.contains("|") && prizeinfo.contains("|")) {
			return getqlcType(locontent, prizeinfo);
		} else if (locontent.contains("|")) {
			return getSsqType(locontent, prizeinfo);
		} else {
			if (prizeinfo.replace("，", ",").split(",").length > 3) {
				return get3dzxType(locontent, prizeinfo);
			} else {
				if (!iszx) {
					return getz3Type(locontent, prizeinfo);
				} else {
					return get3dzxType(locontent, prizeinfo);
				}
			}
		}
	}

	/**
	 * The bet must contain "|". Each half may carry "$", which splits it into a first group shown
	 * in parentheses and a second group. Each number is checked by a substring test against the
	 * matching half of the draw.
	 */
	public Spanned getSsqType(String locontent, String prizeinfo) {// 双色球针对拖胆注
		String[] self = locontent.split("\\|");

		// a draw without "|" (or an empty one) has an empty blue part
		String[] jiang = (prizeinfo + "|").split("\\|", -1);
		HtmlTool h = new HtmlTool();
		if (self[0].contains("$")) {
			String[] reddan = self[0].split("\\$")[0].split("，");
			String[] redtuo = self[0].split("\\$")[1].split("，");
			h.AddColor(wrong, "(");
			Add(h, reddan, jiang[0]);
			h.AddColor(wrong, ")");
			Add(h, redtuo, jiang[0]);
		} else {
			String[] sred = self[0].replace("，", ",").split(",");
			Add(h, sred, jiang[0]);
		}
		h.AddColor(wrong, "+");
		if (self[1].contains("$")) {
			String[] bluedan = self[1].split("\\$")[0].split("，");
			String[] bluetuo = self[1].split("\\$")[1].split("，");
			h.AddColor(wrong, "(");
			Add(h, bluedan, jiang[1]);
			h.AddColor(wrong, ")");
			Add(h, bluetuo, jiang[1]);
		} else {
			String[] sblue = self[1].replace("，", ",").split(",");
			Add(h, sblue, jiang[1]);
		}
		return h.ToSpannedText();
	}

	/**
	 * prizeinfo needs text on both sides of "|", or jiang has one element and jiang[1] throws. A
	 * bet number counts as right if either draw part contains it. "$" splits the bet into a
	 * parenthesised first group and the rest.
	 */
	public Spanned getqlcType(String locontent, String prizeinfo) {
		HtmlTool h = new HtmlTool();
		String[] jiang = prizeinfo.split("\\|");
		if (locontent.contains("$")) {
			String[] reddan = locontent.split("\\$")[0].replace("，", ",")
					.split(",");
			String[] redtuo = locontent.split("\\$")[1].replace("，", ",")
					.split(",");
			h.AddColor(wrong, "(");

			for (int i = 0; i < reddan.length; i++) {

				String r = reddan[i];
				if (i != reddan.length - 1) {
					r += " ";
				}
				if (jiang[0].contains(reddan[i])
						|| jiang[1].contains(reddan[i])) {
					h.AddColor(right, r);
				} else {
					h.AddColor(wrong, r);
				}
			}

			h.AddColor(wrong, ")");
			for (int i = 0; i < redtuo.length; i++) {
				String r = redtuo[i];
				if (i != redtuo.length - 1) {
					r += " ";
				}
				if (jiang[0].contains(redtuo[i])
						|| jiang[1].contains(redtuo[i])) {
					h.AddColor(right, r);
				} else {
					h.AddColor(wrong, r);
				}
			}

		} else {
			String[] sred = locontent.replace("，", ",").split(",");
			for (int i = 0; i < sred.length; i++) {
				String r = sred[i];
				if (i != sred.length - 1) {
					r += " ";
				}
				if (jiang[0].contains(sred[i]) || jiang[1].contains(sred[i])) {
					h.AddColor(right, r);
				} else {
					h.AddColor(wrong, r);
				}
			}
		}
		return h.ToSpannedText();
	}

	/**
	 * Matches by position: bet group i is compared by equals with draw number i. Groups are split
	 * on spaces, so "1 2,5,7" against "2,5,7" marks only the 2 in the first group. When the counts
	 * differ, every group is added in the wrong colour with no separators.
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
					r += " ";
				}
				if (p[i].equals(q[j])) {
					h.AddColor(right, r);
				} else {
					h.AddColor(wrong, r);
				}
			}
			if (i != p.length - 1) {
				h.AddColor(wrong, "  , ");
			}
		}
		return h.ToSpannedText();
	}

	/**
	 * Ignores position: each bet piece is right if the draw text contains it anywhere. For
	 * example, "3,8" against "1，3，5" marks only 3.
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
				h.AddColor(wrong, ",");
			}
		}

		return h.ToSpannedText();
	}

	/**
	 * The test drops parentheses and spaces while the shown text keeps the parentheses, so "(05"
	 * is displayed as is but searched for as "05".
	 */
	private void Add(HtmlTool h, String[] s, String p) {
		for (int i = 0; i < s.length; i++) {
			String r = s[i].trim();
			if (i != s.length - 1) {
				r += " ";
			}
			if (p.contains(s[i].replace("(", "").replace(")", "").trim())) {
				h.AddColor(right, r);
			} else {
				h.AddColor(wrong, r);
			}
		}
	}
}
