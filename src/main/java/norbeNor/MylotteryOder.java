/*
 * Field holder for Gson; the two annotated fields are read from and written to the JSON keys
 * type3dname and locode instead of their own names.
 */
package norbeNor;

import com.google.gson.annotations.SerializedName;

public class MylotteryOder {

	public String lotteryname;//彩种
	
	public String orderstate;//订单状态
	
	public int  isprogram;//是否是追号方案
	
	public String time;
	
	public String statename;
	
	public double  amount;
	
	public int   seeflag;//是否可以查看
	
	public long   id;
	
	public int   tracenum;//追号期数
	
	public  String tracestr; //追号情况
	
	public String lonum; //期数
	
	public double winbal; //中奖金额
	
	@SerializedName("type3dname")
	public String playName; //玩法
	
	@SerializedName("locode")
	public String loNo; //彩种编号
	
}
