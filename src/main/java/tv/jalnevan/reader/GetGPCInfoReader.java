/*
 * Requests "gpcinfo.do" for one locode and returns the first PrizeTime from body.table1 after
 * computing remaining seconds and a period label.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.util.DateTool;

import java.util.List;

import tv.com.yy.bean.PrizeTime;

public class GetGPCInfoReader extends ReaderBase
{

	public GetGPCInfoReader(String loNo) throws Exception
	{
		super("gpcinfo.do");
		String data = "locode=" + loNo;
		init(data);
	}
	
	public PrizeTime getPrizeTime()
	{
		try
		{
			List<PrizeTime> prizeinfos = new Gson().fromJson(body.table1
					.toString(), new TypeToken<List<PrizeTime>>()
			{
			}.getType());

			// Every entry except code 0300 is filled in, but only element 0 is returned. An empty
			// list makes get(0) throw, which ends in null.
			for (int i = 0; i < prizeinfos.size(); i++)
			{
				PrizeTime p = prizeinfos.get(i);
				if (p.loNo.equals("0300"))
					continue;
				p.remain = DateTool.getGPCRemainSeconds(p.enddatetime, p.now);
				p.remainString = "第" + p.lonum + "期";
			}
			return prizeinfos.get(0);
		}
		catch (Exception e)
		{
		}
		return null;
	}

}
