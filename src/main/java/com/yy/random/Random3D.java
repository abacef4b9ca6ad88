/*
 * Random digit generator for three-digit and longer digit games. Every digit comes from getNumber
 * and lies in 0 to 9. The string builders join independent digits with a full-width comma, so
 * digits may repeat. getallNum reverses that format back into a list of integers.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class Random3D extends IntComparator implements SelectNum {
	@Override
	public Set<Integer> getNumbers() {
		return null;
	}

	@Override
	public int getNumber() {
		Random ran = new Random();
		return ran.nextInt(10);
	}

	/**
	 * Group-3 pick: a set of 2 distinct digits, redrawn until distinct.
	 */
	public Set<Integer> getZu3Num() {
		Set<Integer> set = new TreeSet<Integer>(this);
		while (set.size() < 2) {
			int num =this.getNumber();
			set.add(num);
		}
		return set;
	}

	/**
	 * Group-6 pick: a set of 3 distinct digits.
	 */
	public Set<Integer> getZu6Num() {
		Set<Integer> set = new TreeSet<Integer>(this);
		while (set.size() < 3) {
			int num =this.getNumber();
			set.add(num);
		}
		return set;
	}
	
	public List<Integer> getallNum(String strategy) { 
		   // The separator matches the one used by getballs, so a string such as "3，0，7" parses to
		   // [3, 0, 7].
		   String[] strings = strategy.split("，");//以逗号分割 
		   List<Integer> lists = new ArrayList<Integer>();
		   for(int i=0;i<strings.length;i++){ 
		    lists.add(Integer.parseInt(strings[i].trim()));//字符转换成数字 
		   } 
		   return lists; 
	}
	
	public String getballs(){
		return this.getNumber() + "，" +this.getNumber() + "，"+ this.getNumber();
	}
	
	public String getQXCballs(){
		return this.getNumber() + "，" +this.getNumber() + "，"+ this.getNumber() + "，" +this.getNumber() + "，"+ this.getNumber() + "，" +this.getNumber() + "，"+ this.getNumber();
	}
	
	public String getPAIWUballs(){
		return this.getNumber() + "，" +this.getNumber() + "，"+ this.getNumber() + "，" +this.getNumber() + "，"+ this.getNumber();
	}
}
