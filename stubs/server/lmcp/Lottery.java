package lmcp;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.StringJoiner;

import static java.time.DayOfWeek.*;

/**
 * One lottery sold by the lottery server stand-in: code and name (as com.yy.util.LotteryType names them),
 * issue rhythm and draw format.
 * DRAW lotteries close at 20:00 on their draw days, issue "yyyyNNN" (NNN = draw day of the year);
 * FAST ones close every 10 minutes from 09:10 to 23:00, issue "yyyyMMddNNN" (NNN = 001..084);
 * MATCH (football) has no issues.
 */
final class Lottery {
	static final int DRAW = 0, FAST = 1, MATCH = 2;
	private static final int FAST_FIRST = 9 * 60, FAST_STEP = 10, FAST_COUNT = 84;
	private static final LocalTime DRAW_CLOSE = LocalTime.of(20, 0);
	private static final String[] D3 = {"", "直选", "组三", "组六"};
	private static final String[] SSC = {"五星直选", "五星通选", "三星直选", "三星组三", "三星组六", "二星直选", "二星组选",
			"二星和值", "一星", "大小单双"};
	private static final String[] SYY = {"前一", "前二直选", "前二组选", "任二", "前三直选", "前三组选", "任三", "任四", "任五",
			"任六", "任七", "任八"};
	private static final String[] K3 = {"和值", "三同号通选", "三同号单选", "二同号复选", "二同号单选", "三不同号", "二不同号",
			"三连号通选"};
	private static final String[] JC = {"胜平负", "让球胜平负"};

	final String code, name;
	final int kind;
	final Set<DayOfWeek> days;
	long pool;
	boolean stopped;

	private Lottery(String code, String name, int kind, long pool, DayOfWeek... days) {
		this.code = code;
		this.name = name;
		this.kind = kind;
		this.pool = pool;
		this.days = days.length == 0 ? EnumSet.allOf(DayOfWeek.class) : EnumSet.of(days[0], days);
	}

	/** The 13 lotteries of norbeNor/buying.java plus football. */
	static List<Lottery> all() {
		return List.of(new Lottery("0000", "双色球", DRAW, 500000000, TUESDAY, THURSDAY, SUNDAY),
				new Lottery("0100", "大乐透", DRAW, 800000000, MONDAY, WEDNESDAY, SATURDAY),
				new Lottery("0001", "3D", DRAW, 0),
				new Lottery("0201", "十一运夺金", FAST, 0),
				new Lottery("0200", "新时时彩", FAST, 0),
				new Lottery("0101", "七星彩", DRAW, 10000000, TUESDAY, FRIDAY, SUNDAY),
				new Lottery("0205", "新快3", FAST, 0),
				new Lottery("0102", "排列三", DRAW, 0),
				new Lottery("0002", "七乐彩", DRAW, 3000000, MONDAY, WEDNESDAY, FRIDAY),
				new Lottery("0103", "排列五", DRAW, 0),
				new Lottery("0202", "重庆时时彩", FAST, 0),
				new Lottery("0203", "广东十一选五", FAST, 0),
				new Lottery("0204", "十一选五", FAST, 0),
				new Lottery("0300", "竞彩足球", MATCH, 0));
	}

	/** Closing times of the issues of one day, ascending. */
	List<LocalDateTime> closes(LocalDate d) {
		List<LocalDateTime> c = new ArrayList<>();
		if (kind == FAST) {
			for (int n = 1; n <= FAST_COUNT; n++) {
				c.add(d.atStartOfDay().plusMinutes(FAST_FIRST + n * FAST_STEP));
			}
		} else if (kind == DRAW && days.contains(d.getDayOfWeek())) {
			c.add(d.atTime(DRAW_CLOSE));
		}
		return c;
	}

	/** The first closing time after t. */
	LocalDateTime endAfter(LocalDateTime t) {
		for (LocalDate d = t.toLocalDate(); ; d = d.plusDays(1)) {
			for (LocalDateTime c : closes(d)) {
				if (c.isAfter(t)) {
					return c;
				}
			}
		}
	}

	/** The last closing time at or before t. */
	LocalDateTime endUpTo(LocalDateTime t) {
		for (LocalDate d = t.toLocalDate(); ; d = d.minusDays(1)) {
			List<LocalDateTime> c = closes(d);
			Collections.reverse(c);
			for (LocalDateTime e : c) {
				if (!e.isAfter(t)) {
					return e;
				}
			}
		}
	}

	/** The issue number of the issue closing at end. */
	String issueNo(LocalDateTime end) {
		if (kind == FAST) {
			int n = (end.getHour() * 60 + end.getMinute() - FAST_FIRST) / FAST_STEP;
			return String.format("%1$tY%1$tm%1$td%2$03d", end, n);
		}
		int n = 0;
		for (LocalDate d = end.toLocalDate().withDayOfYear(1); !d.isAfter(end.toLocalDate()); d = d.plusDays(1)) {
			n += days.contains(d.getDayOfWeek()) ? 1 : 0;
		}
		return String.format("%d%03d", end.getYear(), n);
	}

	/** The play's name as the order screens show it ("3D直选", "十一运夺金-任二"), "" for a one-play lottery. */
	String playName(String play) {
		int p = Integer.parseInt(play);
		String[] names = "0001 0102".contains(code) ? D3 : "0200 0202".contains(code) ? SSC
				: "0201 0203 0204".contains(code) ? SYY : code.equals("0205") ? K3 : code.equals("0300") ? JC : null;
		return names == null || p >= names.length || p < 1 && names == D3 ? "" : name + (names == D3 ? "" : "-") + names[p];
	}

	boolean drawsOn(LocalDate d) {
		return !closes(d).isEmpty();
	}

	/** Random draw numbers in the text the app's kaijiangballs reads: "，"-joined, "|" before the blue/special part. */
	String draw(Random r) {
		switch (code) {
		case "0000":
			return join(sorted(deal(r, 6, 33)), true) + "|" + join(deal(r, 1, 16), true);
		case "0100":
			return join(sorted(deal(r, 5, 35)), true) + "|" + join(sorted(deal(r, 2, 12)), true);
		case "0002": {
			List<Integer> b = deal(r, 8, 30);
			return join(sorted(b.subList(0, 7)), true) + "|" + join(b.subList(7, 8), true);
		}
		case "0201":
		case "0203":
		case "0204":
			return join(deal(r, 5, 11), true);
		case "0205": {
			List<Integer> dice = new ArrayList<>();
			for (int i = 0; i < 3; i++) {
				dice.add(1 + r.nextInt(6));
			}
			return join(sorted(dice), false);
		}
		default:
			List<Integer> digits = new ArrayList<>();
			int n = code.equals("0101") ? 7 : code.equals("0001") || code.equals("0102") ? 3 : 5;
			for (int i = 0; i < n; i++) {
				digits.add(r.nextInt(10));
			}
			return join(digits, false);
		}
	}

	/** n distinct numbers of 1..of, in drawing order. */
	private static List<Integer> deal(Random r, int n, int of) {
		List<Integer> all = new ArrayList<>();
		for (int i = 1; i <= of; i++) {
			all.add(i);
		}
		Collections.shuffle(all, r);
		return new ArrayList<>(all.subList(0, n));
	}

	private static List<Integer> sorted(List<Integer> l) {
		List<Integer> s = new ArrayList<>(l);
		Collections.sort(s);
		return s;
	}

	private static String join(List<Integer> l, boolean pad) {
		StringJoiner j = new StringJoiner("，");
		for (int v : l) {
			j.add(pad ? String.format("%02d", v) : String.valueOf(v));
		}
		return j.toString();
	}
}
