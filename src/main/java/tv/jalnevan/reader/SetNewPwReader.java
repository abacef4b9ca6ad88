/*
 * Sets a new password through "setnewpwd.do" using a name, code and password, then exposes the
 * user returned in the reply.
 */
package tv.jalnevan.reader;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.List;

import tv.com.yy.bean.User;

public class SetNewPwReader extends ReaderBase {
	private String pwd;

	public SetNewPwReader(String name,String pwd,String code) throws Exception {
		super("setnewpwd.do");
		String param = "name="+URLEncoder.encode(name, "utf-8")+"&code="+code+"&pwd="+URLEncoder.encode(pwd, "utf-8");
		this.pwd = pwd;
		init(param);
	}

	/**
	 * Reads table1 as a list of User and returns the first one, carrying the constructor's
	 * password; a parse failure or an empty list gives null.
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
