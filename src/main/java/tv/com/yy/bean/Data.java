/*
 * Pairs a head JSON object with a body JSON object, with no logic.
 */
package tv.com.yy.bean;

import org.json.JSONObject;

public class Data {

	public JSONObject head;
	public JSONObject body;
}
