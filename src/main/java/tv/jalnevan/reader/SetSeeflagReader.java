/*
 * Calls "setseeflag.do" for the given user with a single id parameter, sent as given.
 */
package tv.jalnevan.reader;

import tv.com.yy.bean.User;

public class SetSeeflagReader extends ReaderBase {

	public SetSeeflagReader(User user, String id) throws Exception{
	    super("setseeflag.do");
		String param = "id="+id;		
		init(user,param);
	}





}
