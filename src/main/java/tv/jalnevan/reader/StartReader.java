/*
 * Fetches startup data from "startsys.do" in the constructor and exposes the body tables as typed
 * objects. table1 maps to PrizeTime, table2 to Upgrade, table3 to Lottery keyed by locode, and
 * table5 to StartPicture.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

import tv.com.yy.bean.Lottery;
import tv.com.yy.bean.PrizeTime;
import tv.com.yy.bean.StartPicture;
import tv.com.yy.bean.Upgrade;

public class StartReader extends ReaderBase {

	public StartReader() throws Exception {
	    // A random int is appended as op, so consecutive requests use different URLs, e.g.
	    // startsys.do?op=-15203788.
	    super("startsys.do?op="+new Random().nextInt());
		init();
	}

	/**
	 * Null when table1 is missing or fails to parse.
	 */
	public List<PrizeTime> getRecommands(){
		List<PrizeTime> r = null;
		try {
			r = new Gson().fromJson(body.table1.toString(), 
					new TypeToken<List<PrizeTime>>(){}.getType());
		} catch (Exception e) {
		}

		return r;
	}

	public List<Upgrade> getUpgrade(){
		List<Upgrade> r = null;
		try {
			r = new Gson().fromJson(body.table2.toString(), 
					new TypeToken<List<Upgrade>>(){}.getType());
		} catch (Exception e) {
		}

		return r;
	}

	/**
	 * A later row with the same locode replaces an earlier one; on a parse error the map holds
	 * whatever was added before it.
	 */
	public HashMap getSellable(){
		HashMap m = new HashMap();
		try {
			List<Lottery> r = new Gson().fromJson(body.table3.toString(), 
					new TypeToken<List<Lottery>>(){}.getType());
			for(Lottery l : r)
				m.put(l.locode, l);
		} catch (Exception e) {
			e.printStackTrace();
		}

		return m;
	}
	public StartPicture getStartPicture(){
		return getStartPicture(body.table5.toString());
	}
	
	/**
	 * Returns only the first StartPicture; an empty or unparsable list gives null. Static, so it
	 * can also parse a table5 string obtained elsewhere, such as from getStartPictureString.
	 */
	public static StartPicture getStartPicture(String s){
		List<StartPicture> list = new LinkedList<StartPicture>();
		try {
			list = new Gson().fromJson(s, 
					new TypeToken<List<StartPicture>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}		
		if(list.size() > 0)return list.get(0);
		else
			return null;
	}
	
	public String getStartPictureString() {
		String v = null;
		try {
			v = data.body.getString("table5");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return v;
	}	

}
