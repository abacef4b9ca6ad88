/*
 * Calls "recordsource.do" once on construction with no user or parameters; failures are only
 * printed.
 */
package tv.jalnevan.reader;

public class SendResourceReader extends ReaderBase {

	public SendResourceReader(){
		super("recordsource.do");
		try {
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
