/*
 * Requests "getFootBallCompeteList.do" with a type3d value and parses body.table1 into FootBall
 * items.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.FootBall;

public class GetFootBallCompeteListReader extends ReaderBase
{
	public GetFootBallCompeteListReader(String type3d) throws Exception
	{
		super("getFootBallCompeteList.do");
		String data = "type3d="+type3d;
		init(data);
	}
	
	/**
	 * Leaves the request name unset and calls no init, so a subclass such as
	 * GetBJDCFootBallCompetListReader must call setName and init itself.
	 */
	public GetFootBallCompeteListReader() throws Exception
	{
	}

	public List<FootBall> getFootBall()
	{
		List<FootBall> footballs = null;
		try
		{
			footballs = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<FootBall>>()
					{
					}.getType());
		}
		catch (Exception e)
		{
			footballs = null;
		}
		return footballs;
	}

}
