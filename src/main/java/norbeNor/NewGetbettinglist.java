/*
 * Fetches getbettinglist.do once, at construction, and keeps the response head plus the body's
 * table1 array as a JSON string. getErrorCode and getErrorMsg read errorcode and errormsg from
 * that head, and getPrizeTime parses the saved string into a new list of PrizeTime on each call.
 */
package norbeNor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tv.com.yy.bean.PrizeTime;

//彩种和期数列表
public class NewGetbettinglist {
	JSONObject	j;
	JSONObject head;
	JSONObject body;
	JSONArray table1;
	String pri;

	public NewGetbettinglist() throws Exception {
		init();
	}

	public void init() {
		try {
			// Fetched as GetBettingListReader does; any error is only printed, leaving head and pri null.
			j = new JSONObject(com.yy.util.HttpTool.getString(null, tv.jalnevan.reader.Reader.URL + "getbettinglist.do", ""));
			JSONObject body = j.getJSONObject("body");
			head = j.getJSONObject("head");
			JSONArray table1 = body.getJSONArray("table1");
			pri = table1.toString();

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public int getErrorCode() throws JSONException {

		return head.getInt("errorcode");
	}

	public String getErrorMsg() throws JSONException {

		return head.getString("errormsg");
	}

	public List<PrizeTime> getPrizeTime() {

		List<PrizeTime> prizeinfos;
		Gson gson = new Gson();
		// Gson returns null for a null string, so when the fetch never set pri this yields null
		// rather than an empty list.
		prizeinfos = gson.fromJson(pri, new TypeToken<List<PrizeTime>>() {
		}.getType());

		return prizeinfos;
	}
}
