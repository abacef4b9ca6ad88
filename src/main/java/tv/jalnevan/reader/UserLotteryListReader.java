/*
 * Fetches a page of the user's orders from "userlotterylist.do", filtered by type and lottery
 * code, with start and count for paging.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import norbeNor.MylotteryOder;

import tv.com.yy.bean.User;

public class UserLotteryListReader extends ReaderBase {

	public UserLotteryListReader(User user, int type, String loNo, int start, int count) throws Exception{
	    super("userlotterylist.do");
		String param = "type="+type+"&locode="+loNo+"&start="+start+"&count="+count;		
		init(user,param);
	}

	/**
	 * Returns null after printing the exception when table1 is missing or unparsable.
	 */
	public List<MylotteryOder> getOrder(){
		List<MylotteryOder> r = null;
		try {
			r = new Gson().fromJson(body.table1.toString(), 
					new TypeToken<List<MylotteryOder>>(){}.getType());
		} catch (Exception e) {
			e.printStackTrace();
		}

		return r;
	}
	
}
