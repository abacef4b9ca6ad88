/*
 * Response head fields: error code, error message and two key strings.
 */
package tv.com.yy.bean;

public class Head {

	public int errorcode;
	public String errormsg;
	public String key1;
	public String key2;
}
