package lmcp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;
import java.util.TreeMap;

import static lmcp.Reply.row;

/** Lottery server stand-in: the 快三 大/小 road, the start data, number recommendations. */
final class ChartApi {
	static void register(LotteryServer s) {
		Store st = s.store;
		// The last 77 新快3 draws (the chart's 77 columns hold that many at most), oldest first, as 大 (sum
		// 11..18) or 小, "豹" before a triple.
		s.on("getksdx.do", r -> {
			Lottery k3 = st.lottery("0205");
			TreeMap<String, Store.Draw> draws = st.draws.get(k3.code);
			StringJoiner road = new StringJoiner(",");
			List<Store.Draw> last = new ArrayList<>(draws.values()).subList(Math.max(0, draws.size() - 77), draws.size());
			for (Store.Draw d : last) {
				String[] dice = d.content.split("，");
				int sum = Integer.parseInt(dice[0]) + Integer.parseInt(dice[1]) + Integer.parseInt(dice[2]);
				road.add((dice[0].equals(dice[2]) ? "豹" : "") + (sum >= 11 ? "大" : "小"));
			}
			return Reply.ok().head("newlonum", draws.lastKey()).head("nowlonum", k3.issueNo(st.openEnd(k3)))
					.head("data", road.toString());
		});
		// table1 the issues closing today, table2 the version offered, table3 the lotteries on sale,
		// table4 (read by no getter) empty, table5 the start picture: none kept, so flag 0.
		s.on("startsys.do", r -> {
			List<Map<String, Object>> today = new ArrayList<>(), sale = new ArrayList<>();
			for (Lottery l : st.lotteries.values()) {
				if (l.kind != Lottery.MATCH && st.openEnd(l).toLocalDate().equals(st.now().toLocalDate())) {
					today.add(DrawApi.issueRow(st, l, st.openEnd(l)));
				}
				if (!l.stopped) {
					sale.add(row("locode", l.code, "lotteryname", l.name));
				}
			}
			return Reply.ok().table(today).table(row("vname", st.version, "info", "版本" + st.version,
					"url", LotteryServer.BASE + LotteryServer.APK)).table(sale).table(List.of())
					.table(row("flag", 0, "time", st.now().atZone(Store.ZONE).toInstant().toEpochMilli(), "imgurl", "",
							"id", "0"));
		});
		// For 3D and 排列三: each place's most frequent digit in the last 30 draws; renum counts the views,
		// chosenum the orders on the issue on sale.
		int[] views = {0};
		s.on("getrecommendlist.do", r -> {
			views[0]++;
			List<Map<String, Object>> rows = new ArrayList<>();
			for (String code : List.of("0001", "0102")) {
				Lottery l = st.lottery(code);
				String issue = l.issueNo(st.openEnd(l));
				StringJoiner hot = new StringJoiner("，");
				for (int p = 0; p < 3; p++) {
					int[] n = new int[10];
					int place = p;
					st.draws.get(code).descendingMap().values().stream().limit(30)
							.forEach(d -> n[Integer.parseInt(d.content.split("，")[place])]++);
					int best = 0;
					for (int i = 1; i < 10; i++) {
						best = n[i] > n[best] ? i : best;
					}
					hot.add(String.valueOf(best));
				}
				long chosen = st.orders.stream().filter(o -> o.code.equals(code) && o.issue.equals(issue)).count();
				rows.add(row("analysis", "近30期各位出现最多的号码", "recommend", hot.toString(),
						"renum", String.valueOf(views[0]), "chosenum", String.valueOf(chosen),
						"prizetime", DrawApi.issueRow(st, l, st.openEnd(l))));
			}
			return Reply.ok().table(rows);
		});
	}
}
