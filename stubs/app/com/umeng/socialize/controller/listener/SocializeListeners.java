// Plain stand-in of the umeng social SDK's sign-in service: its callbacks. A status of 200 means success.
package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SocializeUser;

public class SocializeListeners {
	public interface FetchUserListener {
		void onStart();
		void onComplete(int status, SocializeUser user);
	}

	/** deleteOauth's callback. */
	public interface SocializeClientListener {
		void onStart();
		void onComplete(int status);
	}

	/** doOauthVerify's callback; usid is the authorized account's id (null on failure). */
	public interface UMAuthListener {
		void onStart();
		void onComplete(int status, String usid);
	}
}
