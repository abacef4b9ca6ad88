/*
 * Random number picker for the red-and-blue ball game. Red balls are gathered in a TreeSet ordered
 * by IntComparator, and each blue ball is drawn on its own. getballs formats a draw as zero-padded
 * text. The getallNumbers methods return six reds followed by one blue, either drawn at random or
 * taken from a StrategyBuilder strategy.
 */
package com.yy.random;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

/**
 * 双色球随机选号器
 */
public class SSQRandom extends IntComparator implements SelectNum {

	public Set<Integer> getRedNumbers(int num)
	{
		Random ran = new Random();
		Set<Integer> reds = new TreeSet<Integer>(this);

		// num selects the range: 6 draws from 1 to 33 and 7 draws from 1 to 30. The set drops
		// duplicates, so drawing repeats until num distinct values exist.
		while(reds.size()<num)
		 if(num==6)
		 {
			 reds.add(ran.nextInt(33)+1);
		 }
		 else if(num==7)
		 {
			 reds.add(ran.nextInt(30)+1);
		 }
		return reds;
	}
	public int getBlue()
	{
		Random ran = new Random();
		// Blue ball lies in 1 to 16.
		return ran.nextInt(16)+1;
	}
	public List<Integer> getallNumbers()
	{
		List<Integer> all = new ArrayList<Integer>();
		// Result has 7 entries: six reds in comparator order, then the blue ball last.
		Set<Integer> sets = this.getRedNumbers(6);

		for (Iterator<Integer> iterator = sets.iterator(); iterator.hasNext();) {
			Integer number = iterator.next();
			all.add(number);
		}
		all.add(this.getBlue());
		return all;
	}

	/**
	 * 获取所有号码
	 * @param strategy 双色球固定为7位数，前6个为红球，最后一个为蓝球。
	 * @return
	 */
	public List<Integer> getallNumbers(String strategy) {
		List<Integer> all = new ArrayList<Integer>();

		StrategyBuilder sBuilder = new StrategyBuilder(true);

		for (Iterator<Integer> iterator = sBuilder.getStrategyRedSet(strategy)
				.iterator(); iterator.hasNext();) {
			Integer number = iterator.next();
			all.add(number);
		}
		all.add(sBuilder.getBlueNum(strategy));
		return all;
	}

	/**
	 * 随机生成三个不同的幸运号码 (1-33)
	 * @return
	 */
	public Set<Integer> getLuckNumber()
	{
		Set<Integer> luckNumSet =  new TreeSet<Integer>(this);
		Random ran = new Random();

		// Duplicates are rejected by the set, so the loop ends with exactly 3 distinct values.
		while(luckNumSet.size()<3)
			luckNumSet.add(ran.nextInt(33)+1);

		return luckNumSet;
	}
	@Override
	public int getNumber() {
		return this.getBlue();
	}
	@Override
	public Set<Integer> getNumbers() {
		return this.getRedNumbers(6);
	}
	
	public String getballs(int ballsnum){
		Set<Integer> bs = this.getRedNumbers(ballsnum);
		String ff = "";
		for (Iterator<Integer> iterator1 = bs.iterator(); iterator1.hasNext();) {
			Integer num = iterator1.next();
			String rednum = num+"";
			// Pads single digits with a leading zero, for example 7 becomes "07".
			if(num<10){
				rednum = "0"+num;
			}
			ff +=rednum+"，";
		}
		if(ballsnum==6){
			int blue = this.getBlue();
			String bluenum = blue+"";
			if(blue<10){
				bluenum = "0"+blue;
			}
			// For 6 reds, the trailing comma gives way to "|" and the blue ball, as in
			// "03，07，12，19，25，31|08". Other counts only drop the trailing comma.
			ff = ff.substring(0,ff.length()-1)+"|"+bluenum;
		}else{
			ff = ff.substring(0,ff.length()-1);
		}
		
		return ff;
	}
}
