/*
 * Reuses GetFootBallCompeteListReader's no-argument constructor, then switches the request name to
 * "getFootBallCompeteListBD.do" before calling init with no data.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.FootBall;

public class GetBJDCFootBallCompetListReader extends
		GetFootBallCompeteListReader
{

	public GetBJDCFootBallCompetListReader() throws Exception
	{
		super();
		setName("getFootBallCompeteListBD.do");
		init();
	}


	@Override
	public List<FootBall> getFootBall()
	{
		List<FootBall> footballs = null;
		try
		{
			// Any parse failure, including a null body, yields null rather than an empty list.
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
