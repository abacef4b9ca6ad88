/*
 * Fetches one order by id from "userlotteryinfo.do" for the user.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.Order;
import tv.com.yy.bean.User;

public class UserLotteryInfoReader extends ReaderBase {

	public UserLotteryInfoReader(User user,String id) throws Exception{
	    super("userlotteryinfo.do");
	    String param = "id="+id;
        init(user,param);
	}

	public Order getOrder(){
		Order u = null;
		try {
			List<Order> oilist = new Gson().fromJson(
					body.table1.toString(), new TypeToken<List<Order>>(){}.getType());
			// An empty list throws inside the try, and the caught exception makes getOrder return
			// null, as a missing table1 also does.
			u = oilist == null ? null : oilist.get(0);
		} catch (Exception e) {
		}
		return  u;
	}

}
