package tv.com.yy.bean;

/**
 * @describe: 投注模式
 */
public class Ticket {

	public String type;// 投注模式，例：2元
	public String type3d;// 投注模式，例：注数 单位元
	public long price;// 单价
	public int sum;// 注数
	public int stages;// 期数
	public String qihao;// 期号
	public String locontent;// 投注内容
	public String ggway;// 过关方式
	/**
	 * Only 0 or 1 is used here: 1 turns on follow-up betting.
	 */
	public int flag = 0;// 是否中奖追号 （0-不追号，1-追号）
	public int buycount;// 投的含追的总注数
}
