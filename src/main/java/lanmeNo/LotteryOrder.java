/*
 * Ranks lottery codes by a per-code counter stored in the private userInfo preferences, and uses
 * that ranking to reorder draw-time and draw-result lists. setCount writes one counter, and
 * IntitOrder sets the fifteen known codes to 1. getOrder reads the counters back sorted by count,
 * highest first. BeetListOrder and KaijiangOrder then filter and reorder their input to match that
 * ranking.
 */
package lanmeNo;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.yy.util.LotteryType;

import java.util.ArrayList;
import java.util.List;

import tv.com.yy.bean.PrizeInfo;
import tv.com.yy.bean.PrizeTime;

public class LotteryOrder {
	Context context;
	public LotteryOrder(Context c){
		this.context = c;
	}

	public void IntitOrder() {
		setCount("0000", 1);
		setCount("0100", 1);
		setCount("0300", 1);
		setCount("0205", 1);

		setCount("0203", 1);
		setCount("0204", 1);
		setCount("0200", 1);
		setCount("0202", 1);

		setCount("0001", 1);
		setCount("0102", 1);
		setCount("0103", 1);
		setCount("0101", 1);

		setCount("0002", 1);
		setCount("0201", 1);
		setCount("0400", 1);
	}

	public OrderBean getOrderBean(String loNo) {
		
		SharedPreferences userInfo = this.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		
		// A code that was never written reads as 0, so it sorts after any code that has been set.
		return new OrderBean(loNo, userInfo.getLong(loNo, 0), LotteryType.getName(loNo));
	}

	public List<OrderBean> getOrder() {
		List<OrderBean> l = new ArrayList<OrderBean>();
		l.add(getOrderBean("0000"));
		l.add(getOrderBean("0100"));
		l.add(getOrderBean("0300"));
		l.add(getOrderBean("0400"));
		l.add(getOrderBean("0205"));
		l.add(getOrderBean("0201"));

		l.add(getOrderBean("0203"));
		l.add(getOrderBean("0204"));
		l.add(getOrderBean("0200"));
		l.add(getOrderBean("0202"));

		l.add(getOrderBean("0001"));
		l.add(getOrderBean("0102"));
		l.add(getOrderBean("0103"));
		l.add(getOrderBean("0101"));

		l.add(getOrderBean("0002"));
		// Exchange sort on the array: whenever a later entry has a strictly higher count, it swaps
		// into position i, which gives descending order. Ties are not kept in list order; for
		// example, counts 1,1,2 end as 2, then the second 1, then the first.
		Object[] o = l.toArray();
		for (int i = 0; i < o.length; i++)
			for (int j = i + 1; j < o.length; j++) {
				OrderBean bi = (OrderBean) o[i];
				OrderBean bj = (OrderBean) o[j];
				if (bj.Count > bi.Count) {
					OrderBean te = new OrderBean(bj.Type, bj.Count, bj.Name);
					o[j] = o[i];
					o[i] = te;
				}
			}
		l.clear();
		for (int i = 0; i < o.length; i++)
			l.add((OrderBean) o[i]);
		return l;
	}

	public void setCount(String loNo, int num) {
		SharedPreferences userInfo = this.context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// The int count is stored as a long, and commit writes it synchronously before returning.
		userInfo.edit().putLong(loNo, num).commit();
	}
	
	public List<PrizeTime> BeetListOrder(List<PrizeTime> l){
		List<OrderBean> ol = getOrder();
		List<PrizeTime> out = new ArrayList<PrizeTime>();
		// For each ranked code, the first input entry whose trimmed loNo matches is taken. Entries
		// whose codes are not among the fifteen ranked ones, and any later duplicates, are
		// dropped.
		for(OrderBean o : ol)
			for(PrizeTime px:l)
				if(px.loNo.trim().equals(o.Type))
				{
					out.add(px);
					break;
				}
		return out;
	}
	
	public List<PrizeInfo> KaijiangOrder(List<PrizeInfo> l){
		List<OrderBean> ol = getOrder();
		// Logs the ranked names, since OrderBean.toString returns Name.
		Log.i("", ol.toString());
		List<PrizeInfo> out = new ArrayList<PrizeInfo>();
		for(OrderBean o : ol)
			for(PrizeInfo px:l)
				if(px.loNo.trim().equals(o.Type))
				{
					out.add(px);
					break;
				}
		return out;
		
	}

	public static class OrderBean {
		public String Type;
		public long Count;
		public String Name;

		public OrderBean(String type, long count, String name) {
			Type = type;
			Count = count;
			Name = name;
		}
		
		
		public String toString(){
			return Name;
		}
	}
}
