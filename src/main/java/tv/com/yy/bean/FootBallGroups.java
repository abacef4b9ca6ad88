/*
 * Splits a flat match list into FootBallGroup buckets, keyed by FootBall.getKey or getBJDCKey.
 * Buckets keep the order in which keys are first seen, and groupNames collects every league name
 * met along the way. update then filters the built buckets in place, by league and by handicap,
 * and removes buckets that end up empty. getGroupNames needs groupNames to be built by one of the
 * group methods first.
 */
package tv.com.yy.bean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

public class FootBallGroups {

	/**
	 * Values for update's type argument; any value other than RANG or F_RANG filters nothing by
	 * handicap.
	 */
	public static final int ALL = 0;
	public static final int RANG = 1;
	public static final int F_RANG = 2;
	public List<FootBallGroup> list;
	/**
	 * 当前所有的联赛名称
	 */
	public Set<String> groupNames;
	
	/**
	 * 五大联赛名称
	 */
	public static List<String> BIG_FIVE = new ArrayList<String>();
	
	static {
		BIG_FIVE.add("英超");
		BIG_FIVE.add("西甲");
		BIG_FIVE.add("意甲");
		BIG_FIVE.add("法甲");
		BIG_FIVE.add("德甲");
	}
	
	public FootBallGroups() {
		list = new LinkedList<FootBallGroup>();
	}
	
	public ArrayList<String> getGroupNames() {
		ArrayList<String> strs = new ArrayList<String>();
		Iterator<String> it = this.groupNames.iterator();
		while (it.hasNext()) {
			strs.add(it.next());
		}
		return strs;
	}
	
	/**
	 * Both collections are cleared before they are rebuilt, so repeated calls do not pile up old
	 * matches. Each match joins the first bucket whose key equals its getKey, or starts a new
	 * bucket. Returns this so calls can be chained.
	 */
	public FootBallGroups getGroups(List<FootBall> l) {
		if (groupNames == null) {
			groupNames = new HashSet<String>();
		} else {
			groupNames.clear();
		}
		if (list == null) {
			list = new ArrayList<FootBallGroup>();
		} else {
			list.clear();
		}
		for (int i = 0; i < l.size(); i++) {
			FootBall fb = l.get(i);
			boolean isAdded = false;
			for (int j = 0; j < list.size(); j++) {
				FootBallGroup fbg = list.get(j);
				if (fbg.key.equals(fb.getKey())) {
					fbg.list.add(fb);
					groupNames.add(fb.groupname);
					isAdded = true;
					break;
				}
			}
			if (!isAdded) {
				FootBallGroup fbg = new FootBallGroup();
				fbg.key = fb.getKey();
				fbg.list = new ArrayList<FootBall>();
				fbg.list.add(fb);
				groupNames.add(fb.groupname);
				list.add(fbg);
			}
		}
		return this;
	}
	
	/**
	 * Same process as getGroups, but it keys on getBJDCKey, the date taken from endtime.
	 */
	public FootBallGroups getBJDCGroups(List<FootBall> l) {
		if (groupNames == null) {
			groupNames = new HashSet<String>();
		} else {
			groupNames.clear();
		}
		if (list == null) {
			list = new ArrayList<FootBallGroup>();
		} else {
			list.clear();
		}
		for (int i = 0; i < l.size(); i++) {
			FootBall fb = l.get(i);
			boolean isAdded = false;
			for (int j = 0; j < list.size(); j++) {
				FootBallGroup fbg = list.get(j);
				if (fbg.key.equals(fb.getBJDCKey())) {
					fbg.list.add(fb);
					groupNames.add(fb.groupname);
					isAdded = true;
					break;
				}
			}
			if (!isAdded) {
				FootBallGroup fbg = new FootBallGroup();
				fbg.key = fb.getBJDCKey();
				fbg.list = new ArrayList<FootBall>();
				fbg.list.add(fb);
				groupNames.add(fb.groupname);
				list.add(fbg);
			}
		}
		return this;
	}
	
	/**
	 * Compares trimmed matchkeys and stops at the first match; both keys must be non-null.
	 */
	public boolean contains(FootBallGroup g, FootBall f) {
		boolean contains = false;
		for (FootBall fb : g.list) {
			if (fb.matchkey.trim().equals(f.matchkey.trim())) {
				contains = true;
				break;
			}
		}
		return contains;
	}
	
	/**
	 * 筛选器筛选
	 * @param name 联赛名称
	 * @param type 0-所有, 1-让球, 2-非让球
	 */
	public void update(List<String> name, int type) {
		// In RANG mode a match with concederq of "0" after trimming fails the filter; in F_RANG
		// mode any other value fails. For example, " 0 " fails under RANG. A non-null name list
		// also removes matches whose trimmed groupname is not in it.
		boolean updateType = true;
		for (int i = 0; i < list.size(); i++) {
			FootBallGroup fbg = list.get(i);
			for (int j = 0; j < fbg.list.size(); j++) {
				FootBall fb = fbg.list.get(j);
				updateType = true;
				if (type == RANG) {
					if (fb.concederq.trim().equals("0")) {
						updateType = false;
					}
				} else if (type == F_RANG) {
					if (!fb.concederq.trim().equals("0")) {
						updateType = false;
					}
				}
				if (name != null) {
					if (!name.contains(fb.groupname.trim()) || !updateType) {
						fbg.list.remove(fb);
						// remove shifts the later items left, so j is stepped back to avoid
						// skipping the next match.
						j--;
					}
				} else {
					if (!updateType) {
						fbg.list.remove(fb);
						j--;
					}
				}
			}
			if (fbg.list.size() == 0) {
				list.remove(fbg);
				// Steps back for the same reason, after the now-empty bucket is removed.
				i--;
			}
		}
	}
}
