/*
 * Queries userlotterylistbyid.do for a user's orders and turns the reply's table1 JSON into
 * MylotteryOder objects.
 */
package norbeNor;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.User;
import tv.jalnevan.reader.ReaderBase;

public class GetUserlotterylistnew extends ReaderBase {

	public GetUserlotterylistnew(User user, int type, String loNo, int count,
			String oderid, String joinid) throws Exception {
		super("userlotterylistbyid.do");
		String param;
		// The order filters are left off only when oderid and joinid are both empty. E.g. type 1,
		// loNo "0001", count 10 gives "type=1&locode=0001&start=0&count=10".
		if("".equals(oderid)&&"".equals(joinid))
		{
		 param = "type=" + type + "&locode=" + (loNo) + "&start=0&count="
				+ count;
		}else{
			param = "type=" + type + "&locode=" + (loNo) + "&start=0&count="
					+ count+"&oderid="+oderid+"&joinid="+joinid;
		}
		init(user, param);
	}

	public List<MylotteryOder> getOrder() {
		List<MylotteryOder> list;
		try {
			list = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<MylotteryOder>>() {
					}.getType());
		} catch (Exception e) {
			if (e != null) {
				e.printStackTrace();
			}
			// Parse failures are printed and reported as null, not as an empty list.
			list = null;
		}
		return list;
	}
}
