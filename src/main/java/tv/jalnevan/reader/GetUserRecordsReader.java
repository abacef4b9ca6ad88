/*
 * Requests a page of user records from "getuserrecords.do" and parses body.table1 into Trans
 * items, or null on failure.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.Trans;
import tv.com.yy.bean.User;

public class GetUserRecordsReader extends ReaderBase
{

	public GetUserRecordsReader(User user, int flag, int start, int count)
			throws Exception
	{
		super("getuserrecords.do");
		String data = "";
		// A negative flag drops the filter: flag -1 with start 0 and count 10 sends
		// "&start=0&count=10", while flag 2 sends "flag=2&start=0&count=10".
		if (flag < 0)
			data = "&start=" + start + "&count=" + count;
		else
			data = "flag=" + flag + "&start=" + start + "&count=" + count;
		init(user, data);
	}
	
	public List<Trans> getTrans()
	{
		List<Trans> transs = null;
		try
		{
			transs = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<Trans>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return transs;
	}

}
