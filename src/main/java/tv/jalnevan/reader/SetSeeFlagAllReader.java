/*
 * Calls "setseeflagall.do" for the given user with an empty parameter string.
 */
package tv.jalnevan.reader;

import tv.com.yy.bean.User;

public class SetSeeFlagAllReader extends ReaderBase {

	public SetSeeFlagAllReader(User user) throws Exception{
	    super("setseeflagall.do");
		init(user);
	}

}
