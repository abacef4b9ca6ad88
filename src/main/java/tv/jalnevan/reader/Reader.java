/*
 * Contract for a server reply: its parsed head, error code and message, and single head values
 * looked up by key.
 */
package tv.jalnevan.reader;

import tv.com.yy.bean.Head;

public interface Reader {
	public static String URL = "http://www.lottery.example/lmcp/";  

	public Head getHead();
	public int getErrorCode();
	public String getErrorMsg();
	public String getHeadValue(String key);
}
