/*
 * Ranks lottery codes by per-code counts stored as longs in the userInfo preferences, and uses
 * that ranking to reorder lists of draw times and prize results. getOrder reads the counts of
 * fifteen hard-coded codes and sorts them in descending order. The two list methods then keep, for
 * each ranked code, the first item whose trimmed loNo matches. IntitOrder resets every ranked code
 * to 1, which leaves the ranking in the hard-coded order.
 */
package com.yy.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import tv.com.yy.bean.PrizeInfo;
import tv.com.yy.bean.PrizeTime;

public class LotteryOrder {
	/**
	 * Code, count and display name for one lottery; toString gives the name, so logging a list
	 * prints names.
	 */
	public static class OrderBean{
		public OrderBean(String type, long count, String name) {
			super();
			Type = type;
			Count = count;
			Name=name;
		}
		public String Type;
		public long Count;
		public String Name;
		@Override
		public String toString() {
			return Name;
		}
	}
	public LotteryOrder(Context c){
		context=c;
	}
	Context context;
	/**
	 * Overwrites each count with 1 rather than adding to it; it covers the same fifteen codes that
	 * getOrder reads.
	 */
	public void IntitOrder() {
		setCount("0000",     1);        //11选5
		setCount("0100",   1);			//快三
		setCount("0300",   1);			//闲来一把
		setCount("0205",    1);		//双色球
		setCount("0203",		1);  //七星彩
		setCount("0204",		1);  //七乐彩
		setCount("0200",     1);        //排列
		setCount("0202",    1);		//排列三
		setCount("0001",      1);		//大乐透
		setCount("0102",		1);		//欢乐生肖
		setCount("0103",	1);	
		setCount("0101",	1);			//时时彩,快乐十分
		setCount("0002",        1);
		setCount("0201",      1);      //3D
		setCount("0400",        1);		//足球
	}
	public OrderBean getOrderBean(String loNo){
		SharedPreferences prefs=context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		// A code with no stored count reads as 0 and sorts last.
		return new OrderBean(loNo,prefs.getLong(loNo, 0),LotteryType.getName(loNo));
	}
	public List<OrderBean> getOrder(){
		List<OrderBean> l=new ArrayList<OrderBean>();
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
		Object[] o=l.toArray();
		// Exchange sort: each later entry with a strictly larger count is swapped into position i,
		// giving descending order, but ties can be reordered. For example, counts 1, 1, 2 for A,
		// B, C become C, B, A.
		for (int i=0;i<o.length;i++){
			for(int j=i+1;j<o.length;j++){
				OrderBean bi=(OrderBean)o[i];
				OrderBean bj=(OrderBean)o[j];
				if(bj.Count>bi.Count){
					OrderBean te=new OrderBean(bj.Type,bj.Count,bj.Name);
					o[j]=o[i];
					o[i]=te;
				}
			}
		}
		l.clear();
		for (int i=0;i<o.length;i++){
			l.add((OrderBean)o[i]);
		}
		return l;
	}
	/**
	 * Writes num as the stored count, replacing the previous value, and commits synchronously.
	 */
	public void setCount(String loNo,int num){
		SharedPreferences prefs=context.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
		prefs.edit().putLong(loNo, num).commit();
	}
	/**
	 * Items whose code is not among the ranked fifteen are dropped, as are later items sharing a
	 * code, so the result has at most fifteen entries.
	 */
	public List<PrizeTime> BeetListOrder(List<PrizeTime> l){
		List<OrderBean> ol=getOrder();
		List<PrizeTime> out=new ArrayList<PrizeTime>();
		for(OrderBean o:ol){
			for(PrizeTime px:l){
				if(px.loNo.trim().equals(o.Type)){
					out.add(px);
					break;
				}
			}
		}
		return out;
	}
	/**
	 * Same selection as BeetListOrder, applied to prize results.
	 */
	public List<PrizeInfo> KaijiangOrder(List<PrizeInfo> l){
		List<OrderBean> ol=getOrder();
		Log.i("",ol.toString());
		List<PrizeInfo> out=new ArrayList<PrizeInfo>();
		for(OrderBean o:ol){
			for(PrizeInfo px:l){
				if(px.loNo.trim().equals(o.Type)){
					out.add(px);
					break;
				}
			}
		}
		return out;
	}
}
