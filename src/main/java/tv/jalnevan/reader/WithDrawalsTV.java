/*
 * Requests a withdrawal to the given email at "withdrawalstv.do", with the email URL-encoded and
 * the amount sent as given.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import tv.com.yy.bean.User;

public class WithDrawalsTV extends ReaderBase {
	private String pwd;
	
	public WithDrawalsTV(User user,String email, String jine) throws Exception{
	    super("withdrawalstv.do");
	    // Captured before the request so getUser can put it on the parsed user; user must not be
	    // null.
	    this.pwd = user.getPwd();
		String param = "zfbemail="+URLEncoder.encode(email, "utf-8")+"&amount="+jine;
		init(user,param);
	}
	
	/**
	 * Returns the first User from table1 carrying the captured password, or null on a parse
	 * failure or an empty list.
	 */
	public User getUser(){
		List<User> u = null;
		try {
			u = new Gson().fromJson(body.table1.toString(), 
					new TypeToken<List<User>>(){}.getType());
		} catch (Exception e) {
			return null;
		}
		if(u != null && !u.isEmpty() && u.get(0) != null){
			u.get(0).setPwd(pwd);
			return u.get(0);
		}
		return null;
	}
	
	

}
