/*
 * Maps a sum from 4 to 17 to a fixed int, symmetric around 10 and 11. It returns the largest such
 * value over sums separated by full-width commas. Sums outside that range give 0.
 */
package com.yy.util;

public class ShouYi {
	
	public static int getK3Hezhi(String num){
		int result=0;
		if(num.equals("4")){
			result=80;
		}else if(num.equals("5")){
			result=40;
		}else if(num.equals("6")){
			result=25;
		}else if(num.equals("7")){
			result=16;
		}else if(num.equals("8")){
			result=12;
		}else if(num.equals("9")){
			result=10;
		}else if(num.equals("10")){
			result=9;
		}else if(num.equals("11")){
			result=9;
		}else if(num.equals("12")){
			result=10;
		}else if(num.equals("13")){
			result=12;
		}else if(num.equals("14")){
			result=16;
		}else if(num.equals("15")){
			result=25;
		}else if(num.equals("16")){
			result=40;
		}else if(num.equals("17")){
			result=80;
		}
		return result;
		
	}
	
	/**
	 * Starts from the value for the whole string, which is 0 unless it holds a single sum, then
	 * keeps the maximum. For example, "4，10" gives 80.
	 */
	public static int getK3Hezhishouyi(String lotterynum){
		if (lotterynum==null) {
			return 0;
		}
		int result=0;
		String[]m=lotterynum.split("，");
		if (m.length>0) {
			int num=getK3Hezhi(lotterynum);
			for (int i = 0; i < m.length; i++) {
				if (num<getK3Hezhi(m[i])) {
					num=getK3Hezhi(m[i]);
				}
			}
			result=num;
		}
		return result;
	}
	

}
