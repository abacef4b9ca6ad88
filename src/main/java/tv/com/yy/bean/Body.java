/*
 * Holds five JSON arrays, table1 to table5, with no logic of its own.
 */
package tv.com.yy.bean;

import org.json.JSONArray;

public class Body {

	public JSONArray table1;
	public JSONArray table2;
	public JSONArray table3;
	public JSONArray table4;
	public JSONArray table5;
}
