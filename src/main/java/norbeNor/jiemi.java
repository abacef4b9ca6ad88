/*
 * Takes a Basic Authorization value, strips the "Basic " prefix and Base64-decodes the rest. It
 * returns the second colon-separated segment, or null when the input is null.
 */
package norbeNor;

import com.yy.util.Base64Coder;

public class jiemi {
	public static String getpwd(String mima) {
		String pwd = null;
		if (mima != null) {
			pwd = Base64Coder.decodeString(mima.replace("Basic ", ""))
					.split(":")[1];
		}
		return pwd;

	}
}
