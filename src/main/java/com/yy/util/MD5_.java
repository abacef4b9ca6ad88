/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns them as 32 lower-case hex digits.
 */
package com.yy.util;

import java.security.MessageDigest;

/**
 * MD5 of a text as 32 lower-case hex digits.
 */
public class MD5_ {

	public String MD5(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder hex = new StringBuilder();
			for (byte b : digest) {
				// Masking with 0xff makes a negative byte unsigned, so -1 prints as "ff".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
