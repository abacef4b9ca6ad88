package lmcp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Lottery server stand-in: the user's orders. */
final class OrderApi {
	static void register(LotteryServer s) {
		Store st = s.store;
		// type 0 all, 1 待开奖, 2 已中奖; newest first, from start, at most count.
		s.on("userlotterylist.do", r -> {
			Store.User u = r.basicUser(st);
			int type = r.getInt("type", 0);
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = st.orders.size() - 1; i >= 0; i--) {
				Store.Order o = st.orders.get(i);
				if (o.user.equals(u.name) && (r.get("locode").isEmpty() || r.get("locode").equals(o.code))
						&& (type == 0 || type == 1 && o.state == Store.WAITING || type == 2 && o.state == Store.WON)) {
					rows.add(o.row(false));
				}
			}
			int start = Math.max(0, r.getInt("start", 0)), end = Math.min(rows.size(), start + r.getInt("count", 10));
			// A page past the end has no table1: MyLotteryactivity's refill loop stops only on a null list.
			return start < end ? Reply.ok().table(rows.subList(start, end)) : Reply.ok();
		});
		s.on("userlotteryinfo.do", r -> {
			Store.User u = r.basicUser(st);
			for (Store.Order o : st.orders) {
				if (o.user.equals(u.name) && String.valueOf(o.id).equals(r.get("id"))) {
					return Reply.ok().table(o.row(true));
				}
			}
			throw Reply.refuse(10018, "订单不存在");
		});
		// The user has seen the wins: winCnt drops to 0.
		s.on("setseeflagall.do", r -> {
			Store.User u = r.basicUser(st);
			for (Store.Order o : st.orders) {
				if (o.user.equals(u.name)) {
					o.seen = 1;
				}
			}
			return Reply.ok();
		});
	}
}
