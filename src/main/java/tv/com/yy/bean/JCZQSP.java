/*
 * Holds a count starting at 0 and minimum and maximum sp values.
 */
package tv.com.yy.bean;

public class JCZQSP {

	public int num = 0;
	
	public double minsp;
	
	public double maxsp;
}
