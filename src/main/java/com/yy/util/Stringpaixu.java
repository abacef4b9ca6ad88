/*
 * Splits str on the regex fenge, parses each part as an int, sorts ascending and joins without
 * separators, so "3,1,2" with "," gives "123".
 */
package com.yy.util;

import java.util.Arrays;

public class Stringpaixu {
	public static String paixu(String str,String fenge){
		int []hh =new int[str.split(fenge).length];
		
		String []lh=str.split(fenge);
		for(int i=0;i<lh.length;i++){
			hh[i]=Integer.parseInt(lh[i]);
		}
		Arrays.sort(hh);
	    String ss = "";
		for(int i=0;i<hh.length;i++){
			ss+=hh[i];
	}
		return ss;
	}

}
