/*
 * Turns sets or lists of integers into display strings and parses such strings back into sorted
 * sets, lists or single numbers. The builders join values with spaces, full-width commas (，) or
 * "+" and then drop the trailing separator. The use0 flag decides whether values below 10 get a
 * leading "0". The parsers split on the full-width comma, on "|" or on spaces and use
 * Integer.parseInt, so any token that is not a plain integer throws NumberFormatException.
 * Builders and parsers share no state beyond use0.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class StrategyBuilder {
	/**
	 * When true, values below 10 are written as "0" plus the digit, e.g. 7 becomes "07".
	 * CreateSsqType pads whatever this holds.
	 */
	private boolean use0 = true;
	
	public StrategyBuilder(boolean use0){
		this.use0 = use0;
	}
	
	/**
	 * Reads only sets[0] and leaves a trailing comma for getStrategy to remove. With use0 true,
	 * {3,12} gives "03，12，".
	 */
	private StringBuilder Create22X5Type(Set<Integer> ... sets){
		Set<Integer> s=sets[0];
		
		StringBuilder sbBuilder = new StringBuilder();
		for (Integer num : s) {
			if (num < 10) {
				if(!use0){
					sbBuilder.append(num).append("，");
				}else{
					sbBuilder.append("0").append(num).append("，");
				}
			}else {
				sbBuilder.append(num).append("，");
			}
		}
		return sbBuilder;
	}
	
	/**
	 * Zero-pads every value below 10, whatever use0 holds, and puts "+" after each set. {1,5} and
	 * {7} give "01，05+07+", and getStrategy's final trim leaves "01，05+07".
	 */
	private StringBuilder CreateSsqType(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		for (int i = 0; i < sets.length; i++) {
			for (Integer num : sets[i]) {
				if (num < 10) {
						sbBuilder.append("0").append(num).append("，");
				}else {
					sbBuilder.append(num).append("，");
				}
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			sbBuilder.append("+");
		}
		return sbBuilder;
	}
	
	/**
	 * Spaces go between the values of one set and commas between sets. With use0 false, {1,2}, {3}
	 * and {4} give "1 2，3，4，" before getStrategy trims it.
	 */
	private StringBuilder Create3dType(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		for (int i = 0; i < sets.length; i++) {
			for (Integer num : sets[i]) {
				if (num < 10&&use0) {
						sbBuilder.append("0").append(num).append(" ");
				}else {
					sbBuilder.append(num).append(" ");
				}
			}if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			sbBuilder.append("，");
		}
		return sbBuilder;
	}
	
	/**
	 * The number of sets picks the format. A set count of 4, 6 or more than 7 matches no branch
	 * and returns "". A call with a single Set argument resolves to the fixed-arity
	 * getStrategy(Set), so the one-set branch runs only when an array is passed.
	 */
	public  String getStrategy(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		if (sets.length == 1) {
				sbBuilder = Create22X5Type(sets);
		}
		if (sets.length == 2) {
			sbBuilder=CreateSsqType(sets);
		}
		if (sets.length == 3||sets.length == 5||sets.length == 7) {
			sbBuilder = Create3dType(sets);
		}
		// Removes the one trailing separator each builder leaves behind.
		if(sbBuilder.length() != 0){
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
		}
		return sbBuilder.toString();
	}
	
	/**
	 * Repeats each value lenght times. Lenght 2 with {1,3} gives "11，33". Any lenght outside 1 to
	 * 3 appends nothing and returns "".
	 */
	public  String getK3Strategy(int lenght,Set<Integer> sets){
		StringBuilder sbBuilder = new StringBuilder();
			for (Integer num : sets) {
				if(lenght == 1){
					sbBuilder.append(num).append("，");
				}else if(lenght == 2){
					sbBuilder.append(num).append(num).append("，");
				}else if(lenght == 3){
					sbBuilder.append(num).append(num).append(num).append("，");
				}
			}
		if(sbBuilder.length() != 0){
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
		}
		return sbBuilder.toString();
	}
	
	/**
	 * The lenght argument is not read. {2,5} gives "22*，55*".
	 */
	public  String getK3FStrategy(int lenght,Set<Integer> sets){
		StringBuilder sbBuilder = new StringBuilder();
			for (Integer num : sets) {
					sbBuilder.append(num).append(num).append("*").append("，");
			}
		if(sbBuilder.length() != 0){
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
		}
		return sbBuilder.toString();
	}
	
	
	/**
	 * No padding is applied. Spaces go within a set and commas between sets. {1,2} and {3} give "1
	 * 2，3".
	 */
	public  String getStrategyTXZX(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		for (int i = 0; i < sets.length; i++) {
			for (Integer num : sets[i]) {
					sbBuilder.append(num).append(" ");
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			sbBuilder.append("，");
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
		
		return sbBuilder.toString();
	}
	
	/**
	 * Builds the same text as getStrategyTXZX.
	 */
	public String getStrategyDXDS(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		for (int i = 0; i < sets.length; i++) {
			for (Integer num : sets[i]) {
					sbBuilder.append(num).append(" ");
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			sbBuilder.append("，");
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
		
		return sbBuilder.toString();
	}
	
	/**
	 * Flattens every set into one comma list with no padding. {1} and {2,3} give "1，2，3".
	 */
	public  String getStrategyTXHZ(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		for (int i = 0; i < sets.length; i++) {
			for (Integer num : sets[i]) {
					sbBuilder.append(num).append("，");
				}
		}
		if(sbBuilder.length() != 0){
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
		}
		return sbBuilder.toString();
	}
	
	
	/**
	 * Spaces go within a set and commas between sets, with padding set by use0. {1,2} and {3} give
	 * "01 02，03" when use0 is true.
	 */
	public  String getQian2Strategy(Set<Integer> ... sets){
		StringBuilder sbBuilder = new StringBuilder();
		for (int i = 0; i < sets.length; i++) {
			for (Integer num : sets[i]) {
					if (num < 10&&use0) {
						sbBuilder.append("0").append(num).append(" ");
					}else {
						sbBuilder.append(num).append(" ");
					}
				}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			sbBuilder.append("，");
		}
		if(sbBuilder.length() != 0){
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
		}
	
	return sbBuilder.toString();
	}
	
	public  String getStrategy(Set<Integer> nums){
		StringBuilder sbBuilder = new StringBuilder();
		for (Integer num : nums) {
			if (num < 10) {
				if (!use0) {
					sbBuilder.append(num).append("，");
				}else {
					sbBuilder.append("0").append(num).append("，");
				}
			}else {
				sbBuilder.append(num).append("，");
			}
		}
		if(sbBuilder.length() != 0){
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
		}
		return sbBuilder.toString();
	}
	
	/**
	 * Type 0 puts the last element after "+", so [3,15,8] gives "03，15+08". Type 4 puts the last
	 * two after "+", so [1,2,11,4] gives "01，02+11，04". Other types return "". An empty list makes
	 * nums.get(-1) throw for type 0.
	 */
	public  String getStrategyWithAdd(List<Integer> nums,int type){
		StringBuilder sbBuilder = new StringBuilder();
		if(type == 0){
			for (int i = 0; i < nums.size() - 1; i++) {
				int num=nums.get(i);
				if (num < 10&&use0) {
					sbBuilder.append("0").append(num).append("，");
				}else {
					sbBuilder.append(num).append("，");
				}
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			
			int blue=nums.get(nums.size() - 1);
			if (blue < 10&&use0) {
					sbBuilder.append("+").append("0").append(blue);
			}else {
				sbBuilder.append("+").append(blue);
			}
		}
		if(type == 4){
			for (int i = 0; i < nums.size() - 2; i++) {
				int num=nums.get(i);
				if (num < 10&&use0) {
					sbBuilder.append("0").append(num).append("，");
				}else {
					sbBuilder.append(num).append("，");
				}
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
			sbBuilder.append("+");
			for (int i = nums.size() - 2; i < nums.size(); i++) {
				int blue=nums.get(i);
				if (blue < 10&&use0) {
						sbBuilder.append("0").append(blue).append("，");
				}else {
					sbBuilder.append(blue).append("，");
				}
			}
			if(sbBuilder.length() != 0){
				sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			}
		}
		return sbBuilder.toString();
	}
	
	/**
	 * Only the text before the first "|" is parsed. The TreeSet sorts the numbers and drops
	 * duplicates.
	 */
	public  Set<Integer> getStrategyRedSet(String strategy){
		String[] setStrings = strategy.split("\\|");
		Set<Integer> sets = new TreeSet<>();
		String[] redStrings = setStrings[0].trim().split("，");
		// Splitting an empty string yields one empty token, so this check turns "" into an empty
		// set instead of a parse error.
		if (!redStrings[0].equals("")) {
			for (int i = 0; i < redStrings.length; i++) {
				if (i < redStrings.length) {
					sets.add(Integer.parseInt(redStrings[i].trim()));
				}
			}
		}
		return sets;
	}
	
	/**
	 * Every "+" is replaced by text containing "|" so that the split also cuts there. Only the
	 * first character of each token is parsed, so "11，33+5" gives {1,3}.
	 */
	public  Set<Integer> getK3_2TD_Set(String strategy){
		String s=strategy.replace("+", "\\|");
		String[] setStrings = s.split("\\|");
		Set<Integer> sets = new TreeSet<>();
		String[] redStrings = setStrings[0].trim().split("，");
		if (!redStrings[0].equals("")) {
			for (int i = 0; i < redStrings.length; i++) {
				if (i < redStrings.length) {
					sets.add(Integer.parseInt(redStrings[i].substring(0,1).trim()));
				}
			}
		}
		return sets;
	}
	
	public Set<Integer> getStrategySet(String strategy){
		String[] setStrings = strategy.split("，");
		Set<Integer> sets = new TreeSet<>();
		// Text containing "*", such as getK3FStrategy output, yields an empty set instead of a
		// parse error.
		if(strategy.contains("*")){
			return sets;
		}
		for (int i = 0; i < setStrings.length; i++) {
				sets.add(Integer.parseInt(setStrings[i].trim()));
			}
		return sets;
	}
	
	/**
	 * Unlike the set parsers, keeps token order and duplicates.
	 */
	public List<Integer> getStrategyList(String strategy){
		String[] setStrings = strategy.split("，");
		List<Integer> list = new ArrayList<>();
		for (int i = 0; i < setStrings.length; i++) {
				list.add(Integer.parseInt(setStrings[i].trim()));
			}
		return list;
	}
	
	/**
	 * "01，05+07" splits into two parts and gives {7}. Text with no separator, or with more than
	 * one, yields an empty set.
	 */
	public  Set<Integer> getBlueSet(String strategy){
		String s=strategy.replace("+", "\\|");
		Set<Integer> resultSet=new TreeSet<>();
		    String[] laString=s.split("\\|");
		   if(laString.length == 2){
			   String[] buleBalls = laString[1].trim().split("，");
			   for(int i=0;i < buleBalls.length;i++){
				   resultSet.add(Integer.parseInt(buleBalls[i].trim()));
			   }
			   return resultSet;
		   }
		return resultSet;
	}
	
	/**
	 * Only the last comma token is examined. "1，2，3|9" yields 9. If that token has no "|", the
	 * result stays 0.
	 */
	public int getBlueNum(String strategy){
		String[] setStrings = strategy.split("，");
		int blue = 0;
		for (int i = 0; i < setStrings.length; i++) {
			if (i == setStrings.length-1) {
				String[] laString = setStrings[i].trim().split("\\|");
				if(laString.length == 2){
					blue=Integer.parseInt(laString[1].trim());
				}
			}
		}
		return blue;
	}

	public int getUnusual(String strategy){
		return getBlueNum(strategy);
	}
		
	public  Set<Integer> getUsual(String strategy){
		return getStrategyRedSet(strategy);
	}
	
	/**
	 * Parses the space-separated values of the comma group at index wei. From "1 2，3，4", wei 0
	 * gives {1,2}. An index past the last group throws ArrayIndexOutOfBoundsException.
	 */
	public  Set<Integer> getWei(String strategy,int wei){
		Set<Integer> qianWeiSet = new TreeSet<>();
		String[] strategys = strategy.split("，");
		String[] geStrings = strategys[wei].split(" ");
		for (int i = 0; i < geStrings.length; i++) {
				qianWeiSet.add(Integer.parseInt(geStrings[i].trim()));
			}
		return qianWeiSet;
	}
	
	public  Set<Integer> get3DZu3(String strategy){
		Set<Integer> zu3Set = new TreeSet<>();
		String[] strategys = strategy.split("，");
				for (int i = 0; i<strategys.length;i++) {
					zu3Set.add(Integer.parseInt(strategys[i].trim()));
				}
				return zu3Set;
	}
	
	/**
	 * Parses only the first character of each token, so "11，33" gives {1,3} and "12" would give 1.
	 */
	public  Set<Integer> getK3Set(String strategy){
		Set<Integer> zu3Set = new TreeSet<>();
		String[] strategys = strategy.split("，");
				for (int i = 0; i<strategys.length;i++) {
					zu3Set.add(Integer.parseInt(strategys[i].substring(0, 1).trim()));
				}
				return zu3Set;
	}
	
	public  Set<Integer> get3DZu6(String strategy){
		return get3DZu3(strategy);
	}
}
