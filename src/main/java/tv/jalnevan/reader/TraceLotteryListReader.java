/*
 * Requests a page of trace records for a lottery code from "tracelotterylist.do", with start and
 * count for paging.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.Trace;
import tv.com.yy.bean.User;

public class TraceLotteryListReader extends ReaderBase {

	public TraceLotteryListReader(User user, String loNo, int start, int count) throws Exception{
	    super("tracelotterylist.do");
		String param = "locode="+loNo+"&start="+start+"&count="+count;		
		init(user,param);
	}

	/**
	 * Null if table1 is missing or cannot be parsed into Trace objects.
	 */
	public List<Trace> getTrace(){
        List<Trace> r = null;
		try {
            r = new Gson().fromJson(body.table1.toString(), 
					new TypeToken<List<Trace>>(){}.getType());
		} catch (Exception e) {
		}

		return r;
	}
	
}
