package tv.com.yy.bean;

/**
 * @describe: 支付宝安全支付的订单
 */
public class ZFB_Saft {
	public String partner;
	public String out_trade_no;
	public String subject;
	public String total_fee;
	public String notify_url;

	/**
	 * The order as the parameter text of the payment client.
	 */
	public String createParm() {
		// Fields go in fixed order, each value in double quotes. A null field appears as the text
		// null.
		return "partner=\"" + partner + "\"&out_trade_no=\"" + out_trade_no
				+ "\"&subject=\"" + subject + "\"&total_fee=\"" + total_fee + "\"&notify_url=\"" + notify_url + "\"";
	}
}
