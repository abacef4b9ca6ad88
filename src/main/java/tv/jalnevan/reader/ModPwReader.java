/*
 * Sends a password change to "modpwd.do" for the given user, with the new password URL-encoded as
 * UTF-8.
 */
package tv.jalnevan.reader;

import java.net.URLEncoder;

import tv.com.yy.bean.User;

public class ModPwReader extends ReaderBase {

	public ModPwReader(User user,String pwd) throws Exception{
	    super("modpwd.do");
		String param = "pwd="+URLEncoder.encode(pwd, "utf-8");		
		init(user,param);
	}





}
