/*
 * Holds the selection state for one match row: win, draw and lose flags for both plain and
 * handicap play, where ISRQ picks which set of three every method reads or writes. From the active
 * set and the linked FootBall it builds a "matchkey=3/1/0" string, counts selections, and picks
 * the lowest or highest rate. The flags are boxed Booleans that start as null, so the active three
 * must be set, for example by restart, before any method unboxes them.
 */
package tv.com.yy.bean;

import android.text.Spanned;

import java.util.LinkedList;
import java.util.List;

/**
 * 一列 cell 的属性
 */
public class JCZQattribute {
	public String TeamID;

	public Boolean FirstSelected;
	public Boolean SecondSelected;
	public Boolean ThirdSelected;

	public Boolean ISRQ = false;// 玩法是不是让球

	public Boolean FirstSelectedrq;
	public Boolean SecondSelectedrq;
	public Boolean ThirdSelectedrq;

	public int games = 0;
	public int gamesrq = 0;
	public String lotterynum = "";
	public String lotterynumrq = "";

	public String StartTime;
	public Spanned WinName;
	public Spanned LostName;
	public String EndTime;

	public String Teamname;
	public String WinSP;
	public String MatchedSP;
	public String LostSP;
	public String MatchedName;
	// 当前比赛存在的数据
	public FootBall data;

	// 选中胜负平任一为真就返回真
	public Boolean GetIsSelected() {
		// True when at least one of the three flags in the active set is true.
		if (ISRQ) {
			if (!FirstSelectedrq && !SecondSelectedrq && !ThirdSelectedrq)
				return false;
			else
				return true;
		} else {
			if (!FirstSelected && !SecondSelected && !ThirdSelected)
				return false;
			else
				return true;
		}
	}

	/**
	 * Stores the games count and lottery number in the handicap or plain slot chosen by isrq,
	 * whatever ISRQ currently is.
	 */
	public void SaveMSG(Boolean isrq, int Games, String Lotterynum) {
		if (isrq) {
			gamesrq = Games;
			lotterynumrq = Lotterynum;
		} else {
			games = Games;
			lotterynum = Lotterynum;
		}
	}

	// 返回当前场次选的球
	public String getballs() {
		// Codes are always added in the order 3, 1, 0, each followed by "/", and the last
		// character is then cut off. For example, win and lose selected gives "K=3/0". With
		// nothing selected, the cut removes the "=". data must be set.
		String ss = "";
		ss += data.matchkey + "=";
		if (ISRQ) {
			if (FirstSelectedrq)
				ss += "3/";
			if (SecondSelectedrq)
				ss += "1/";
			if (ThirdSelectedrq)
				ss += "0/";
		} else {
			if (FirstSelected)
				ss += "3/";
			if (SecondSelected)
				ss += "1/";
			if (ThirdSelected)
				ss += "0/";

		}
		return ss.substring(0, ss.length() - 1);
	}

	public void setRQ(Boolean RQ) {
		this.ISRQ = RQ;
	}

	// 返回当前场次选的球的个数
	public int getballsnum() {
		int ii = 0;
		if (ISRQ) {
			if (FirstSelectedrq) {
				ii++;
			}

			if (SecondSelectedrq) {
				ii++;
			}

			if (ThirdSelectedrq) {
				ii++;
			}
		} else {
			if (FirstSelected)
				ii++;
			if (SecondSelected)
				ii++;
			if (ThirdSelected)
				ii++;

		}
		return ii;
	}

	/**
	 * Collects the rates of the selected outcomes, then returns the largest if the argument is
	 * exactly "max", and the smallest otherwise. For example, with win 1.5 and lose 3.2 selected,
	 * "min" gives 1.5. With nothing selected it returns 0.0.
	 */
	public double getSP(String maxORmin) {
		List<Double> odds = new LinkedList<Double>();
		double max = 0.0;//最大值
		double min = 0.0;// 最小值
		if (ISRQ) {
			if (FirstSelectedrq) {
				odds.add(data.expectwinraterq);
			}
			if (SecondSelectedrq) {
				odds.add(data.expectequalraterq);
			}
			if (ThirdSelectedrq) {
				odds.add(data.expectloseraterq);
			}
		} else {
			if (FirstSelected) {
				odds.add(data.expectwinrate);
			}

			if (SecondSelected) {
				odds.add(data.expectequalrate);
			}

			if (ThirdSelected) {
				odds.add(data.expectloserate);
			}
		}
		if (odds.size() > 0) {
			min = odds.get(0);
			max = odds.get(0);
		}
		for (int j = 0; j < odds.size(); j++) {
			if (odds.get(j) < min) {
				min = odds.get(j);
			}

			if (odds.get(j) > max) {
				max = odds.get(j);
			}
		}
		if (maxORmin.equals("max")) {
			return max;
		} else {
			return min;
		}
	}

	/**
	 * Clears only the active set of flags; the other set keeps its values.
	 */
	public void restart() {
		if (ISRQ) {
			FirstSelectedrq = false;
			SecondSelectedrq = false;
			ThirdSelectedrq = false;
		} else {
			FirstSelected = false;
			SecondSelected = false;
			ThirdSelected = false;
		}
	}
}
