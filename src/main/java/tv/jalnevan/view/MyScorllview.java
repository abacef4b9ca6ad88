/*
 * Scroll view whose flings are slowed by integer-dividing the velocity by 888 before the normal
 * fling, so 8880 px/s becomes 10 and any speed under 888 becomes 0.
 */
package tv.jalnevan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class MyScorllview extends ScrollView {

	public MyScorllview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyScorllview(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScorllview(Context context) {
		super(context);
	}

	@Override


	public   void   fling(int   velocityY) 

	{   
		super.fling(velocityY/888); 

	} 
}
