/*
 * Counts the bets and the stake for football picks played as size-match combinations.
 * getSizeGroupList turns the picked matches into groups of size matches. If the list is exactly
 * size long, that list itself is the only group. Otherwise group builds index lists with
 * Combination, and each index list is mapped back to its FootBall objects. getZhushu and getMoney
 * then fold each group into a product and sum the products.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import tv.com.yy.bean.FootBall;

public class JCZhuShu {


	public static void main(String[] args) {
		List<Set<Integer>> list = new ArrayList<Set<Integer>>();
		Set<Integer> list1 = new HashSet<Integer>();
		list1.add(3);
		list1.add(1);

		Set<Integer> list2 = new HashSet<Integer>();
		list2.add(3);
		list2.add(1);

		Set<Integer> list3 = new HashSet<Integer>();
		list3.add(3);
		list3.add(1);

		Set<Integer> list4 = new HashSet<Integer>();
		list4.add(3);
		list.add(list1);
		list.add(list2);
		list.add(list3);
		list.add(list4);
		
	}
	
	/**
	 * 获取注数
	 * @param list
	 * @param size
	 * @return
	 */
	public static int getZhushu(List<FootBall> list,int size) {
		// Each group contributes the product of its matches' selection-set sizes. Example: groups
		// {A,B} and {A,C}, with set sizes A=2, B=2, C=1, give 4 + 2 = 6.
		List<List<FootBall>> listGroup =getSizeGroupList(list, size);
		int zhushu = 0;
		for (int i = 0; i < listGroup.size(); i++) {
			List<FootBall> list1 = listGroup.get(i);
			int zhu = 1;
			for (int j = 0; j < list1.size(); j++) {
				FootBall footBall = list1.get(j);
				zhu *= footBall.set.size();
			}
			zhushu+=zhu;
		}
		return zhushu;
	}
	
	/**
	 * 获取金额
	 * @param list
	 * @param size
	 * @param type3d
	 * @return
	 */
	public static  double getMoney(List<FootBall> list,int size,String type3d) {
		List<List<FootBall>> listGroup =getSizeGroupList(list, size);
		double money = 0;
		for (int i = 0; i < listGroup.size(); i++) {
			List<FootBall> list1 = listGroup.get(i);
			// Each group's amount starts at 2 and is multiplied by every match's max(type3d).
			// Example: 2 × 1.5 × 2.0 = 6.0.
			double m = 2;
			for (int j = 0; j < list1.size(); j++) {
				FootBall footBall = list1.get(j);
				m*= footBall.max(type3d);
			}
			money+=m;
		}
		return money;
	}
	
	/**
	 * 标准的size 场 比赛
	 * ？？如果未选满9场，者应该要大于等于标准场次
	 * @param list
	 * @param size
	 * @return
	 */
	public static List<List<FootBall>> getSizeGroupList(List<FootBall> list,int size) {
		// Fewer matches than size cannot form a group, so the method fails fast instead of
		// returning an empty list.
		if(list.size() < size ) {
			throw new IllegalArgumentException("size is big than list.size");
		}
		List<List<FootBall>> group = new ArrayList<List<FootBall>>();
		if (list.size() == size) { //size == size 标准场次
			group.add(list);
		}else {
			//需要根据算法获出比如标准2 从9 中取出  9*8/2=36组
			List<List<Integer>> indexs = group(list, size);
			for (int i = 0; i < indexs.size(); i++) {
				List<FootBall> list1 = new ArrayList<FootBall>();
				List<Integer> index = indexs.get(i);
				for (int j = 0; j < index.size(); j++) {
					list1.add(list.get(index.get(j)));
				}
				group.add(list1);
			}
		}
		return group;
	}
	/**
	 * 求组合方式
	 * @param list
	 * @return
	 */
	public static List<List<Integer>> group(List<FootBall> list,int size) {
		Combination combination = new Combination();
		// The combinations are built over positions 0..n-1 rather than over FootBall objects, so
		// the caller maps the indices back.
		Integer[] elements = new Integer[list.size()];
		
		for (int i = 0; i < list.size(); i++) {
			elements[i] = i;
		}
		Integer total = elements.length; 
		Integer m = size;
        Integer mFinal = size;
        Integer[] chosen = new Integer[m]; //存放当前组合的下标
        combination.combine(elements, total, chosen, m, mFinal ) ;
        // The index combinations are also written to standard output.
        System.out.print(combination.getCombinations());
		return combination.getCombinations();
	}
	

}
