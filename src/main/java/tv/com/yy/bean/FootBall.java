/*
 * Parcelable model of one match: teams, sale and kick-off times, plain and handicap ("rq")
 * win/draw/lose rates, and the result fields. The selected outcomes are kept in set as codes 3
 * (win), 1 (draw) and 0 (lose). getTick, max, maxsfp, maxrqsfp and getHaveList all read that
 * shared set. getTick writes a selection as a "matchkey=code/code" string, and getTickSet or
 * getTicksSet parse such strings back into sets. writeToParcel and CREATOR must handle the fields
 * in exactly the same order, with the set written last.
 */
package tv.com.yy.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class FootBall implements Parcelable {

	public String bal;
	public String awayteam;
	/**
	 * 让分情况下是要去让分的数目
	 */
	public String concede;
	/**
	 * 让分情况下是要去让分的数目
	 */
	public String concederq;
	/**
	 * 开赛时间
	 */
	public String endtime;
	/**
	 * 截止时间
	 */
	public String saleendtime;
	
	public double expectequalrate;
	public double expectloserate;
	public double expectwinrate;
	
	public double expectequalraterq;
	public double expectloseraterq;
	public double expectwinraterq;
	/**
	 * 联赛名称
	 */
	public String groupname;
	public String hometeam;
	public String id;
	public String matchkey;
	public String result;
	public String resultrq;
	public String resultrate;
	public String resultequalrate;
	public String resultloserate;
	public String resultwinrate;
	public String score;
	public String state;
	public String lonum;
	public String spf;
	
	/**
	 * Holds the selected outcome codes 3, 1 and 0, so a code cannot be chosen twice; it is empty
	 * until something is chosen.
	 */
	public Set<Integer> set = new HashSet<Integer>();
	
	/**
	 * Reads saleendtime as "yyyy-MM-dd HH:mm:ss" and keeps only the clock part, so a value ending
	 * in "19:30:00" gives "19:30". If parsing fails, the stack trace is printed and "" is
	 * returned.
	 */
	public String getEndTime() {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
		String time = "";
		try {
			time = sdf2.format(sdf1.parse(saleendtime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Same parse as getEndTime, but it keeps only the "yyyy-MM-dd" part of saleendtime, and it
	 * returns "" if parsing fails.
	 */
	public String getData() {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd");
		String time = "";
		try {
			time = sdf2.format(sdf1.parse(saleendtime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Like getEndTime, but it formats endtime, the kick-off time, as "HH:mm".
	 */
	public String getPlayTime() {
		SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
		String time = "";
		try {
			time = sdf2.format(sdf1.parse(endtime));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}
	
	/**
	 * Maps the result code to a label: 3 gives 胜, 1 gives 平 and 0 gives 负. Null, empty or any
	 * other code gives "".
	 */
	public String getResult() {
		if (result != null && !result.equals("")) {
			if (result.equals("3")) {
				return "胜";
			} else if (result.equals("1")) {
				return "平";
			} else if (result.equals("0")) {
				return "负";
			}
		} else {
			return "";
		}
		return "";
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(bal);
		dest.writeString(awayteam);
		dest.writeString(concede);
		dest.writeString(concederq);
		dest.writeString(endtime);
		dest.writeString(saleendtime);
		dest.writeDouble(expectequalrate);
		dest.writeDouble(expectloserate);
		dest.writeDouble(expectwinrate);
		dest.writeDouble(expectequalraterq);
		dest.writeDouble(expectloseraterq);
		dest.writeDouble(expectwinraterq);
		dest.writeString(groupname);
		dest.writeString(hometeam);
		dest.writeString(id);
		dest.writeString(matchkey);
		dest.writeString(result);
		dest.writeString(resultrq);
		dest.writeString(resultrate);
		dest.writeString(resultequalrate);
		dest.writeString(resultloserate);
		dest.writeString(resultwinrate);
		dest.writeString(score);
		dest.writeString(state);
		dest.writeString(lonum);
		dest.writeString(spf);
		// The set is copied into a list because writeList needs a List; createFromParcel reads it
		// back with readArrayList.
		List<Integer> nums = new ArrayList<Integer>();
		nums.addAll(set);
		dest.writeList(nums);
	}
	
	public static final Creator CREATOR = new Creator() {

		@Override
		public FootBall createFromParcel(Parcel source) {
			FootBall fb = new FootBall();
			fb.bal = source.readString();
			fb.awayteam = source.readString();
			fb.concede = source.readString();
			fb.concederq = source.readString();
			fb.endtime = source.readString();
			fb.saleendtime = source.readString();
			fb.expectequalrate = source.readDouble();
			fb.expectloserate = source.readDouble();
			fb.expectwinrate = source.readDouble();
			fb.expectequalraterq = source.readDouble();
			fb.expectloseraterq = source.readDouble();
			fb.expectwinraterq = source.readDouble();
			fb.groupname = source.readString();
			fb.hometeam = source.readString();
			fb.id = source.readString();
			fb.matchkey = source.readString();
			fb.result = source.readString();
			fb.resultrq = source.readString();
			fb.resultrate = source.readString();
			fb.resultequalrate = source.readString();
			fb.resultloserate = source.readString();
			fb.resultwinrate = source.readString();
			fb.score = source.readString();
			fb.state = source.readString();
			fb.lonum = source.readString();
			fb.spf = source.readString();
			// A fresh set is built here, so the unparcelled match never shares its selections with
			// the sender.
			fb.set = new HashSet<Integer>();
			List<Integer> nums = source.readArrayList(this.getClass().getClassLoader());
			for (int i = 0; i < nums.size(); i++) {
				fb.set.add(nums.get(i));
			}
			return fb;
		}

		@Override
		public FootBall[] newArray(int size) {
			return new FootBall[size];
		}
	};
	
	/**
	 * Returns null when nothing is selected. Otherwise it writes matchkey, "=" and each code
	 * followed by "/", walking the copied HashSet order backwards, then drops the last "/". For
	 * example, key K with only code 3 selected gives "K=3".
	 */
	public String getTick() {
		if (set.size() > 0) {
			StringBuilder sbBuilder = new StringBuilder();
			sbBuilder.append(matchkey).append("=");
			List<Integer> nums = new ArrayList<Integer>();
			nums.addAll(set);
			for (int i = nums.size() - 1; i >= 0; i--) {
				sbBuilder.append(nums.get(i));
				sbBuilder.append("/");
			}
			sbBuilder.deleteCharAt(sbBuilder.length() - 1);
			return sbBuilder.toString();
		} else {
			return null;
		}
	}
	
	/**
	 * Parses only what follows the first "=". With no "=", indexOf gives -1, so the whole string
	 * is parsed. Each "/" piece must be an integer, or parseInt throws NumberFormatException. For
	 * example, "K=3/0" gives {3, 0}.
	 */
	public static Set<Integer> getTickSet(String tick) {
		Set<Integer> s = new HashSet<Integer>();
		int index = tick.indexOf("=") + 1;
		tick = tick.substring(index);
		String[] numStrs = tick.split("/");
		for (int i = 0; i < numStrs.length; i++) {
			s.add(Integer.parseInt(numStrs[i]));
		}
		return s;
	}
	
	/**
	 * Splits on the full-width comma "，", not the ASCII comma, and parses each piece with
	 * getTickSet, keeping the input order.
	 */
	public static List<Set<Integer>> getTicksSet(String ticks) {
		List<Set<Integer>> l = new ArrayList<Set<Integer>>();
		String[] strs = ticks.split("，");
		for (int i = 0; i < strs.length; i++) {
			l.add(getTickSet(strs[i]));
		}
		return l;
	}
	
	/**
	 * 得到最大赔率用于计算最大最小奖金
	 * @return
	 */
	public double max(String type3d) {
		// The type "00" selects the plain rates; any other value selects the handicap rates. A
		// null type3d throws NullPointerException.
		if (type3d.equals("00")) {
			return maxsfp();
		} else {
			return maxrqsfp();
		}
	}
	
	/**
	 * 胜负平的最大赔率
	 * @return
	 */
	public double maxsfp() {
		// The case is chosen by how many codes are selected, and with two codes by which one is
		// missing. For example, with {3,0}, a win rate of 1.8 and a lose rate of 4.2, the
		// missing-1 branch returns 4.2. With nothing selected, or codes outside 3, 1 and 0 in the
		// one-code case, it returns 0.
		double max = 0;
		if (set.size() == 3) {
			max = this.expectequalrate;
			if (this.expectloserate > max) {
				max = this.expectloserate;
			}
			if (this.expectwinrate > max) {
				max = this.expectwinrate;
			}
		} else if (set.size() == 2) {
			if (!set.contains(3)) {
				max = this.expectequalrate;
				if (this.expectloserate > max) {
					max = this.expectloserate;
				}
			} else if (!set.contains(1)) {
				max = this.expectwinrate;
				if (this.expectloserate > max) {
					max = this.expectloserate;
				}
			} else if (!set.contains(0)) {
				max = this.expectequalrate;
				if (this.expectwinrate > max) {
					max = this.expectwinrate;
				}
			}
		} else if (set.size() == 1) {
			if (set.contains(3)) {
				max = this.expectwinrate;
			} else if (set.contains(1)) {
				max = this.expectequalrate;
			} else if (set.contains(0)) {
				max = this.expectloserate;
			}
		}
		return max;
	}
	
	/**
	 * 让球胜负平的最大赔率
	 * @return
	 */
	public double maxrqsfp() {
		// Same rule as maxsfp, applied to the handicap fields ending in rq.
		double max = 0;
		if (set.size() == 3) {
			max = this.expectequalraterq;
			if (this.expectloseraterq > max) {
				max = this.expectloseraterq;
			}
			if (this.expectwinraterq > max) {
				max = this.expectwinraterq;
			}
		} else if (set.size() == 2) {
			if (!set.contains(3)) {
				max = this.expectequalraterq;
				if (this.expectloseraterq > max) {
					max = this.expectloseraterq;
				}
			} else if (!set.contains(1)) {
				max = this.expectwinraterq;
				if (this.expectloseraterq > max) {
					max = this.expectloseraterq;
				}
			} else if (!set.contains(0)) {
				max = this.expectequalraterq;
				if (this.expectwinraterq > max) {
					max = this.expectwinraterq;
				}
			}
		} else if (set.size() == 1) {
			if (set.contains(3)) {
				max = this.expectwinraterq;
			} else if (set.contains(1)) {
				max = this.expectequalraterq;
			} else if (set.contains(0)) {
				max = this.expectloseraterq;
			}
		}
		return max;
	}
	
	/**
	 * 得到选中的对阵列表
	 */
	public static List<FootBall> getHaveList(List<FootBall> list) {
		// Builds a new list of the matches that have at least one selection, in input order; the
		// input list is left unchanged.
		List<FootBall> l = new ArrayList<FootBall>();
		for (int i = 0; i < list.size(); i++) {
			FootBall fb = list.get(i);
			if (fb.set.size() > 0) {
				l.add(fb);
			}
		}
		return l;
	}
	
	/**
	 * Returns the first 8 characters of matchkey, or null when matchkey is null or empty. A key
	 * shorter than 8 characters throws, the exception is caught, and null is returned.
	 * FootBallGroups.getGroups uses this value to group matches.
	 */
	public String getKey() {
		String key = null;
		if (matchkey != null && !matchkey.equals("")) {
			try {
				key = matchkey.substring(0, 8);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return key;
	}
	
	/**
	 * Removes "-" from endtime and keeps 8 characters, so "yyyy-MM-dd HH:mm:ss" becomes
	 * "yyyyMMdd". It returns null when endtime is null, empty or too short.
	 */
	public String getBJDCKey() {
		String key = null;
		if (endtime != null && !endtime.equals("")) {
			try {
				key = endtime.replace("-", "").substring(0, 8);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return key;
	}
}
