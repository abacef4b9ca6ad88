/*
 * Submits money, card type, card number and password to "szf.do" for the user, joined into one
 * form string without URL encoding.
 */
package tv.jalnevan.reader;

import tv.com.yy.bean.User;

public class Recharge_Chongzhika extends ReaderBase {

	public Recharge_Chongzhika(User user, String money, String cardType, String num, String cardpass) throws Exception {
	    super("szf.do");
		String param = "cardMoney="+money+"&cardTypeCombine="+cardType+
				"&sn="+num+"&password="+cardpass;		
		init(user,param);
	}





}
