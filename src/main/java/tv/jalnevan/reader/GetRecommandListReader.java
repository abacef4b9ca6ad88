/*
 * Requests "getrecommendlist.do" and parses body.table1 into Recommand items, returning null on
 * failure.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.Recommand;

public class GetRecommandListReader extends ReaderBase
{

	public GetRecommandListReader() throws Exception
	{
		super("getrecommendlist.do");
		// Uses the data variant of init with an empty string instead of the no-argument init.
		init("");
	}
	
	public List<Recommand> getRecommands()
	{
		List<Recommand> recommands = null;
		try
		{
			recommands = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<Recommand>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return recommands;
	}

}
