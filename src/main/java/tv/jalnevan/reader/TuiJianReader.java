/*
 * Sends fromName and toName to "tuijian.do" with no user and no URL encoding.
 */
package tv.jalnevan.reader;

public class TuiJianReader extends ReaderBase {

	public TuiJianReader(String fromName, String toName) throws Exception {
	    super("tuijian.do");
		String param = "fromName="+fromName+"&toName="+toName;	
		init(param);
	}

}
