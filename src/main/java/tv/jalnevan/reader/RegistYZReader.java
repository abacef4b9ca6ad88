/*
 * Sends a name to "registyz.do" with no user and no URL encoding.
 */
package tv.jalnevan.reader;

public class RegistYZReader extends ReaderBase {

	public RegistYZReader(String name) throws Exception {
	    super("registyz.do");
		String param = "name="+name;		
		init(param);
	}

}
