/*
 * Requests "getbdlonum.do" with no data and exposes body.table1 as a list of ChooserItem.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import tv.com.yy.bean.ChooserItem;

public class GetBJDCLonumReader extends ReaderBase
{

	public GetBJDCLonumReader() throws Exception
	{
		super("getbdlonum.do");
		init();
	}


	public List<ChooserItem> getList()
	{
		// The empty list is the fallback: if parsing throws, callers get an empty list, not null.
		List<ChooserItem> footBalls = new LinkedList<ChooserItem>();
		try
		{
			footBalls = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<ChooserItem>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return footBalls;
	}

}
