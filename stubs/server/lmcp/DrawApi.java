package lmcp;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static lmcp.Reply.row;

/** Lottery server stand-in: issues on sale and draw results. */
final class DrawApi {
	static void register(LotteryServer s) {
		Store st = s.store;
		// The open issue of each lottery (PrizeTime rows), or of the one asked by locode.
		s.on("getbettinglist.do", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Lottery l : st.lotteries.values()) {
				if (l.kind != Lottery.MATCH && (r.get("locode").isEmpty() || r.get("locode").equals(l.code))) {
					rows.add(issueRow(st, l, st.openEnd(l)));
				}
			}
			return Reply.ok().table(rows);
		});
		// The issue on sale and the one after it.
		s.on("gpcinfo.do", r -> {
			Lottery l = st.lottery(r.get("locode"));
			if (l.kind == Lottery.MATCH) {
				throw Reply.refuse(10011, "该彩种没有期号");
			}
			LocalDateTime e = st.openEnd(l);
			return Reply.ok().table(List.of(issueRow(st, l, e), issueRow(st, l, st.nextEnd(l, e))));
		});
		// The latest draw of each lottery.
		s.on("getlotterylist.do", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Lottery l : st.lotteries.values()) {
				if (!st.draws.get(l.code).isEmpty()) {
					rows.add(st.draws.get(l.code).lastEntry().getValue().row());
				}
			}
			return Reply.ok().table(rows);
		});
		// Draws of one lottery, newest first, from start, at most count (100).
		s.on("getlotteryhistory.do", r -> {
			List<Store.Draw> all = new ArrayList<>(st.draws.get(st.lottery(r.get("locode")).code).descendingMap().values());
			int start = Math.max(0, r.getInt("start", 0)), end = Math.min(all.size(), start + Math.min(100, r.getInt("count", 10)));
			List<Map<String, Object>> rows = new ArrayList<>();
			for (int i = start; i < end; i++) {
				rows.add(all.get(i).row());
			}
			return Reply.ok().table(rows);
		});
	}

	/** A PrizeTime row: the issue closing at end. */
	static Map<String, Object> issueRow(Store st, Lottery l, LocalDateTime end) {
		LocalDateTime now = st.now();
		return row("locode", l.code, "lotteryname", l.name, "yearlonum", l.issueNo(end),
				"enddate", Store.fmt(end).substring(0, 10), "endtime", Store.fmt(end).substring(11),
				"enddatetime", Store.fmt(end), "now", Store.fmt(now), "prize", Store.fmt(end),
				"prizepool", Store.pool(l), "todayflag", l.drawsOn(now.toLocalDate()) ? 1 : 0,
				"state", l.stopped ? "1" : "0", "description", l.kind == Lottery.FAST ? "每10分钟一期" : "每期20:00截止");
	}
}
