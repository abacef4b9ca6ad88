package tv.com.yy.bean;

import com.google.gson.annotations.SerializedName;

/**
 * @describe: 投注历史
 */
public class Trace {
	public String amount;// 总金额
	@SerializedName("locode")
	public String loNo;
	public String lonum;
	public String lotteryname;
	public String buycount;// 投注注数
	public String statename;// 编号名
	public String id;
	public String time;// 时间字符串
	@SerializedName("type3dname")
	public String playName;// 玩法
	public String tracenum;// 追号号码串
	/**
	 * Values of 0 or below mean no follow-up bet is still running.
	 */
	public int lavenum;// 剩余期数 0或不存在就代表未追号或追号已截至
}
