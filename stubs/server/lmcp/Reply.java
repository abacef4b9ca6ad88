package lmcp;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The answer of the lottery server stand-in: {"head":{errorcode,errormsg,..},"body":{table1..}}, both always sent. */
final class Reply {
	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
	final Map<String, Object> head = new LinkedHashMap<>();
	final Map<String, Object> body = new LinkedHashMap<>();

	/** A refusal thrown by a handler; the server answers it as errorcode/errormsg. */
	static final class Refused extends RuntimeException {
		final Reply reply;

		Refused(int code, String msg) {
			super(msg);
			reply = error(code, msg);
		}
	}

	static Reply ok() {
		return error(0, "成功");
	}

	static Reply error(int code, String msg) {
		Reply r = new Reply();
		r.head.put("errorcode", code);
		r.head.put("errormsg", msg);
		return r;
	}

	static Refused refuse(int code, String msg) {
		return new Refused(code, msg);
	}

	Reply head(String key, Object value) {
		head.put(key, value);
		return this;
	}

	/** Adds the next table (table1, table2, ...). */
	Reply table(List<?> rows) {
		body.put("table" + (body.size() + 1), rows);
		return this;
	}

	Reply table(Map<String, Object> row) {
		return table(List.of(row));
	}

	String json() {
		Map<String, Object> all = new LinkedHashMap<>();
		all.put("head", head);
		all.put("body", body);
		return GSON.toJson(all);
	}

	/** A JSON row from key, value pairs. */
	static Map<String, Object> row(Object... kv) {
		Map<String, Object> m = new LinkedHashMap<>();
		for (int i = 0; i < kv.length; i += 2) {
			m.put((String) kv[i], kv[i + 1]);
		}
		return m;
	}
}
