package tv.com.yy.bean;

public class CreditsTrans {

	/**
	 * Stored as received; this class does no date parsing.
	 */
	public String time;
	//类别代码
	public int type1;
	//类别名称
	public String type1name;
	//子类别代码
	public int type2;
	//子类别名称
	public String type2name;
	//交易额
	public String amount;
	//描述/注释
	public String bz;

}
