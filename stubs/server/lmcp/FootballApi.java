package lmcp;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static lmcp.Reply.row;

/**
 * Lottery server stand-in: 竞彩足球 (0300). The matches come from football.txt beside this file, dated from the
 * server's clock at start; getFootBallCompeteList.do lists those still on sale. A 0300 bet must name matches on
 * sale (else 10010, which makes the app offer to reload them) with picks 3/1/0 and a pass type "n*m" for its n
 * matches (or 单关 for one); betting.do then records it like any bet.
 */
final class FootballApi {
	static final String DATA = "stubs/server/lmcp/football.txt";

	static void register(LotteryServer s) {
		Store st = s.store;
		Map<String, LocalDateTime> saleEnd = new LinkedHashMap<>();
		List<Map<String, Object>> matches = load(st.now().toLocalDate(), saleEnd);
		s.on("getFootBallCompeteList.do", r -> {
			List<Map<String, Object>> rows = new ArrayList<>();
			for (Map<String, Object> m : matches) {
				if (saleEnd.get(m.get("matchkey")).isAfter(st.now())) {
					rows.add(m);
				}
			}
			return Reply.ok().table(rows);
		});
		Handler bet = s.routes.get("betting.do");
		s.on("betting.do", r -> {
			String info = r.get("LotteryInfo");
			JsonObject b;
			try {
				b = JsonParser.parseString(info).getAsJsonObject().getAsJsonObject("body").getAsJsonArray("table1")
						.get(0).getAsJsonObject();
			} catch (RuntimeException e) {
				return bet.handle(r);
			}
			if ("0300".equals(b.get("locode").getAsString())) {
				r.md5User(st, info);
				String[] picks = b.get("locontent").getAsString().split("，");
				String gg = b.get("ggway").getAsString();
				Set<String> keys = new HashSet<>();
				for (String p : picks) {
					String[] kv = p.split("=");
					if (kv.length != 2 || !kv[1].matches("[310](/[310]){0,2}") || !keys.add(kv[0])) {
						throw Reply.refuse(10013, "投注内容有误");
					}
					LocalDateTime end = saleEnd.get(kv[0]);
					if (end == null || !end.isAfter(st.now())) {
						throw Reply.refuse(10010, "该场比赛已经停止销售");
					}
				}
				if (!(picks.length == 1 && gg.equals("单关")) && !gg.matches(picks.length + "\\*\\d+")) {
					throw Reply.refuse(10013, "过关方式有误");
				}
			}
			return bet.handle(r);
		});
	}

	/** The FootBall rows of the data file; saleEnd gets each match key's end of sale. */
	private static List<Map<String, Object>> load(LocalDate today, Map<String, LocalDateTime> saleEnd) {
		List<String> lines;
		try {
			lines = Files.readAllLines(Paths.get(DATA));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		List<Map<String, Object>> rows = new ArrayList<>();
		for (String line : lines) {
			String[] f = line.trim().split("\\s+");
			if (line.startsWith("#") || f.length < 13) {
				continue;
			}
			LocalDate day = today.plusDays(Integer.parseInt(f[0]));
			LocalDateTime kick = day.atTime(LocalTime.parse(f[5]));
			String key = String.format("%1$tY%1$tm%1$td%2$s", day, f[1]);
			saleEnd.put(key, kick.minusMinutes(10));
			rows.add(row("id", String.valueOf(rows.size() + 1), "matchkey", key, "lonum", key, "groupname", f[2],
					"hometeam", f[3], "awayteam", f[4], "endtime", Store.fmt(kick), "saleendtime",
					Store.fmt(kick.minusMinutes(10)), "expectwinrate", Double.valueOf(f[6]), "expectequalrate",
					Double.valueOf(f[7]), "expectloserate", Double.valueOf(f[8]), "concede", f[9], "concederq", f[9],
					"expectwinraterq", Double.valueOf(f[10]), "expectequalraterq", Double.valueOf(f[11]),
					"expectloseraterq", Double.valueOf(f[12]), "state", "0"));
		}
		return rows;
	}
}
