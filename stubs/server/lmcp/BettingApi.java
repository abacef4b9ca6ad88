package lmcp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDateTime;

import static lmcp.Reply.row;

/** Lottery server stand-in: bets, recharges through a stand-in payment service, withdrawals. */
final class BettingApi {
	static void register(LotteryServer s) {
		Store st = s.store;
		// LotteryInfo is TouzhuManage's JSON: body.table1[0] holds the bet.
		s.on("betting.do", r -> {
			String info = r.get("LotteryInfo");
			Store.User u = r.md5User(st, info);
			JsonObject bet;
			long amount, multiple, notes;
			int stages;
			try {
				bet = JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("body").getAsJsonArray("table1")
						.get(0).getAsJsonObject();
				amount = bet.get("amount").getAsLong();
				multiple = bet.get("buycount").getAsLong();
				notes = bet.get("sum").getAsLong();
				stages = bet.get("stages").getAsInt();
			} catch (RuntimeException e) {
				throw Reply.refuse(10013, "投注内容有误");
			}
			Lottery l = st.lottery(text(bet, "locode"));
			if (l.stopped) {
				throw Reply.refuse(10012, "该彩种暂停销售");
			}
			if (amount <= 0 || multiple < 1 || stages < 0 || text(bet, "locontent").isBlank()
					|| !text(bet, "type3d").matches("\\d\\d?")) {
				throw Reply.refuse(10013, "投注内容有误");
			}
			boolean match = l.kind == Lottery.MATCH;
			LocalDateTime end = match ? null : st.openEnd(l);
			if (!match && !text(bet, "lonum").equals(l.issueNo(end))) {
				throw Reply.refuse(10010, "该期已经停止销售");
			}
			if (u.ye < amount) {
				throw Reply.refuse(10016, "余额不足");
			}
			// One order per issue: the issue on sale, then `stages` follow-up issues.
			int traces = match ? 1 : stages + 1;
			for (int i = 1; i <= traces; i++) {
				Store.Order o = st.new Order(u.name, l.code);
				o.play = text(bet, "type3d");
				o.content = text(bet, "locontent");
				o.ggway = text(bet, "ggway");
				o.notes = notes;
				o.multiple = multiple;
				o.issue = match ? text(bet, "lonum") : l.issueNo(end);
				o.end = end;
				o.amount = amount / traces + (i == 1 ? amount % traces : 0);
				o.trace = i;
				o.traces = traces;
				st.orders.add(o);
				end = match ? null : st.nextEnd(l, end);
			}
			u.ye -= amount;
			u.ktxye = Math.min(u.ktxye, u.ye);
			if (l.pool > 0) {
				l.pool += amount / 2;
			}
			st.record(u, 2, "投注", -amount, l.name + " " + text(bet, "lonum"));
			return Reply.ok().table(u.row());
		});
		// The payment link (head url, shown as a QR code) of a new unpaid recharge.
		s.on("setuseraccbal.do", r -> {
			Store.User u = r.basicUser(st);
			double bal = amount(r, "bal");
			if (bal < 1 || bal > 50000) {
				throw Reply.refuse(10014, "充值金额有误");
			}
			Store.Payment p = new Store.Payment(String.format("%1$tY%1$tm%1$td%1$tH%1$tM%1$tS%2$04d", st.now(),
					st.payments.size() + 1), u.name, bal);
			st.payments.add(p);
			String url = LotteryServer.BASE + "pay.do?tradeno=" + p.tradeNo + "&user=" + u.name + "&amount="
					+ Store.money(bal);
			return Reply.ok().head("url", url).table(row("partner", "www.lottery.example", "out_trade_no", p.tradeNo,
					"subject", "账户充值", "total_fee", Store.money(bal), "notify_url", url));
		});
		// The payment page the link opens: the state of the recharge.
		s.on("pay.do", r -> {
			for (Store.Payment p : st.payments) {
				if (p.tradeNo.equals(r.get("tradeno"))) {
					return Reply.ok().table(row("tradeno", p.tradeNo, "amount", Store.money(p.amount),
							"statename", p.paid ? "已支付" : "未支付"));
				}
			}
			throw Reply.refuse(10019, "充值单不存在");
		});
		s.on("withdrawals.do", r -> {
			Store.User u = r.basicUser(st);
			if (u.isbangding != 1) {
				throw Reply.refuse(10015, "请先绑定银行卡");
			}
			return withdraw(st, u, amount(r, "amount"), u.bankname + " " + u.bankaccount);
		});
	}

	private static String text(JsonObject o, String key) {
		JsonElement e = o.get(key);
		return e == null || e.isJsonNull() ? "" : e.getAsString();
	}

	private static double amount(Request r, String key) {
		try {
			return Double.parseDouble(r.get(key));
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** Takes a withdrawal of at least 10 元 from the withdrawable balance to the given account. */
	static Reply withdraw(Store st, Store.User u, double amount, String to) {
		if (amount < 10) {
			throw Reply.refuse(10014, "提现金额不能少于10元");
		}
		if (amount > u.ktxye) {
			throw Reply.refuse(10017, "可提现余额不足");
		}
		u.ye -= amount;
		u.ktxye -= amount;
		st.withdrawals.add(row("name", u.name, "amount", Store.money(amount), "bank", to, "time",
				Store.fmt(st.now()), "statename", "处理中"));
		st.record(u, 4, "提现", -amount, "提现到" + to);
		return Reply.ok().table(u.row());
	}
}
