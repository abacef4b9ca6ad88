package tv.jalnevan.reader;

import tv.com.yy.bean.User;

public class ModPwReader extends ReaderBase {

	public ModPwReader(User user,String pwd) throws Exception{
	    super("modpwd.do");
		String param = "pwd="+pwd;		
		init(user,param);
	}





}
