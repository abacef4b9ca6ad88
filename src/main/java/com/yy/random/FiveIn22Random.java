/*
 * Draws five distinct numbers from 1..22, sorted by IntComparator, and converts tickets between
 * text and lists.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class FiveIn22Random extends IntComparator implements SelectNum {
	public Set<Integer> getNumbers() {
		Random rand = new Random();
		Set<Integer> reds = new TreeSet<Integer>(this);
		while (reds.size() < 5) {
			reds.add(rand.nextInt(22) + 1);
		}		
		return reds;
	}
	@Override
	public int getNumber() {
		// Always 0; the picks come from getNumbers.
		return 0;
	}

	/**
	 * Parses a full-width-comma list such as 02，15，21 into 2, 15, 21 after trimming each part; a
	 * non-numeric part throws NumberFormatException.
	 */
	public List<Integer> getallNum(String str){
		String[] keys=str.split("，");
		List<Integer> redNumbers=new ArrayList<Integer>();
		for(int i=0;i<keys.length;i++)
		{
			redNumbers.add(Integer.parseInt(keys[i].trim()));
		}
		return redNumbers;
	}
	
	public List<Integer> getallNum() { 
		Iterator<Integer> iterator1=	getNumbers().iterator();
		List<Integer> nums = new ArrayList<Integer>();
		while (iterator1.hasNext()) {
			nums.add(iterator1.next());
		}
		return nums;
	}
}
