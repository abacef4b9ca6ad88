// Plain stand-in of the umeng social SDK's sign-in service: builds the platform list.
package com.umeng.socialize.common;

import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.p;

import java.util.ArrayList;
import java.util.List;

public class i {
	/** One unbound entry per configured platform. */
	public static List<p> a(Context context, SocializeConfig config) {
		List<p> list = new ArrayList<p>();
		for (SHARE_MEDIA m : config.platforms) {
			list.add(new p(m.toString()));
		}
		return list;
	}
}
