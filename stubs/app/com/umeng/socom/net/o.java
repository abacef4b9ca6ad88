// Plain stand-in of the umeng social SDK's sign-in service: a request's outcome.
package com.umeng.socom.net;

public class o {
	public enum a {
		SUCCESS, FAIL;

		public static a of(int status) {
			return status == 200 ? SUCCESS : FAIL;
		}
	}
}
