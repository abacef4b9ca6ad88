/*
 * Static helpers that parse and format dates with fixed SimpleDateFormat patterns, shift dates by
 * days, name weekdays, and compute or render the time left until a target moment. Each formatter
 * or Calendar is created inside the call that uses it, so no state is shared between calls.
 */
package com.yy.util;

import android.text.Spanned;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateTool {

	public static Date ConvertToDate(String dateString)
			throws ParseException {
		// Parsing uses the default time zone and is lenient, so the 31st of a 30-day month rolls
		// into the next month instead of failing.
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date cDate = df.parse(dateString);
		return cDate;
	}
	/**
	 * 
	 * @param date   yyyy年MM月dd日 格式的字符串
	 * @return
	 * @throws ParseException
	 */
	public static Date ConvertToDate1(String date)
			throws ParseException {
	
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		
		Date myDate = dateFormat.parse(date);
		return myDate;

	}
	/**
	 * 将形如yyyy-MM-dd格式的字符串转化为 yyyy年MM月dd日 格式的字符串。
	 * @param date
	 * @return
	 * @throws ParseException
	 */
	public static String ConvertToCNString(String date)
			throws ParseException {

		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Date myDate = df.parse(date);
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
		
		return dateFormat.format(myDate);
	
	}
	public static Date nextDay(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.getTime();
		
		// Calendar.add carries across month and year ends.
		cal.add(Calendar.DATE, 1);
		
		return cal.getTime();
	}
	public static Date next2Day(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.getTime();
		
		cal.add(Calendar.DATE, 2);
		
		return cal.getTime();
	}
	
	/**
	 * 将Date转化为yyyy-MM-dd格式的字符串。
	 * @param date
	 * @return
	 */
	public static String convertToString(Date date){
		
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		
		
		return df.format(date);
	}
	public static String convertToStringWithOutYear(Date date){
		
		SimpleDateFormat df = new SimpleDateFormat("MM月dd日");
		
		return df.format(date);
	}
	
	/**
	 * 获取周几
	 * @param date
	 * @return 0（周日） 1 2 3 4 5 6
	 */
	public static int getWeek(Date date){
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		cal.getTime();
		
		 // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday), so subtracting 1 gives 0..6.
		 int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
		 
		 return week;
	}
	/**
	 * 获取周几的字符串
	 * @param date
	 * @param prefix
	 * @return 周一 周二...
	 */
	public static String getWeekString(Date date,String prefix){
		int week = getWeek(date);
		// Sunday's 0 becomes 7 so it maps to 日.
		if(week == 0) week = 7;
		return week == 1 ? prefix + "一" :
			   week == 2 ? prefix + "二" :
			   week == 3 ? prefix + "三" :
			   week == 4 ? prefix + "四" :
	           week == 5 ? prefix + "五" :
	           week == 6 ? prefix + "六" :
	           week == 7 ? prefix + "日" : prefix + week ;	
	}
	
	/**
	 * 获取有效天数
	 * @param buyDate  销售时间（购买时间）
	 * @param valiDate 往期的有效时间（兑奖结束截至的时间）
	 * @return
	 */
	public static long getValiDays(Date buyDate,Date valiDate){
		
		// Integer division truncates toward zero: 36 hours gives 1 day, and a valiDate 36 hours
		// before buyDate gives -1.
		long day = (valiDate.getTime() - buyDate.getTime()) / 86400000;
		
		return  day;
	}
	
	
	
	/**
	 * "剩余" 天 小时 分 秒
	 * @param date
	 * @return
	 * @throws ParseException
	 */
	public static Spanned getRemainTime(String date) throws ParseException{
	
		HtmlTool h = new HtmlTool();
		String black = "#000000";
		String red = "#c41414";
		// This pattern has '-' between date and time, unlike getGPCRemainSeconds, and the time
		// left is measured against the device clock.
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		Date kaiJiangDate = sFormat.parse(date);
		Date curDate = new Date();
		long seconds = (kaiJiangDate.getTime() - curDate.getTime()) / 1000;
		
		if(seconds <= 0){
			h.AddColor(black, "剩余0天0小时0分钟0秒");
			return h.ToSpannedText();
		}
		
		// For example, 90,061 seconds gives hour 25, min 1 and second 1, then day 1 and hour 1. It
		// is rendered as 剩余1天1小时1分钟1秒, numbers red and labels black. The day part is left out when
		// it is 0.
		long hour = seconds / 3600 ;
		long min = seconds % 3600 / 60;
		long second = seconds % 60;
		
		long day = hour / 24;
		hour %= 24;
		h.AddColor(black, "剩余");
		
		if(day > 0){
			h.AddColor(red, day + "");
			h.AddColor(black, "天");
		}

		h.AddColor(red, hour + "");
		h.AddColor(black, "小时");
		h.AddColor(red, min + "");
		h.AddColor(black, "分钟");
		h.AddColor(red, second + "");
		h.AddColor(black, "秒");
		
		return h.ToSpannedText();
	}
	
	/**
	 * 开奖剩余秒数
	 * @param dateString   开奖时间
	 * @param curDateString   当前服务器时间
	 * @throws ParseException
	 */
	public static long getGPCRemainSeconds(String dateString ,String curDateString) throws ParseException{		
		
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date kaiJiangDate = sFormat.parse(dateString);
		// Both strings use the same space-separated pattern, so the result depends on the server
		// time passed in, not on the device clock. It is negative once dateString is earlier.
		Date curDate = sFormat.parse(curDateString);
		long seconds = (kaiJiangDate.getTime() - curDate.getTime()) / 1000;
		return seconds;
	}
	
	/**
	 * "剩" 天 小时 分 秒
	 * @param seconds   剩余秒数
	 * @throws ParseException
	 */
	public static String getGPCRemainTime(long seconds) throws ParseException{		
		
		long hour = seconds / 3600 ;
		long min = seconds % 3600 / 60;
		long second = seconds % 60;
		
		long day = hour / 24;
		hour %= 24;
		
		
		StringBuilder stringBuilder = new StringBuilder();
		stringBuilder.append("剩");
		if(day > 0){
			stringBuilder.append(day).append("天");
		}
		// Hours appear only when there are hours or days: 61 gives 剩1分1秒, 3,661 gives 剩1小时1分1秒 and
		// 86,401 gives 剩1天0小时0分1秒.
		if(hour > 0 || day > 0){
			stringBuilder.append(hour).append("小时");
		}
		stringBuilder.append(min).append("分").append(second).append("秒");
		return stringBuilder.toString();
		
	}
	public static boolean isGPCRemainTime(long seconds) throws ParseException{		
		
		// Zero counts as not yet passed.
		return seconds < 0;
		
	}
	/**
	 * 是否已过开奖时间。
	 * @param date
	 * @return
	 * @throws ParseException
	 */
	public static boolean isRemainTime(String date) throws ParseException{
		SimpleDateFormat sFormat = new SimpleDateFormat("yyyy-MM-dd-HH:mm:ss");
		Date kaiJiangDate = sFormat.parse(date);
		Date curDate = new Date();
		long seconds = (kaiJiangDate.getTime() - curDate.getTime()) / 1000;
		
		// seconds truncates toward zero, so this is true only once the target is at least one full
		// second past; 500 ms past still gives false.
		return seconds < 0 ;
	}
	
}
