// Plain stand-in of the umeng social SDK's sign-in service: the platforms it can sign in with.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	SINA, QZONE, TENCENT, RENREN, DOUBAN;

	/** The platform's name as the SDK writes it, e.g. "sina". */
	@Override
	public String toString() {
		return name().toLowerCase(java.util.Locale.US);
	}

	/** The platform of that name (any case), or null if there is none. */
	public static SHARE_MEDIA convertToEmun(String name) {
		for (SHARE_MEDIA m : values()) {
			if (m.name().equalsIgnoreCase(name)) {
				return m;
			}
		}
		return null;
	}
}
