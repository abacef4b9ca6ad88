/*
 * Reads "getksdx.do" and works from header values, not body.table1. newlonum and nowlonum are
 * returned as they are. The comma-separated data header is either grouped into runs by getList or
 * reshaped by the K3ChartDataTransform helper for getGridData and getLength.
 */
package tv.jalnevan.reader;

import android.util.Log;

import com.yy.util.K3ChartDataTransform;

import java.util.LinkedList;
import java.util.List;

public class GetJifenChart extends ReaderBase
{
	K3ChartDataTransform trans = new K3ChartDataTransform();
	public GetJifenChart() throws Exception
	{
		super("getksdx.do");
		init();
	}

	public String getNewlonum()
	{
		return getHeadValue("newlonum");
	}

	public String getNowLonum()
	{
		return getHeadValue("nowlonum");
	}

	/**
	 * Splits "data" on commas. It groups runs where each item contains, or is
	 * contained in, the previous one: "大" and "豹大" match, but "豹大" and "豹小" do not.
	 */
	public List<String> getList()
	{
		List<String> strings = new LinkedList<String>();
		String ss = getHeadValue("data");
		String[] ks = ss.split(",");
		String b=null,temp="";
		int c=0;
		// For "大,大,小" the result is ["大,大", "小"]. The last item is added inside the loop at i ==
		// ks.length-1, because nothing flushes temp after the loop.
		for (int i = 0; i < ks.length; i++)
		{
			String k = ks[i];
			if(b!=null)
				Log.i(i+"","b="+b+",k="+k+",b.contains(k)="+b.contains(k)+",c="+c+",temp="+temp);
			if(b!=null&&(b.contains(k)||k.contains(b)))
			{
				// c counts the items in the current run. Once a run reaches six, those six are
				// flushed as one entry, and each further item gets its own entry prefixed by five
				// blank slots.
				if(c>6)
				{
					temp="";
					strings.add(" , , , , ,"+k);
				}
				else if(c==6)
				{
					if(temp.endsWith(","))
						temp = temp.substring(0, temp.length()-1);
					strings.add(temp);
					temp="";
					strings.add(" , , , , ,"+k);
				}
				else 
				{
					temp = temp +k+",";
					if(!temp.equals("")&&i==ks.length-1)strings.add(temp);
				}
				c++;
			}
			else
			{
				if(temp.endsWith(","))
					temp = temp.substring(0, temp.length()-1);
				if(!temp.equals(""))strings.add(temp);
				temp="";
				temp = temp +k+",";
				c=1;
				if(!temp.equals("")&&i==ks.length-1)strings.add(k);
			}
			b=k;
		}
		Log.i("", strings.toString());
		return strings;
	}
	
	public int getLength()
	{
		return trans.getcolumnLength();
	}
	
	public List<String> getGridData()
	{
		String[] ss = getHeadValue("data").split(",");
		return trans.zh(trans.zhuan(ss,77));
	}

}
