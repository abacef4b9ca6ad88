// Plain stand-in of the umeng social SDK's sign-in service: the service's configuration.
package com.umeng.socialize.bean;

public class SocializeConfig {
	/** The platforms offered for sign-in, in this order. */
	public final SHARE_MEDIA[] platforms = SHARE_MEDIA.values();
}
