package lmcp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in of the lottery operator's server (the app's Reader.URL, http://www.lottery.example/lmcp/), used by
 * tests. It listens on 127.0.0.1; useAsProxy() makes the JVM's HttpURLConnection reach it through the
 * standard http.proxyHost/http.proxyPort setting, so the app runs unchanged. Every POST/GET /lmcp/<name>
 * gets HTTP 200 with {"head":{"errorcode","errormsg",..},"body":{"table1":[..],..}}, computed from the
 * request and the in-memory Store; an SMS gateway and a payment service are played by plain stand-ins
 * (codes are printed, payments stay unpaid until a test's markPaid).
 *
 * Issues close by the server's clock (see Lottery) and a closed issue is drawn at once with random numbers.
 * Settlement rule: when its issue is drawn, an order wins if its bet matches the draw under its play
 * (type3d); every ticket the bet covers counts (胆拖 and 复式 included). The prize of one ticket is the
 * play's fixed prize (3D/排列三 直选 1040, 组三 346, 组六 173; 排列五 100000; 时时彩, 11选5 and 快三 their
 * usual fixed prizes) or, for the pool lotteries 双色球, 大乐透, 七乐彩 and 七星彩, a fixed amount per prize
 * level held in Prize. The order's prize is that sum times its multiple; it is paid at once into the
 * balance and the withdrawable balance (orderstate 2 已中奖), else orderstate 4 未中奖; 1 待开奖 before.
 */
public final class LotteryServer {
	static final String BASE = "http://www.lottery.example/lmcp/";
	static final String APK = "download/app.apk";
	final Store store = new Store();
	final Map<String, Handler> routes = new HashMap<>();
	private HttpServer http;

	public static LotteryServer start() throws IOException {
		LotteryServer s = new LotteryServer();
		DrawApi.register(s);
		AccountApi.register(s);
		BettingApi.register(s);
		OrderApi.register(s);
		ProfileApi.register(s);
		MoneyApi.register(s);
		ChartApi.register(s);
		BdApi.register(s);
		ContentApi.register(s);
		FootballApi.register(s);
		s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		s.http.createContext("/lmcp/", s::serve);
		s.http.start();
		return s;
	}

	void on(String name, Handler h) {
		routes.put(name, h);
	}

	public int port() {
		return http.getAddress().getPort();
	}

	/** Routes the JVM's plain-HTTP connections (the app's) to this server. */
	public void useAsProxy() {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port()));
	}

	private void serve(HttpExchange x) throws IOException {
		try {
			String name = x.getRequestURI().getPath().substring("/lmcp/".length());
			byte[] out;
			if (name.equals(APK)) {
				out = ("stand-in package of the lottery app, version " + store.version).getBytes(UTF_8);
				x.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
			} else {
				out = reply(name, x).json().getBytes(UTF_8);
				x.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			}
			x.sendResponseHeaders(200, out.length);
			x.getResponseBody().write(out);
		} finally {
			x.close();
		}
	}

	private Reply reply(String name, HttpExchange x) throws IOException {
		Handler h = routes.get(name);
		if (h == null) {
			return Reply.error(404, "接口不存在：" + name);
		}
		Request r = new Request(name, x);
		synchronized (store) {
			try {
				store.tick();
				return h.handle(r);
			} catch (Reply.Refused e) {
				return e.reply;
			} catch (RuntimeException e) {
				e.printStackTrace();
				return Reply.error(9999, "服务器繁忙，请稍后再试");
			}
		}
	}

	// ---- test hooks ----

	/** Moves the server's clock forward; issues closed by then are drawn and their orders settled. */
	public void advanceMinutes(int minutes) {
		synchronized (store) {
			store.minutesAhead += minutes;
			store.tick();
		}
	}

	/** The issue number now on sale for locode. */
	public String openIssue(String locode) {
		synchronized (store) {
			store.tick();
			Lottery l = store.lottery(locode);
			return l.issueNo(store.openEnd(l));
		}
	}

	/** Closes the issue on sale now and draws it with random numbers; returns its issue number. */
	public String closeIssue(String locode) {
		return closeIssue(locode, null);
	}

	/** Closes the issue on sale now and draws it with the given locontent (random when null). */
	public String closeIssue(String locode, String locontent) {
		synchronized (store) {
			store.tick();
			Lottery l = store.lottery(locode);
			String issue = l.issueNo(store.openEnd(l));
			store.closedEarly.add(locode + ":" + issue);
			store.draw(l, issue, store.now(), locontent == null ? l.draw(store.rnd) : locontent);
			return issue;
		}
	}

	/** Reports the lottery stopped (getbettinglist state "1") and refuses its bets. */
	public void stopSale(String locode) {
		synchronized (store) {
			store.lottery(locode).stopped = true;
		}
	}

	/** Puts a lottery stopped by stopSale on sale again. */
	public void resumeSale(String locode) {
		synchronized (store) {
			store.lottery(locode).stopped = false;
		}
	}

	/** The last SMS code sent to the phone, or null. */
	public String smsCode(String phone) {
		synchronized (store) {
			return store.smsCodes.get(phone);
		}
	}

	/** Credits money to a registered user's balance and withdrawable balance. */
	public void deposit(String phone, double amount) {
		synchronized (store) {
			Store.User u = store.users.get(phone);
			u.ye += amount;
			u.ktxye += amount;
			store.record(u, 1, "充值", amount, "入账");
		}
	}

	/** Marks the user's unpaid recharges paid and credits them to the balance; returns the amount credited. */
	public double markPaid(String phone) {
		synchronized (store) {
			double sum = 0;
			for (Store.Payment p : store.payments) {
				if (!p.paid && p.user.equals(phone)) {
					p.paid = true;
					sum += p.amount;
					Store.User u = store.users.get(phone);
					u.ye += p.amount;
					store.record(u, 1, "充值", p.amount, "充值单 " + p.tradeNo);
				}
			}
			return sum;
		}
	}

	/** The clientinfo header of the last recordsource.do. */
	public String lastSource() {
		synchronized (store) {
			return store.sources.isEmpty() ? null : store.sources.get(store.sources.size() - 1);
		}
	}

	/** Sets the version getnewver.do offers. */
	public void setVersion(String version) {
		synchronized (store) {
			store.version = version;
		}
	}
}
