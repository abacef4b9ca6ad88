/*
 * Package-private holder pairing a title with an Intent; it has no methods.
 */
package lanmeNo;

import android.content.Intent;

public class tabletitle {
	String title;
	Intent in;
}
