package lmcp;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/** Lottery server stand-in: news and the recharge methods (stubs/server/data/content.json), the app's QR link. */
final class ContentApi {
	private static final class News {
		int id, type;
		String time, title, content;
	}

	private static final class Prepaid {
		int id, type, ptype;
		String name, pname, tj, bz, img;
	}

	private static final class Content {
		List<News> news;
		List<Prepaid> prepaid;
	}

	static void register(LotteryServer s) {
		Content c = data("content.json", Content.class);
		for (int i = 0; i < c.news.size(); i++) {
			c.news.get(i).id = i + 1;
		}
		for (int i = 0; i < c.prepaid.size(); i++) {
			c.prepaid.get(i).id = i + 1;
		}
		// type 0 all, else that type (1 公告, 2 资讯); newest first.
		s.on("getmsglist.do", r -> {
			int type = r.getInt("type", 0);
			List<News> rows = new ArrayList<>();
			for (News n : c.news) {
				if (type == 0 || n.type == type) {
					rows.add(n);
				}
			}
			rows.sort(Comparator.comparing((News n) -> n.time).reversed());
			return Reply.ok().table(MoneyApi.page(rows, r));
		});
		s.on("getprepaidlist.do", r -> Reply.ok().table(c.prepaid));
		// The QR link to the app package, tagged with the channel given in type.
		s.on("userqrcode.do", r -> {
			if (!r.get("type").matches("\\w+")) {
				throw Reply.refuse(10030, "二维码类型有误");
			}
			return Reply.ok().head("url", LotteryServer.BASE + LotteryServer.APK + "?type=" + r.get("type"));
		});
	}

	/** A data file of stubs/server/data (paths from the project root, where the tests run). */
	static <T> T data(String file, Class<T> type) {
		try {
			return new Gson().fromJson(Files.readString(Path.of("stubs/server/data", file)), type);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
