/*
 * Requests one page of credit transactions from "getcreditstrans.do" for the user and parses
 * body.table1 into CreditsTrans items.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.CreditsTrans;
import tv.com.yy.bean.User;

public class GetCreditsTransReader extends ReaderBase
{

	public GetCreditsTransReader(User user, int start, int count)
			throws Exception
	{
		super("getcreditstrans.do");
		// The paging string starts with "&" and is passed beside the user to init; for start 0 and
		// count 10 it is "&start=0&count=10".
		String data = "&start=" + start + "&count=" + count;
		init(user, data);
	}

	public List<CreditsTrans> getTrans()
	{
		List<CreditsTrans> trans = null;
		try
		{
			trans = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<CreditsTrans>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return trans;
	}

}
