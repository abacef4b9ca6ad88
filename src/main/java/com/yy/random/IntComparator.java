/*
 * Orders Integers ascending by value; a null argument throws when unboxed.
 */
package com.yy.random;

import java.util.Comparator;

public class IntComparator implements Comparator<Integer>{
	public int compare(Integer object1, Integer object2) {
		return 	object1 > object2 ? 1 : (object1.intValue() == object2.intValue() ? 0 : -1);
	}
}
