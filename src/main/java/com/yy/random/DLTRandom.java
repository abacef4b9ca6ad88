/*
 * Draws a random ticket of five numbers from 1..35 and two from 1..12. Each set is distinct and
 * ascending through the IntComparator this class extends. The ticket is returned as a list or as
 * text.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class DLTRandom extends IntComparator {
	public Set<Integer> getRedNums() {
		Random rand = new Random();
		Set<Integer> reds = new TreeSet<Integer>(this);
		while (reds.size() < 5) {
			reds.add(rand.nextInt(35) + 1);
		}
		return reds;
	}

	public Set<Integer> getBlueNums() {
		Random rand = new Random();
		Set<Integer> greds = new TreeSet<Integer>(this);
		while (greds.size() < 2) {
			greds.add(rand.nextInt(12) + 1);
		}
		return greds;
	}
	
	/**
	 * Each call draws new sets, so getAllNums and getballs describe different tickets except by
	 * chance.
	 */
	public List<Integer> getAllNums() {
		Iterator<Integer> iterator1=	getRedNums().iterator();
		Iterator<Integer> iterator2=	getBlueNums().iterator();
		List<Integer> nums = new ArrayList<Integer>();
		while (iterator1.hasNext()) {
			nums.add(iterator1.next());
		}
		
		while (iterator2.hasNext()) {
			nums.add(iterator2.next());
		}
		return nums;
	}
	
	public String getballs() {
		Iterator<Integer> iterator1=	getRedNums().iterator();
		Iterator<Integer> iterator2=	getBlueNums().iterator();
		Integer i1;
		String rednum;
		String bluenum;
		String ff="";
		while (iterator1.hasNext()) {
			i1 = iterator1.next();
			rednum = i1.toString();
			// Pads to two digits, so 3 becomes 03.
			if(i1 < 10){
				rednum = "0"+i1;
			}
			ff += rednum+"，";
		}
		// Drops the trailing comma and separates the groups with |, giving text like
		// 03，11，18，27，35|04，09.
		ff = ff.substring(0,ff.length()-1)+"|";
		while (iterator2.hasNext()) {
			i1 = iterator2.next();
			bluenum = i1.toString();
			if(i1 < 10){
				bluenum = "0"+i1;
			}
			ff += bluenum+"，";
		}
		
		return ff.substring(0,ff.length()-1);
	}
}
