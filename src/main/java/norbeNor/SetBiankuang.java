/*
 * A LinearLayout with no added behaviour; its constructors only forward to the parent, and the
 * (Context, AttributeSet) one lets it be declared in XML layouts.
 */
package norbeNor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SetBiankuang extends LinearLayout {

	public SetBiankuang(Context context) {
		super(context);
	}

	public SetBiankuang(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SetBiankuang(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

}
