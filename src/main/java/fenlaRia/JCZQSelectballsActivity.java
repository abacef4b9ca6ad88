/*
 * Declares only an empty static main, so running it does nothing.
 */
package fenlaRia;

public class JCZQSelectballsActivity {

	public static void main(String[] args) {

	}
}
