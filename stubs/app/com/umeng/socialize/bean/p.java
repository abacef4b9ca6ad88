// Plain stand-in of the umeng social SDK's sign-in service: one platform entry of the sign-in list.
package com.umeng.socialize.bean;

public class p {
	/** platform name, e.g. "sina" */
	public String a;
	/** bound */
	public boolean e;
	/** the user's default platform */
	public boolean f;
	/** usid of the bound account */
	public String g;
	/** the bound account, once user info named it */
	public SnsAccount h;

	public p(String platform) {
		this.a = platform;
	}
}
