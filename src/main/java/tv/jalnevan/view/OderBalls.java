/*
 * A LinearLayout subclass with only the context constructor and no behaviour of its own.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.widget.LinearLayout;

public class OderBalls extends LinearLayout {

	public OderBalls(Context context) {
		super(context);
	}
}
