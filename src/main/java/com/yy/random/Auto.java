/*
 * Builds a random ticket string for a lottery and play type: getRandom draws distinct sorted
 * numbers and StrategyBuilder turns the sets into text. The switch on lottery type leans on
 * fall-through, so play types a case does not handle drop into the next case's picks. containsSame
 * is used to redraw picks whose positions repeat.
 */
package com.yy.random;

import com.yy.util.LotteryType;

import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

public class Auto {
	
	/**
	 * Adds random values in min..min+max-1 to a TreeSet until it holds n distinct ones, so the
	 * result is sorted; getRandom(6, 33, 1) gives six distinct numbers from 1 to 33, and n greater
	 * than max never finishes.
	 */
	public static Set<Integer> getRandom(int n, int max,int min){
		
		Set<Integer> numsSet = new TreeSet<Integer>();
		Random random = new Random();
		while(numsSet.size()<n){
			numsSet.add(random.nextInt(max)+min);
		}
		return numsSet;
	}
	public static String getTickAuto(String loNo,String playNo)
	{
		// Both codes are mapped to ints by LotteryType before the int overload chooses the picks.
		int lotype = LotteryType.convert(loNo);
		int playtype = LotteryType.convertWanFa(playNo);		
		return getTickAuto(lotype, playtype);
	}
	public static String getTickAuto(int lotype,int playType)
	{
		String tempStr="";
		StrategyBuilder strategyBuilder=new StrategyBuilder(true);
		switch (lotype) {
		//双色球
		case 0:
			// Six distinct numbers from 1..33 plus one from 1..16.
			return strategyBuilder.getStrategy(getRandom(6, 33,1),getRandom(1,16,1));
		//大乐透
		case 100:
			// Five distinct numbers from 1..35 plus two distinct from 1..12.
			return strategyBuilder.getStrategy(getRandom(5, 35,1),getRandom(2,12,1));
		case 1:
		case 102:
			StrategyBuilder strategyBuilder2=new StrategyBuilder(false);
			if(playType == 1)
			{
				// Three independent digits 0..9, so they may repeat; play types 2 and 3 instead
				// draw two or three distinct digits in one set.
				return strategyBuilder2.getStrategy(getRandom(1,10,0),getRandom(1,10,0),getRandom(1,10,0));
			}
			else if(playType == 2 )
			{
				return strategyBuilder2.getStrategy(getRandom(2, 10,0));
			}
			else if(playType == 3)
			{
				return strategyBuilder2.getStrategy(getRandom(3, 10,0));
			}
			// other play types get the seven-digit pick below
		case 101:
			StrategyBuilder strategyBuilderAuto=new StrategyBuilder(false);
			tempStr =strategyBuilderAuto.getStrategy(getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0));
			return tempStr;
		case 2:
			return strategyBuilder.getStrategy(getRandom(7, 30,1));
		case 3:
		case 104:
			return strategyBuilder.getStrategy(getRandom(5,22,1));
		case 103:
			StrategyBuilder strategyBuilderFive=new StrategyBuilder(false);
			return strategyBuilderFive.getStrategy(getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0));
		case 200:
		case 202:
			// Reassigned here, so play types that fall through from 200 or 202 into the 201 picks
			// use StrategyBuilder(false), while lotteries 201, 203 and 204 entered directly use
			// StrategyBuilder(true).
			strategyBuilder=new StrategyBuilder(false);
			if(playType == 0||playType ==1)
			{
				return strategyBuilder.getStrategy(getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0));
			}
			else if(playType == 2)
			{
				return strategyBuilder.getStrategy(getRandom(1, 10,0),getRandom(1, 10,0),getRandom(1, 10,0));
			}
			else if(playType == 3)
			{
				return strategyBuilder.getStrategy(getRandom(2, 10,0));
			}
			else if(playType == 4)
			{
				return strategyBuilder.getStrategy(getRandom(3, 10,0));
			}
			else if(playType == 5)
			{
				return strategyBuilder.getStrategyTXZX(getRandom(1, 10,0),getRandom(1, 10,0));
			}
			else if(playType == 6)
			{
				return strategyBuilder.getStrategy(getRandom(2, 10,0));
			}
			else if(playType == 7)
			{
				// Play type 7 draws one value from 0..18.
				return strategyBuilder.getStrategy(getRandom(1, 19,0));
			}
			else if(playType == 8)
			{
				return strategyBuilder.getStrategy(getRandom(1, 10,0));
			}
			else if(playType == 9)
			{
				// Two values from 1..4 go to getStrategyDXDS.
				return strategyBuilder.getStrategyDXDS(getRandom(1, 4,1),getRandom(1, 4,1));
			}
			// other play types continue with the 11-number picks below
		case 201:
		case 203:
		case 204:
			switch (playType) 
			{
			case 0:
				return strategyBuilder.getStrategy(getRandom(1,11,1));
			case 1:
				tempStr =strategyBuilder.getQian2Strategy(getRandom(1,11,1),getRandom(1, 11,1));

				// Redraw until containsSame finds no repeated part, which keeps the two positions
				// different.
				while(containsSame(tempStr))
				{
					tempStr =strategyBuilder.getQian2Strategy(getRandom(1,11,1),getRandom(1, 11,1));
				}
				return tempStr;
			case 2:
			case 3:
				return strategyBuilder.getStrategy(getRandom(2, 11,1));
			case 4:
				tempStr=strategyBuilder.getStrategy(getRandom(1, 11,1),getRandom(1, 11,1),getRandom(1, 11,1));
				while(containsSame(tempStr))
				{
					tempStr=strategyBuilder.getStrategy(getRandom(1, 11,1),getRandom(1, 11,1),getRandom(1, 11,1));
				}
				return tempStr;
			case 5:
				return strategyBuilder.getStrategy(getRandom(3, 11,1));
			case 6:
				return strategyBuilder.getStrategy(getRandom(3, 11,1));
			case 7:
				return strategyBuilder.getStrategy(getRandom(4,11,1));
			case 8:
				return strategyBuilder.getStrategy(getRandom(5, 11,1));
			case 9:
				return strategyBuilder.getStrategy(getRandom(6, 11,1));
			case 10:
				return strategyBuilder.getStrategy(getRandom(7, 11,1));
			case 11:
				return strategyBuilder.getStrategy(getRandom(8, 11,1));
			}
			// other play types continue with the dice picks below
		case 205:
			Random random1 =new Random();
			if(playType == 0)
			{				
				// nextInt(14) gives 0..13, so the result is a total from 4 to 17.
				int ran=random1.nextInt(14);
				return ""+(4+ran);
			}
			else if(playType == 1)
			{
				return "111，222，333，444，555，666";
			}
			else if(playType == 2 )
			{
				String[] handlenum=new String[]{"111","222","333","444","555","666"};
				int ran=random1.nextInt(6);
				return handlenum[ran];
			}
			else if(playType == 3)
			{
				String[] handlenum=new String[]{"11*","22*","33*","44*","55*","66*"};
				int ran=random1.nextInt(6);
				return handlenum[ran];
			}		
			else if(playType == 4)
			{
				String[] doubleNum=new String[]{"11","22","33","44","55","66"};
				String[] singleNum=new String[]{"1","2","3","4","5","6"};
				int ran1=random1.nextInt(6);
				int ran2=random1.nextInt(6);
				// Both indices are redrawn until they differ, so the pair and the single never
				// share a face; indices 2 and 5 give 33|6.
				while(ran1 == ran2)
				{
					ran1=random1.nextInt(6);
					ran2=random1.nextInt(6);
				}
				return doubleNum[ran1]+"|"+singleNum[ran2];
			}
			else if(playType == 5)
			{
				StrategyBuilder strategyBuilder5=new StrategyBuilder(false);
				return strategyBuilder5.getStrategy(getRandom(3, 6,1));
			}
			else if(playType == 6)
			{
				StrategyBuilder strategyBuilder6=new StrategyBuilder(false);
				return strategyBuilder6.getStrategy(getRandom(2, 6,1));
			}
			else if(playType == 7)
			{
				return "123，234，345，456";
			}
			else
			{
				// Dice play types above 7 return an empty ticket, as does any unknown lottery type
				// at the end.
				return "";
			}
			

		}
		return "";
		
	}
	
	
	
	

	
	/**
	  * 判断字符串中是否包含相同的两个号码  
	  * @param strategy
	  * @return 是否存在相同的号码
	  */
	 public static boolean containsSame(String strategy)
	 {
		 // Splits on the full-width comma and tests each part with contains against the earlier
		 // parts joined into one string, stopping at the first hit; for 03，07，03 the third part is
		 // found in 0307.
		 boolean res=false;
	     String[] strs=strategy.split("，");
	     String temp="";
		 for (String s : strs) 
		 {
		  if(temp.contains(s))
		  {
		   res=true;
		   break;
		  }
		  else
		  {
		   temp+=s;
		  }			 		  
		 }  
		 return res;
	 }

}
