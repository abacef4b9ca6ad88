/*
 * Builds the "name=" request for "findpw.do" and hands it to init; name is not URL-encoded.
 */
package tv.jalnevan.reader;

public class FindPWReader extends ReaderBase
{

	public FindPWReader(String name) throws Exception
	{
		super("findpw.do");
		String data = "name="+name;
		init(data);
	}


}
