package com.yy.util;

import java.nio.charset.Charset;

import android.util.Base64;

/**
 * Base64 of a text, as HTTP Basic credentials need it.
 */
public class Base64Coder {

	private static final Charset UTF8 = Charset.forName("UTF-8");

	public static String encodeString(String s) {
		// NO_WRAP keeps the output on one line. Line breaks would split a header value.
		return Base64.encodeToString(s.getBytes(UTF8), Base64.NO_WRAP);
	}

	public static String decodeString(String s) {
		// DEFAULT also decodes input that contains line breaks.
		return new String(Base64.decode(s, Base64.DEFAULT), UTF8);
	}
}
