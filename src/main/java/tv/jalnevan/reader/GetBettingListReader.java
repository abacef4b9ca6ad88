/*
 * Fetches "getbettinglist.do" and turns body.table1 into PrizeTime entries, filling in remaining
 * seconds and a period label for selected lottery codes.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.util.DateTool;

import java.util.List;

import tv.com.yy.bean.PrizeTime;

public class GetBettingListReader extends ReaderBase
{

	public GetBettingListReader() throws Exception
	{
		super("getbettinglist.do");
		init();
	}

	public List<PrizeTime> getPrizeTime()
	{
		try
		{
			List<PrizeTime> prizeinfos = new Gson().fromJson(body.table1
					.toString(), new TypeToken<List<PrizeTime>>()
			{
			}.getType());

			// Only entries whose loNo is one of the eight codes in the check below get remain and
			// remainString. All others, including 0300, 0400 and 0500, are returned untouched.
			for (int i = 0; i < prizeinfos.size(); i++)
			{
				PrizeTime p = prizeinfos.get(i);
				if (p.loNo.equals("0300"))
					continue;
				if (p.loNo.equals("0400"))
					continue;
				if (p.loNo.equals("0500"))
					continue;
				if (!p.loNo.equals("0000")&&
					!p.loNo.equals("0100")&&
					!p.loNo.equals("0001")&&
					!p.loNo.equals("0102")&&
					!p.loNo.equals("0103")&&
					!p.loNo.equals("0101")&&
					!p.loNo.equals("0002")&&
					!p.loNo.equals("0201"))
					continue;
				p.remain = DateTool.getGPCRemainSeconds(p.enddatetime, p.now);
				// For lonum "123" this gives "第123期".
				p.remainString = "第" + p.lonum + "期";
			}
			return prizeinfos;
		}
		catch (Exception e)
		{
			// Any failure, from a parse error to a null loNo, prints the trace and yields null.
			try
			{
				e.printStackTrace();
				return null;
			}
			catch (Exception e2)
			{
				return null;
			}
		}
	}

}
