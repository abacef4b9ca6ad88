package tv.com.yy.bean;

/**
 * @describe: 交易查询
 */
public class Trans {

	public String amount;// 充值或消费金额 单位：元
	public String balance;// 充值或消费后余额 单位：元
	public String bz;// 备注
	public String time;// 时间字符串
	public String typename;// 充值或消费 直接显示 帐变类型名 例：购买 （无帐变类型 为空）
	/**
	 * Codes are listed in the block comment below. typename is the text to display.
	 */
	public int type;// 帐变类型
	/*
	 * -1 代表撤单, 0或极小返水, 1 > 充值, 2 中奖返款, 3 > 取现, 4 转后台, 5 > 转前台, 6 > 中奖派彩, 7 >
	 * 过关撤消, 8 追号返款, 10 > 滞销返水, 11 > 投注返1%, 12 追号收单
	 * 19同充值,21单关撤消,9 新追号,13奖金封顶
	 */
}
