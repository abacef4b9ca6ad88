/*
 * Declares one callback through which an implementer receives an Activity.
 */
package com.yy.util;

import android.app.Activity;

public interface SetActivity {
	public abstract void setActivity(Activity activity);
}
