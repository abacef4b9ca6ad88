/*
 * Requests "getFootBallCompeteHisListBD.do", optionally filtered by lonum, and parses body.table1
 * into FootBall items.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.LinkedList;
import java.util.List;

import tv.com.yy.bean.FootBall;

public class GetBJDCResultReader extends ReaderBase
{

	public GetBJDCResultReader(String lonum) throws Exception
	{
		super("getFootBallCompeteHisListBD.do");
		// The string is built even for a null lonum, but it is then discarded and init is called
		// with no data.
		String data = "lonum=" + lonum;
		if(lonum!=null)
			init(data);
		else init();
	}


	public List<FootBall> getList()
	{
		List<FootBall> footBalls = new LinkedList<FootBall>();
		try
		{
			footBalls = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<FootBall>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
		}
		return footBalls;
	}

}
