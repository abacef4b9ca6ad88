/*
 * Requests a page of messages of the given type from "getmsglist.do", with phonetype fixed at 1,
 * and parses body.table1 into News items, or null on failure.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.News;

public class GetNewsListReader extends ReaderBase
{

	public GetNewsListReader(int type, int start, int count) throws Exception
	{
		super("getmsglist.do");
		String data = "type=" + type + "&phonetype=1&start=" + start
				+ "&count=" + count;
		init(data);
	}

	public List<News> getNews()
	{
		List<News> news = null;
		try
		{
			news = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<News>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return news;
	}

}
