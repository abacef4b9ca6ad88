/*
 * Requests "getFootBallCompeteHisList.do" for a page beginning at start and parses body.table1
 * into FootBall items, or null on any failure.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.FootBall;

public class GetFootBallCompeteHisList extends ReaderBase
{

	public GetFootBallCompeteHisList(String start, int count) throws Exception
	{
		super("getFootBallCompeteHisList.do");
		String data = "start=" + start + "&count=" + count;
		init(data);
	}
	
	public GetFootBallCompeteHisList(String start) throws Exception
	{
		// Defaults the page size to 3, so start "5" sends "start=5&count=3".
		this(start, 3);
	}

	public List<FootBall> getDataList()
	{
		List<FootBall> dataList;
		try
		{
			dataList = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<FootBall>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
			dataList = null;
		}
		return dataList;
	}

}
