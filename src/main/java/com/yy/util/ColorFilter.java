/*
 * Builds SpannableStrings that color parts of number text, using two colors read from resources.
 * The public single-string filters split text at a marker character or label. filterAward compares
 * a chosen strategy with a result string and reds the matching numbers. It dispatches on loType
 * and playNo to helpers that locate numbers by fixed-width position arithmetic. Those positions
 * are right only if the sets from StrategyBuilder iterate in the order the numbers appear in the
 * text.
 */
package com.yy.util;

import android.app.Activity;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.lanmeno.cc.R;
import com.yy.random.StrategyBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ColorFilter {
	/**
	 * Both colors stay 0 unless the constructor finds an activity with resources.
	 */
	private int red;
	private int blue;
	

	public ColorFilter(Activity act)
	{
		if (act != null)
		{
			if (act.getResources() != null)
			{
				 red = act.getResources().getColor(R.color.ball_red);
				 blue = act.getResources().getColor(R.color.ball_blue);
			}
		}
	}
	
	
	
	/**
	 * 把策略字符串变成SpanableString 并且字符串变色。
	 * @param strategy
	 * @return
	 */
	public SpannableString filter(String strategy) {
		// '|' is turned into '+' first, so either separator splits the text. "01 02|03" becomes
		// "01 02+03", red over 0..5 and blue over 6..8, with the '+' itself uncolored. Text
		// without '+' is all red.
		strategy = strategy.replace('|', '+');
		int size = strategy.length();
		SpannableString spanableInfo = new SpannableString(strategy);
		if(strategy.contains("+")){
			int position = strategy.indexOf("+");
			spanableInfo.setSpan(new ForegroundColorSpan(red),
					0, position, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			spanableInfo.setSpan(new ForegroundColorSpan(blue), position + 1,
					size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}else{
			spanableInfo.setSpan(new ForegroundColorSpan(red),
					0, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		
		return spanableInfo;
	}
	
	/**
	 * 把金额字符串变成SpanableString，"元"之前的部分变红。
	 * 
	 * @param money
	 * @return
	 */
	public SpannableString filter1(String money) {
		int size = money.length();
		SpannableString spanableInfo = new SpannableString(money);
		// Text before the first 元 is red and text after it black, with 元 itself uncolored. Without
		// 元 the index is -1 and setSpan rejects the range with an exception, so the marker must be
		// present.
		int position = money.indexOf("元");
		spanableInfo.setSpan(new ForegroundColorSpan(red), 0, position,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.BLACK),
				position + 1, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanableInfo;
	}
	/**
	 * 把期数字符串变成SpanableString，"期"之前的部分变红。
	 * 
	 * @param periods
	 * @return
	 */
	public SpannableString filter2(String periods) {
		int size = periods.length();
		SpannableString spanableInfo = new SpannableString(periods);
		// Same rule as filter1, with 期 as the marker.
		int position = periods.indexOf("期");
		spanableInfo.setSpan(new ForegroundColorSpan(red), 0, position,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(Color.BLACK),
				position + 1, size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

		return spanableInfo;
	}
	
	
	public SpannableString countdownFilter(String countdown) {
		SpannableString spanableInfo = new SpannableString(countdown);
		
		// Each number between two labels is reddened, skipping the label's length (2 for 剩余, 小时
		// and 分钟, 1 for 天). "剩余1天2小时3分钟4秒" gets spans 2..3, 4..5, 7..8 and 10..11. All five labels
		// must be present, in this order.
		int positionLeft = countdown.indexOf("剩余");
		int positionTian = countdown.indexOf("天");
		int positionXiaoshi = countdown.indexOf("小时");
		int positionFenzhong = countdown.indexOf("分钟");
		int positionMiao = countdown.indexOf("秒");
		
		spanableInfo.setSpan(new ForegroundColorSpan(red), positionLeft+2, positionTian,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(red), positionTian+1, positionXiaoshi,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(red), positionXiaoshi+2, positionFenzhong,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		spanableInfo.setSpan(new ForegroundColorSpan(red), positionFenzhong+2, positionMiao,
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		
		
		return spanableInfo;
	}
	
	/**
	 * 从 "(" 开始到末尾变红。
	 * @return
	 */
	public SpannableString filterQihao(String qihao){
		int size = qihao.length();
		SpannableString spanableInfo = new SpannableString(qihao);
		// Red runs from the half-width '(' itself to the end; filterTuiJian does the same from the
		// full-width '（'.
		int position = qihao.indexOf("(");
		spanableInfo.setSpan(new ForegroundColorSpan(red), position,
				size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;
	}
	public SpannableString filterTuiJian(String qihao){
		int size = qihao.length();
		SpannableString spanableInfo = new SpannableString(qihao);
		int position = qihao.indexOf("（");
		spanableInfo.setSpan(new ForegroundColorSpan(red), position,
				size, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spanableInfo;
	}
	private SpannableString filterQLC(String myStategy,String awardString,int loType){
		return filter(myStategy, awardString, loType, 2);
	}
	private SpannableString filterNoWei(String myStategy,String awardString,int loType){
		return filter(myStategy, awardString, loType, 1);
	}
	private SpannableString filter(String myStategy,String awardString,int loType,int weiSize){

		SpannableString spanableInfo = new SpannableString(myStategy);
		StrategyBuilder sBuilder = new StrategyBuilder(true);
		Set<Integer> myBalls = sBuilder.getStrategySet(myStategy);
		Set<Integer> balls=null;
		// Only loType 2 builds the award set from getStrategyRedSet plus the getUnusual value.
		// Other types use getStrategySet on the award string as is.
		if(loType == 2 ){//七乐彩情况
			balls = sBuilder.getStrategyRedSet(awardString.replace('+', '|'));
			int unusual = sBuilder.getUnusual(awardString.replace('+', '|'));
			balls.add(unusual);
		}else{
			balls = sBuilder.getStrategySet(awardString);
		}
		
		List<Integer> indexs = new ArrayList<Integer>();
		Iterator<Integer> myIt = myBalls.iterator();
		int i = 0;
		while(myIt.hasNext()){
			int element = myIt.next();
			if(balls.contains(element)){
				// The i-th number in myBalls' iteration order is taken to start at (weiSize+1)*i,
				// meaning fixed-width numbers with one separator. With weiSize 2, the third number
				// (i = 2) of "01 02 03" is spanned 6..8.
				indexs.add((weiSize+1) * i);
			}
			i ++;
		}
		
		for(int j = 0; j < indexs.size(); j ++){
			int index = indexs.get(j);
			spanableInfo.setSpan(new ForegroundColorSpan(red),
					index, index + weiSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}

		return spanableInfo;
	}
	
	private SpannableString filterWei(String myStategy,String awardString,int size){
		return filterWei(myStategy, awardString, size, 1);
	}
	private SpannableString filterWei2(String myStategy,String awardString,int size){
		return filterWei(myStategy, awardString, size, 2);
	}
	
	private SpannableString filterWei(String myStategy,String awardString,int size,int weiSize){
		// Only one- and two-character numbers are handled, because the advance of j below depends
		// on it.
		if(weiSize != 1 && weiSize != 2){
			throw new IllegalArgumentException("filterWei(String  myStategy ,String awardString,int size,int weiSize) weiSize 必须为1或者2 ");
		}
		SpannableString spanableInfo = new SpannableString(myStategy);
		StrategyBuilder sBuilder = new StrategyBuilder(false);
		List<Set<Integer>> myList = new ArrayList<Set<Integer>>();
		List<Set<Integer>> jiangList = new ArrayList<Set<Integer>>();
		
		// Each of the size positions gets its own number set from both strings via getWei, and is
		// compared only with the same position of the award.
		for(int i = 0; i < size; i ++){
			myList.add(sBuilder.getWei(myStategy, i));
			jiangList.add(sBuilder.getWei(awardString, i));
		}
		List<Integer> startIndex = new ArrayList<Integer>(3);
		
		// 每一位在字符串中的起始位置（前一个全角逗号的位置）
		for(int ind = 0; ind < size; ind ++){
			// Position 0 starts at -1 so that j+1 below points at index 0. Later positions start
			// at the full-width comma before them, and each search resumes after the previous
			// comma.
			if(ind == 0){
				startIndex.add(-1);
			}else if(ind == 1){
				startIndex.add(myStategy.indexOf("，"));
			}else{
				startIndex.add(myStategy.indexOf("，",startIndex.get(ind-1)+1));
			}
		}
		
		List<Integer> indexs = new ArrayList<Integer>();
		for(int k = 0; k < size; k ++){
			Iterator<Integer> myIt = myList.get(k).iterator();
			int j=startIndex.get(k);
			while(myIt.hasNext()){
				Integer number = myIt.next();
				// A match at step j is spanned from j+1 for weiSize characters, and j advances
				// weiSize+1 (a number plus its separator). In "1 2，3", position 0 covers indexes 0
				// and 2; position 1 starts at the comma at 3 and covers 4.
				if(jiangList.get(k).contains(number)){
					indexs.add(j+1);
				}
				if(weiSize == 1){
					j+=1;
					j+=1;
				}else if(weiSize == 2){
					j+=1;
					j+=1;
					j+=1;
				}
			}
		}
		
		for(int k = 0; k < indexs.size(); k ++){
			int index = indexs.get(k);
			spanableInfo.setSpan(new ForegroundColorSpan(red),index, index + weiSize, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		return spanableInfo;
	}
	
	private SpannableString filterSSQ(String myStategy,String awardString){
		
		StrategyBuilder sBuilder = new StrategyBuilder(true);
		SpannableString spanableInfo = new SpannableString(myStategy);
		// Red numbers come from before '+' and blue ones from after. Each is two characters plus a
		// separator, so the i-th sits at i*3, and blue ones are offset by the index of '+' plus
		// one.
		Set<Integer> myRed = sBuilder.getStrategyRedSet(myStategy.replace('+', '|'));
		Set<Integer> myBlue = sBuilder.getBlueSet(myStategy.replace('+', '|'));
		Set<Integer> red = sBuilder.getStrategyRedSet(awardString.replace('+', '|'));
		Set<Integer> blue = sBuilder.getBlueSet(awardString.replace('+', '|'));
		
		List<Integer> redIndexs = new ArrayList<Integer>();
		List<Integer> blueIndex = new ArrayList<Integer>();
		
		Iterator<Integer> redIterator = myRed.iterator();
		Iterator<Integer> blueIterator = myBlue.iterator();
		
		int i = 0;
		while(redIterator.hasNext()){
			int ball = redIterator.next();
			if(red.contains(ball)){
				redIndexs.add(i*3);
			}
			i ++;
		}
		
		i = 0;
		while(blueIterator.hasNext()){
			int ball = blueIterator.next();
			if(blue.contains(ball)){
				blueIndex.add(i * 3);
			}
			i ++;
		}
		int position = myStategy.indexOf("+");
		
		for(int j = 0; j < redIndexs.size(); j ++){
			int index = redIndexs.get(j);
			// The local sets red and blue shadow the color field, hence this.red, and matched blue
			// numbers are drawn in that same color. In "01 02 03+04 05" the '+' is at 8, so a
			// matching "05" (i = 1) is spanned 12..14.
			spanableInfo.setSpan(new ForegroundColorSpan(this.red), index, index + 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		for(int j = 0; j < blueIndex.size(); j ++){
			int index = blueIndex.get(j);
			spanableInfo.setSpan(new ForegroundColorSpan(this.red), index + position + 1, index + position + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		
		return spanableInfo;
	}
	
	
	public SpannableString filterAward(String myStategy,String awardString,int loType,int playNo){
		// Any exception from a helper, such as a substring past the end of a short awardString or
		// a missing marker, is printed, and the uncolored strategy is returned instead.
		try{
			switch(loType){
				case 0:
				case 100://双色球情况
					return filterSSQ(myStategy,awardString);
				case 1:
				case 102:
					return playNo == 1 ? filterWei(myStategy,awardString,3): filterNoWei(myStategy,awardString,loType);
				case 2:
				case 3:
				case 104://七乐彩
					return filterQLC(myStategy,awardString,loType);
				case 101:
					return filterWei(myStategy,awardString,7);
				case 103:
					return filterWei(myStategy,awardString,5);
				case 200:
				case 202:
				{
					// Here playNo sets how many positions are compared and how many leading
					// characters of awardString are dropped first (4, 6 or 8). playNo 7 and
					// unlisted values give plain text.
					switch(playNo){
						case 0:
						case 1:
							return filterWei(myStategy,awardString,5);
						case 2:
							awardString = awardString.substring(4);
							return filterWei(myStategy,awardString,3);
						case 3:
						case 4:
							awardString = awardString.substring(4);
							return filterNoWei(myStategy,awardString,loType);
						case 5:
							awardString = awardString.substring(6);
							return filterWei(myStategy,awardString,2);
						case 6:
							awardString = awardString.substring(6);
							return filterNoWei(myStategy,awardString,loType);
						case 8:
							awardString = awardString.substring(8);
							return filterNoWei(myStategy,awardString,loType);
						default:
							return new SpannableString(myStategy);
					}   				  
				}
		
				
				case 201:
				case 203:
				case 204:
				{
					// Integer.parseInt("04") is just 4, so these branches compare playNo with 4,
					// 1, 2, 5 and 0. The filterQLC branches keep only the first 5, 8 or 2
					// characters of awardString; any other playNo compares the full string.
					if(playNo==Integer.parseInt("04")){
						return filterWei2(myStategy,awardString,3);
					}
					if(playNo==Integer.parseInt("01")){
						return filterWei2(myStategy,awardString,2);
					}
					if(playNo==Integer.parseInt("02")){
						return filterQLC(myStategy,awardString.substring(0,5),loType);
					}
					if(playNo==Integer.parseInt("05")){
						return filterQLC(myStategy,awardString.substring(0,8),loType);
					}
					if(playNo==Integer.parseInt("00")){
						return filterQLC(myStategy,awardString.substring(0,2),loType);
					}
					
					return filterQLC(myStategy,awardString,loType);
				}
				default:
					return new SpannableString(myStategy);
			}
		}catch(Exception e){
			e.printStackTrace();
		}
		return new SpannableString(myStategy);		
	}
}
