// Plain stand-in of the umeng social SDK's sign-in service: the user info that getUserInfo answers.
package com.umeng.socialize.bean;

import java.util.List;

public class SocializeUser {
	public List<SnsAccount> accounts;
	public SHARE_MEDIA default_platform;
	public SnsAccount loginAccount;
}
