// Plain stand-in of the umeng social SDK's sign-in service: its error report.
package com.umeng.socialize.bean;

import android.content.Context;
import android.util.Log;

public class b {
	/** Reports a failed request's status; the stand-in only logs it. */
	public static void a(Context context, int status, Object detail) {
		Log.w("umeng", "request failed, status " + status);
	}
}
