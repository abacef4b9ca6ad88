/*
 * Draws random numbers for the seven-number game, which uses 1 to 30. The draws go into a TreeSet
 * ordered by the inherited IntComparator.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * 七乐彩随机选号器
 */
public class QLCRandom extends IntComparator implements SelectNum {

	@Override
	public Set<Integer> getNumbers() {
		Random ran = new Random();
		Set<Integer> reds = new TreeSet<Integer>(this);
		// A duplicate draw leaves the set size unchanged, so the loop keeps drawing until there
		// are 7 distinct values.
		while (reds.size() < 7)
			reds.add(ran.nextInt(30) + 1);
		return reds;
	}

	@Override
	public int getNumber() {
		return 0;
	}

	/**
	 * Copies a fresh random draw into a list, in the set's comparator order.
	 */
	public List<Integer> getallNum() {
		List<Integer> result = new ArrayList<Integer>();
		Set<Integer> sets = this.getNumbers();
		Iterator<Integer> iterator = sets.iterator();
		while (iterator.hasNext()) {
			Integer v = iterator.next();
			result.add(v);
		}
		return result;
	}
	
	/**
	 * The strategy's usual numbers come first, and StrategyBuilder's unusual number is appended
	 * last.
	 */
	public List<Integer> getallNum(String strategy) {
		List<Integer> all = new ArrayList<Integer>();

		StrategyBuilder sBuilder = new StrategyBuilder(true);

		for (Iterator<Integer> iterator = sBuilder.getUsual(strategy).iterator(); iterator
				.hasNext();) {
			Integer number = iterator.next();
			all.add(number);
		}
		all.add(sBuilder.getUnusual(strategy));
		return all;
	}
}
