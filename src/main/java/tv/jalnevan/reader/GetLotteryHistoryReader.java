/*
 * Requests a page of draw history for one locode from "getlotteryhistory.do" and parses
 * body.table1 into PrizeInfo items, returning null if parsing fails.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import tv.com.yy.bean.PrizeInfo;

public class GetLotteryHistoryReader extends ReaderBase
{

	public GetLotteryHistoryReader(String loCode,int start,int count) throws Exception
	{
		super("getlotteryhistory.do");
		// For locode "x", start 0 and count 20 this sends "locode=x&start=0&count=20".
		String data = "locode=" + loCode+"&start="+start+"&count="+count;
		init(data);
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
		}
		catch (Exception e)
		{
		}
		return prizeinfos;
	}

}
