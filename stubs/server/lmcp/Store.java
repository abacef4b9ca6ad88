package lmcp;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

/** The in-memory state of the lottery server stand-in, with its clock, draws and settlement. */
final class Store {
	static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");
	static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
	/** Past issues drawn at start for each lottery (the 开奖 history pages 30 at a time). */
	static final int HISTORY = 100;
	static final int WAITING = 1, WON = 2, LOST = 4;

	final Random rnd = new Random();
	final Map<String, Lottery> lotteries = new LinkedHashMap<>();
	final Map<String, User> users = new LinkedHashMap<>();
	final Map<String, String> smsCodes = new HashMap<>();
	/** locode -> issue number -> draw; issue numbers sort by time. */
	final Map<String, TreeMap<String, Draw>> draws = new HashMap<>();
	/** "locode:issue" of issues closed before their time by a test. */
	final Set<String> closedEarly = new HashSet<>();
	final List<Order> orders = new ArrayList<>();
	final List<Trans> trans = new ArrayList<>();
	final List<Map<String, Object>> withdrawals = new ArrayList<>();
	final List<Payment> payments = new ArrayList<>();
	final List<String> sources = new ArrayList<>();
	long minutesAhead;
	/** The version getnewver.do offers; the app's HttpTool.VERSION, so no update by default. */
	String version = "2.5.3";

	Store() {
		for (Lottery l : Lottery.all()) {
			lotteries.put(l.code, l);
			draws.put(l.code, new TreeMap<>());
			if (l.kind != Lottery.MATCH) {
				drawBack(l, HISTORY);
			}
		}
	}

	LocalDateTime now() {
		return LocalDateTime.now(ZONE).plusMinutes(minutesAhead).truncatedTo(ChronoUnit.SECONDS);
	}

	static String fmt(LocalDateTime t) {
		return t == null ? "" : TIME.format(t);
	}

	static String money(double v) {
		return String.format("%.2f", v);
	}

	Lottery lottery(String code) {
		Lottery l = lotteries.get(code);
		if (l == null) {
			throw Reply.refuse(10011, "彩种不存在");
		}
		return l;
	}

	/** Draws every issue that has closed by now. */
	void tick() {
		for (Lottery l : lotteries.values()) {
			if (l.kind != Lottery.MATCH) {
				drawBack(l, Integer.MAX_VALUE);
			}
		}
	}

	/** Draws, oldest first, the closed issues back to the last drawn one (at most limit). */
	private void drawBack(Lottery l, int limit) {
		Deque<LocalDateTime> due = new ArrayDeque<>();
		for (LocalDateTime e = l.endUpTo(now()); due.size() < limit && !draws.get(l.code).containsKey(l.issueNo(e));
				e = l.endUpTo(e.minusSeconds(1))) {
			due.push(e);
		}
		while (!due.isEmpty()) {
			LocalDateTime e = due.pop();
			draw(l, l.issueNo(e), e, l.draw(rnd));
		}
	}

	/** The closing time of the issue on sale now. */
	LocalDateTime openEnd(Lottery l) {
		return nextEnd(l, now());
	}

	/** The closing time of the first issue still on sale after t. */
	LocalDateTime nextEnd(Lottery l, LocalDateTime t) {
		LocalDateTime e = l.endAfter(t);
		while (closedEarly.contains(l.code + ":" + l.issueNo(e))) {
			e = l.endAfter(e);
		}
		return e;
	}

	/** Records a draw and settles the orders waiting on that issue. */
	void draw(Lottery l, String issue, LocalDateTime time, String content) {
		Draw d = new Draw(l, issue, time, content);
		draws.get(l.code).put(issue, d);
		for (Order o : orders) {
			if (o.state == WAITING && o.code.equals(l.code) && o.issue.equals(issue)) {
				long unit;
				try {
					unit = Prize.prize(o.code, o.play, o.content, content);
				} catch (RuntimeException e) {
					unit = 0;
				}
				settle(o, unit * o.multiple);
			}
		}
	}

	/** Closes an order: a win is paid to the user's balance (withdrawable) at once. */
	void settle(Order o, double win) {
		o.state = win > 0 ? WON : LOST;
		o.win = win;
		if (win > 0) {
			User u = users.get(o.user);
			u.ye += win;
			u.ktxye += win;
			o.seen = 0;
			record(u, 3, "中奖", win, o.lotteryName() + " 第" + o.issue + "期");
		}
	}

	Draw drawOf(Order o) {
		return draws.get(o.code).get(o.issue);
	}

	void record(User u, int type, String typename, double amount, String bz) {
		trans.add(new Trans(u.name, type, typename, amount, u.ye, bz, now()));
	}

	final class User {
		final int id;
		final String name;
		String pwd;
		String truename = "", idcard = "", bankid = "", bankname = "", bankadd = "", bankaccount = "";
		double ye, ktxye;
		int isbangding;

		User(String name, String pwd) {
			this.id = users.size() + 1;
			this.name = name;
			this.pwd = pwd;
		}

		/** Won orders the user has not seen yet. */
		int winCnt() {
			return (int) orders.stream().filter(o -> o.user.equals(name) && o.state == WON && o.seen == 0).count();
		}

		Map<String, Object> row() {
			return Reply.row("id", id, "name", name, "ye", money(ye), "ktxye", money(ktxye), "blockbal", money(0),
					"truename", truename, "idcard", idcard, "bankid", bankid, "bankname", bankname, "bankadd", bankadd,
					"bankaccount", bankaccount, "winCnt", String.valueOf(winCnt()), "integration", "0",
					"isbangding", isbangding);
		}
	}

	static final class Draw {
		final Lottery lottery;
		final String issue, content;
		final LocalDateTime time;

		Draw(Lottery lottery, String issue, LocalDateTime time, String content) {
			this.lottery = lottery;
			this.issue = issue;
			this.time = time;
			this.content = content;
		}

		/** A PrizeInfo row. */
		Map<String, Object> row() {
			return Reply.row("locode", lottery.code, "lotteryname", lottery.name, "lonum", issue, "locontent", content,
					"stime", fmt(time), "etime", fmt(time), "prizepool", Store.pool(lottery));
		}
	}

	static String pool(Lottery l) {
		return l.pool == 0 ? "0" : l.pool / 10000 + "万";
	}

	/** One order: one issue of a bet (a bet with follow-up issues makes one order per issue). */
	final class Order {
		final long id = 100001 + orders.size();
		final LocalDateTime time = now();
		final String user, code;
		String play = "00", content = "", issue = "", ggway = "";
		LocalDateTime end;
		long amount, notes, multiple = 1;
		int trace = 1, traces = 1, state = WAITING, seen = 1;
		double win;

		Order(String user, String code) {
			this.user = user;
			this.code = code;
		}

		String lotteryName() {
			return lotteries.get(code).name;
		}

		/** A MylotteryOder row, or with detail an Order row (bet, draw, play code without its leading zero). */
		Map<String, Object> row(boolean detail) {
			Lottery l = lotteries.get(code);
			Map<String, Object> r = Reply.row("id", id, "locode", code, "lotteryname", l.name,
					"type3dname", l.playName(play), "lonum", issue, "amount", amount, "time", fmt(time),
					"orderstate", state, "statename", state == WAITING ? "待开奖" : state == WON ? "已中奖" : "未中奖",
					"winbal", win, "seeflag", seen, "isprogram", 0, "tracenum", traces > 1 ? traces : 0,
					"tracestr", traces > 1 ? "第" + trace + "期/共" + traces + "期" : "");
			if (detail) {
				Draw d = drawOf(this);
				r.putAll(Reply.row("locontent", content, "type3d", String.valueOf(Integer.parseInt(play)), "buycount", multiple,
						"notenum", notes, "ggway", ggway, "ptime", fmt(end), "prizeinfo", d == null ? null : d.row()));
			}
			return r;
		}
	}

	static final class Trans {
		final String user, typename, bz;
		final int type;
		final double amount, balance;
		final LocalDateTime time;

		Trans(String user, int type, String typename, double amount, double balance, String bz, LocalDateTime time) {
			this.user = user;
			this.type = type;
			this.typename = typename;
			this.amount = amount;
			this.balance = balance;
			this.bz = bz;
			this.time = time;
		}
	}

	/** A recharge through the payment service: unpaid until a test marks it paid. */
	static final class Payment {
		final String tradeNo, user;
		final double amount;
		boolean paid;

		Payment(String tradeNo, String user, double amount) {
			this.tradeNo = tradeNo;
			this.user = user;
			this.amount = amount;
		}
	}
}
