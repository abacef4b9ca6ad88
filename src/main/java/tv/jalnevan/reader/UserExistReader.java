/*
 * Queries "userExist.do" with a name, no user, and no URL encoding.
 */
package tv.jalnevan.reader;

public class UserExistReader extends ReaderBase {

	public UserExistReader(String name) throws Exception{
	    super("userExist.do");
		String s = "name="+name;
		init(s);
	}

}
