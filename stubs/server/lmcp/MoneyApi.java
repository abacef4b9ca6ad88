package lmcp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static lmcp.Reply.row;

/** Lottery server stand-in: money records, follow-ups, football orders, orders by id, card recharges, points bets. */
final class MoneyApi {
	private static final List<Integer> CARD_MONEY = List.of(10, 20, 30, 50, 100, 200, 300, 500);

	static void register(LotteryServer s) {
		Store st = s.store;
		// The user's money movements, newest first; flag 1..4 keeps one type (充值, 投注, 中奖, 提现).
		s.on("getuserrecords.do", r -> {
			Store.User u = r.basicUser(st);
			int flag = r.getInt("flag", 0);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = st.trans.size() - 1; i >= 0; i--) {
				Store.Trans t = st.trans.get(i);
				if (t.user.equals(u.name) && (flag <= 0 || t.type == flag)) {
					rows.add(row("type", t.type, "typename", t.typename, "amount", Store.money(t.amount),
							"balance", Store.money(t.balance), "bz", t.bz, "time", Store.fmt(t.time)));
				}
			}
			return Reply.ok().table(page(rows, r));
		});
		// This stand-in grants no points (User integration 0), so there are no points movements.
		s.on("getcreditstrans.do", r -> {
			r.basicUser(st);
			return Reply.ok().table(List.of());
		});
		// Points betting is billing: no user has points here (integration 0), so every points bet is refused.
		s.on("jfbetting.do", r -> {
			r.md5User(st, r.get("LotteryInfo"));
			throw Reply.refuse(10028, "积分不足");
		});
		// A bet with follow-up issues, newest first: tracenum its numbers, lavenum the issues still to draw.
		s.on("tracelotterylist.do", r -> {
			Store.User u = r.basicUser(st);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = st.orders.size() - 1; i >= 0; i--) {
				Store.Order o = st.orders.get(i);
				if (o.trace == 1 && o.traces > 1 && o.user.equals(u.name)
						&& (r.get("locode").isEmpty() || r.get("locode").equals(o.code))) {
					List<Store.Order> run = st.orders.subList(i, i + o.traces);
					long left = run.stream().filter(x -> x.state == Store.WAITING).count();
					rows.add(row("id", String.valueOf(o.id), "locode", o.code, "lotteryname", o.lotteryName(),
							"type3dname", st.lotteries.get(o.code).playName(o.play), "lonum", o.issue,
							"amount", String.valueOf(run.stream().mapToLong(x -> x.amount).sum()),
							"buycount", String.valueOf(o.multiple), "time", Store.fmt(o.time), "tracenum", o.content,
							"lavenum", left, "statename", left > 0 ? "追号中" : "追号完成"));
				}
			}
			return Reply.ok().table(page(rows, r));
		});
		// Football (竞彩) orders, newest first.
		s.on("getguessorders.do", r -> {
			Store.User u = r.basicUser(st);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = st.orders.size() - 1; i >= 0; i--) {
				Store.Order o = st.orders.get(i);
				if (o.user.equals(u.name) && st.lotteries.get(o.code).kind == Lottery.MATCH) {
					Map<String, Object> row = o.row(true);
					row.put("state", o.state);
					rows.add(row);
				}
			}
			return Reply.ok().table(page(rows, r));
		});
		// As userlotterylist.do; with oderid, the orders before that one. No joint buys here: joinid adds nothing.
		s.on("userlotterylistbyid.do", r -> {
			Store.User u = r.basicUser(st);
			int type = r.getInt("type", 0);
			long before = r.get("oderid").isEmpty() ? Long.MAX_VALUE : Long.parseLong(r.get("oderid"));
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = st.orders.size() - 1; i >= 0; i--) {
				Store.Order o = st.orders.get(i);
				if (o.user.equals(u.name) && o.id < before
						&& (r.get("locode").isEmpty() || r.get("locode").equals(o.code))
						&& (type == 0 || type == 1 && o.state == Store.WAITING || type == 2 && o.state == Store.WON)) {
					rows.add(o.row(false));
				}
			}
			return Reply.ok().table(page(rows, r));
		});
		s.on("setseeflag.do", r -> {
			Store.User u = r.basicUser(st);
			for (Store.Order o : st.orders) {
				if (o.user.equals(u.name) && String.valueOf(o.id).equals(r.get("id"))) {
					o.seen = 1;
					return Reply.ok();
				}
			}
			throw Reply.refuse(10018, "订单不存在");
		});
		// A prepaid phone card (神州付): an unpaid recharge until the card service confirms it (a test's markPaid).
		s.on("szf.do", r -> {
			Store.User u = r.basicUser(st);
			int money = r.getInt("cardMoney", 0);
			if (!CARD_MONEY.contains(money) || !r.get("cardTypeCombine").matches("[012]")) {
				throw Reply.refuse(10014, "充值卡面额或类型有误");
			}
			if (!r.get("sn").matches("\\d{10,19}") || !r.get("password").matches("\\d{8,21}")) {
				throw Reply.refuse(10029, "充值卡卡号或密码格式不正确");
			}
			st.payments.add(new Store.Payment(String.format("SZF%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$04d", st.now(),
					st.payments.size() + 1), u.name, money));
			return Reply.error(0, "充值卡已提交，确认后到账");
		});
	}

	/** The rows from start, at most count. */
	static <T> List<T> page(List<T> rows, Request r) {
		int start = Math.min(rows.size(), Math.max(0, r.getInt("start", 0)));
		return rows.subList(start, Math.min(rows.size(), start + Math.max(0, r.getInt("count", 10))));
	}
}
