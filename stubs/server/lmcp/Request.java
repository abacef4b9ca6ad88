package lmcp;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import static java.nio.charset.StandardCharsets.UTF_8;

/** A request to the lottery server stand-in: form parameters (query and UTF-8 body) and the auth headers. */
final class Request {
	final String name;
	final String auth;
	final String clientinfo;
	final Map<String, String> params = new HashMap<>();

	Request(String name, HttpExchange x) throws IOException {
		this.name = name;
		auth = x.getRequestHeaders().getFirst("Authorization");
		clientinfo = x.getRequestHeaders().getFirst("clientinfo");
		parse(x.getRequestURI().getRawQuery());
		parse(new String(x.getRequestBody().readAllBytes(), UTF_8));
	}

	private void parse(String form) {
		if (form == null) {
			return;
		}
		for (String pair : form.split("&")) {
			int i = pair.indexOf('=');
			if (i > 0) {
				params.put(decode(pair.substring(0, i)), decode(pair.substring(i + 1)));
			}
		}
	}

	private static String decode(String s) {
		try {
			return URLDecoder.decode(s, UTF_8);
		} catch (IllegalArgumentException e) {
			return s;
		}
	}

	String get(String key) {
		return params.getOrDefault(key, "");
	}

	int getInt(String key, int def) {
		try {
			return Integer.parseInt(get(key));
		} catch (NumberFormatException e) {
			return def;
		}
	}

	/** The user of "Authorization: Basic base64(name:pwd)", or a refusal. */
	Store.User basicUser(Store s) {
		String np = null;
		try {
			np = new String(Base64.getDecoder().decode(auth.substring("Basic ".length()).trim()), UTF_8);
		} catch (RuntimeException e) {
			throw Reply.refuse(10003, "请先登录");
		}
		int i = np.indexOf(':');
		Store.User u = i < 0 ? null : s.users.get(np.substring(0, i));
		if (u == null) {
			throw Reply.refuse(10003, "用户不存在");
		}
		if (!u.pwd.equals(np.substring(i + 1))) {
			throw Reply.refuse(10003, "密码错误");
		}
		return u;
	}

	/** The user of the betting header "name:MD5(name + lotteryinfo + MD5(pwd))", or a refusal. */
	Store.User md5User(Store s, String lotteryinfo) {
		int i = auth == null ? -1 : auth.indexOf(':');
		Store.User u = i < 0 ? null : s.users.get(auth.substring(0, i));
		if (u == null || !auth.substring(i + 1).equalsIgnoreCase(md5(u.name + lotteryinfo + md5(u.pwd)))) {
			throw Reply.refuse(10003, "用户验证失败，请重新登录");
		}
		return u;
	}

	/** Lower-case hex MD5 of the UTF-8 bytes. */
	static String md5(String s) {
		try {
			byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8));
			return String.format("%032x", new BigInteger(1, d));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}
}
