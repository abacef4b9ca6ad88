/*
 * Plain holder of five package-private String fields, with no logic.
 */
package norbeNor;

public class lottery {
	String type;
	String title;
	String data;
	String number;
	String time;
}
