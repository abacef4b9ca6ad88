/*
 * Requests "getprepaidlist.do" with no data and parses body.table1 into Prepaid items.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.Prepaid;

public class GetPrepaidListReader extends ReaderBase
{

	public GetPrepaidListReader() throws Exception
	{
		super("getprepaidlist.do");
		init();
	}

	public List<Prepaid> getPrepaids()
	{
		// Remains null if parsing throws, so callers must check for null.
		List<Prepaid> prepaids = null;
		try
		{
			prepaids = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<Prepaid>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return prepaids;
	}

}
