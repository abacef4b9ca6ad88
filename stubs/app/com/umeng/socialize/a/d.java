// Plain stand-in of the umeng social SDK's sign-in service: its store of authorized platforms (in memory).
package com.umeng.socialize.a;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class d {
	/** Authorized platform to usid, in the order authorized. Lock it to use it. */
	public static final Map<SHARE_MEDIA, String> tokens = new LinkedHashMap<SHARE_MEDIA, String>();

	/** A copy of the authorized platforms and their usids, or null if there are none. */
	public static Map<SHARE_MEDIA, String> a(Context context) {
		synchronized (tokens) {
			return tokens.isEmpty() ? null : new HashMap<SHARE_MEDIA, String>(tokens);
		}
	}
}
