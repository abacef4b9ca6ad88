/*
 * One bucket of matches that share a key, plus week and data labels.
 */
package tv.com.yy.bean;

import java.util.List;

public class FootBallGroup {

	public String key;
	public String week;
	public String data;
	public List<FootBall> list;
}
