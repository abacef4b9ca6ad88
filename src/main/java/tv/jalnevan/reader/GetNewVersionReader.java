/*
 * Reads "getnewver.do" and treats the first Upgrade in body.table1 as the latest release. getNew
 * returns it, and isNew compares its vname with HttpTool.VERSION.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.yy.util.HttpTool;

import java.util.ArrayList;
import java.util.List;

import tv.com.yy.bean.Upgrade;

public class GetNewVersionReader extends ReaderBase
{

	public GetNewVersionReader() throws Exception
	{
		super("getnewver.do");
		init();
	}

	public List<Upgrade> getUpgrade()
	{
		// This empty list is returned if parsing throws, so getNew and isNew see size 0 and return
		// null or false.
		List<Upgrade> upgrades =new ArrayList<Upgrade>();
		try
		{
			upgrades = new Gson().fromJson(body.table1.toString(),
					new TypeToken<List<Upgrade>>()
					{}.getType());
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return upgrades;
	}
	
	public Upgrade getNew()
	{
		List<Upgrade> upgrades =getUpgrade();
		Upgrade up =null;
		if(upgrades.size()>0)
			up = upgrades.get(0);
		return up;
	}
	
	public boolean isNew()
	{
		List<Upgrade> upgrades =getUpgrade();
		return upgrades.size()>0?
		HttpTool.VERSION.compareTo(upgrades.get(0).vname)<0: false;		
	}

}
