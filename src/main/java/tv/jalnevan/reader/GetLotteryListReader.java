/*
 * Requests "getlotterylist.do" and parses body.table1 into PrizeInfo items.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import lanmeNo.frame;

import tv.com.yy.bean.PrizeInfo;

public class GetLotteryListReader extends ReaderBase
{

	public GetLotteryListReader() throws Exception
	{
		super("getlotterylist.do");
		init();
	}

	public List<PrizeInfo> getPrizeInfos()
	{
		List<PrizeInfo> prizeinfos = null;
		try
		{
			prizeinfos = new Gson().fromJson(body.table1
					.toString(), new TypeToken<List<PrizeInfo>>()
			{
			}.getType());
			// Only a successful parse overwrites the static frame.prizeinfos; on failure the old
			// value stays and null is returned.
			frame.prizeinfos = prizeinfos;
		}
		catch (Exception e)
		{
		}
		return prizeinfos;
	}

}
