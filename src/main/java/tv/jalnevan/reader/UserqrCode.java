/*
 * Asks "userqrcode.do" for a given type and reads the resulting url from the reply's head.
 */
package tv.jalnevan.reader;

public class UserqrCode extends ReaderBase {

	public UserqrCode(String type) throws Exception {
	    super("userqrcode.do");
		String param = "type="+type;
		init(param);
	}

	public String getUrl(){
		return getHeadValue("url");
	}

}
