/*
 * Serializes bet data into a JSON string of the shape
 * {"body":{"table1":[rows]},"head":{"errorcode":"0","errormsg":"正确"}}, where every row carries the
 * same eleven keys. Two overloads build a single row from separate arguments and differ only in
 * whether ggway is passed in or left empty. The third builds one row per Ticket.
 */
package norbeNor;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.com.yy.bean.Ticket;

public class TouzhuManage {
	public static String getLotteryInfo(long price, int stages, int buycount,
			int sum, String qihao, String locontent, String type, int flag,
			String type3d) throws JSONException {
		JSONObject data = new JSONObject();
		JSONObject body = new JSONObject();
		JSONObject head = new JSONObject();
		JSONArray table1 = new JSONArray();
		JSONObject row = new JSONObject();
		// A JSONException from the row puts is only printed, so a partly filled row is still
		// added; exceptions from the outer puts reach the caller.
		try {
			// Argument names map to different keys: price becomes amount, type becomes locode, and
			// qihao becomes lonum.
			row.put("amount", price);
			row.put("locode", type);
			row.put("locontent", locontent);
			row.put("lonum", qihao);
			row.put("buycount", buycount);
			// In this overload, both ggway and buyway are sent as empty strings.
			row.put("ggway", "");
			row.put("stages", stages);
			row.put("sum", sum);
			row.put("type3d", type3d);
			row.put("buyway", "");
			row.put("flag", flag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		table1.put(row);
		body.put("table1", table1);
		head.put("errorcode", "0");
		head.put("errormsg", "正确");
		data.put("body", body);
		data.put("head", head);

		return data.toString();
	}

	public static String getLotteryInfo(long price, int stages, int buycount,
			int sum, String qihao, String locontent, String type, String ggway,
			int flag, String type3d) throws JSONException {
		JSONObject data = new JSONObject();
		JSONObject body = new JSONObject();
		JSONObject head = new JSONObject();
		JSONArray table1 = new JSONArray();
		JSONObject row = new JSONObject();
		try {
			row.put("amount", price);
			row.put("locode", type);
			row.put("locontent", locontent);
			row.put("lonum", qihao);
			row.put("buycount", buycount);
			row.put("ggway", ggway);
			row.put("stages", stages);
			row.put("sum", sum);
			row.put("type3d", type3d);
			row.put("buyway", "");
			row.put("flag", flag);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		table1.put(row);
		body.put("table1", table1);
		head.put("errorcode", "0");
		head.put("errormsg", "正确");
		data.put("body", body);
		data.put("head", head);

		return data.toString();
	}

	/**
	 * Unlike the single-row versions, a JSONException from any row propagates; an empty list
	 * yields an empty table1 array.
	 */
	public static String getLotteryInfo(List<Ticket> ticket)
			throws JSONException {
		JSONObject data = new JSONObject();
		JSONObject body = new JSONObject();
		JSONObject head = new JSONObject();
		JSONArray table1 = new JSONArray();
		for (int i = 0; i < ticket.size(); i++) {
			JSONObject row = new JSONObject();
			row.put("amount", ticket.get(i).price);
			row.put("locode", ticket.get(i).type);
			row.put("locontent", ticket.get(i).locontent);
			row.put("lonum", ticket.get(i).qihao);
			row.put("buycount", ticket.get(i).buycount);
			row.put("ggway", "");
			row.put("stages", ticket.get(i).stages);
			row.put("sum", ticket.get(i).sum);
			row.put("type3d", ticket.get(i).type3d);
			row.put("buyway", "");
			row.put("flag", ticket.get(i).flag);
			table1.put(row);
		}
		body.put("table1", table1);
		head.put("errorcode", "0");
		head.put("errormsg", "正确");
		data.put("body", body);
		data.put("head", head);

		return data.toString();
	}

}
