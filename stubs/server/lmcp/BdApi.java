package lmcp;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import static lmcp.Reply.row;

/**
 * Lottery server stand-in: 北京单场 issues, matches on sale and results, and past football results. The matches
 * are in stubs/server/data/football.json, each on a day counted from the server's start; one issue per match day
 * (lonum yyMMdd). A match is on sale until 10 minutes before kick-off and has its score two hours after it.
 */
final class BdApi {
	private static final class Match {
		int day, concede;
		String time, league, home, away, score, key, issue;
		double[] odds, oddsrq;
		transient LocalDateTime start;
	}

	private static final class Matches {
		List<Match> matches;
	}

	static void register(LotteryServer s) {
		Store st = s.store;
		List<Match> all = ContentApi.data("football.json", Matches.class).matches;
		Map<String, Integer> issues = new TreeMap<>(Comparator.reverseOrder());
		for (Match m : all) {
			m.start = st.now().toLocalDate().plusDays(m.day).atTime(LocalTime.parse(m.time));
			m.issue = m.start.format(DateTimeFormatter.ofPattern("yyMMdd"));
			issues.merge(m.issue, 1, Integer::sum);
			m.key = m.start.format(DateTimeFormatter.BASIC_ISO_DATE) + String.format("%03d", issues.get(m.issue));
		}
		// The issues, newest first; min..max their match numbers.
		s.on("getbdlonum.do", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			issues.forEach((lonum, n) -> rows.add(row("lonum", lonum, "min", "1", "max", String.valueOf(n))));
			return Reply.ok().table(rows);
		});
		s.on("getFootBallCompeteListBD.do",
				r -> rows(st, all.stream().filter(m -> st.now().isBefore(m.start.minusMinutes(10)))));
		// The finished matches of issue lonum, or of the latest issue that has some.
		s.on("getFootBallCompeteHisListBD.do", r -> {
			String issue = !r.get("lonum").isEmpty() ? r.get("lonum")
					: all.stream().filter(m -> over(st, m)).map(m -> m.issue).max(Comparator.naturalOrder()).orElse("");
			return rows(st, all.stream().filter(m -> over(st, m) && m.issue.equals(issue)));
		});
		// The finished matches of the count days up to start (yyyy-MM-dd, default today), newest first.
		s.on("getFootBallCompeteHisList.do", r -> {
			LocalDate last;
			try {
				last = r.get("start").isEmpty() ? st.now().toLocalDate() : LocalDate.parse(r.get("start"));
			} catch (RuntimeException e) {
				throw Reply.refuse(10031, "日期格式有误");
			}
			LocalDate first = last.minusDays(r.getInt("count", 3));
			return rows(st, all.stream().filter(m -> over(st, m) && !m.start.toLocalDate().isAfter(last)
					&& m.start.toLocalDate().isAfter(first))
					.sorted(Comparator.comparing((Match m) -> m.start).reversed()));
		});
	}

	private static boolean over(Store st, Match m) {
		return !st.now().isBefore(m.start.plusHours(2));
	}

	/** FootBall rows of the matches; a finished one with its score, results and the odds won. */
	private static Reply rows(Store st, Stream<Match> matches) {
		List<Map<String, Object>> rows = new ArrayList<>();
		for (Match m : (Iterable<Match>) matches::iterator) {
			boolean over = over(st, m);
			Map<String, Object> r = row("id", m.key, "matchkey", m.key, "lonum", m.issue, "groupname", m.league,
					"hometeam", m.home, "awayteam", m.away, "concederq", String.valueOf(m.concede),
					"endtime", Store.fmt(m.start), "saleendtime", Store.fmt(m.start.minusMinutes(10)),
					"expectwinrate", m.odds[0], "expectequalrate", m.odds[1], "expectloserate", m.odds[2],
					"expectwinraterq", m.oddsrq[0], "expectequalraterq", m.oddsrq[1], "expectloseraterq", m.oddsrq[2],
					"state", over ? "2" : st.now().isBefore(m.start.minusMinutes(10)) ? "0" : "1");
			if (over) {
				String[] g = m.score.split(":");
				int diff = Integer.parseInt(g[0]) - Integer.parseInt(g[1]);
				r.putAll(row("score", m.score, "result", outcome(diff), "resultrq", outcome(diff + m.concede),
						"resultrate", String.valueOf(m.odds[diff > 0 ? 0 : diff == 0 ? 1 : 2])));
			}
			rows.add(r);
		}
		return Reply.ok().table(rows);
	}

	private static String outcome(int diff) {
		return diff > 0 ? "3" : diff == 0 ? "1" : "0";
	}
}
