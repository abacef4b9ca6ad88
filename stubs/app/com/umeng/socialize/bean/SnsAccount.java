// Plain stand-in of the umeng social SDK's sign-in service: one account bound on a platform.
package com.umeng.socialize.bean;

public class SnsAccount {
	private final String platform;
	private final String usid;

	public SnsAccount(String platform, String usid) {
		this.platform = platform;
		this.usid = usid;
	}

	public String getPlatform() {
		return platform;
	}

	public String getUsid() {
		return usid;
	}
}
