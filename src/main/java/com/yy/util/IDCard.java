/*
 * Accepts a resident ID of 15 digits, or of 17 digits plus a digit or X, whose birth date parses
 * as a real date that is not in the future. For 18-character IDs it also checks the last character
 * against a weighted sum of the first 17 digits.
 */
package com.yy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Checks a resident ID number: 15 digits, or 17 digits and a check character, with a real birth date.
 */
public class IDCard {

	private static final int[] WEIGHT = { 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2 };
	private static final String CHECK = "10X98765432";

	public boolean IDCardValidate(String id) throws ParseException {
		if (id == null || !id.matches("\\d{15}|\\d{17}[0-9Xx]")) {
			return false;
		}
		// A 15-digit ID carries a six-digit birth date at positions 6–11, which gets "19"
		// prepended; an 18-character ID carries the full eight digits.
		String birth = id.length() == 15 ? "19" + id.substring(6, 12) : id.substring(6, 14);
		SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
		// Without leniency, a date such as 19990230 throws a ParseException instead of rolling
		// over, so the method throws rather than returning false.
		format.setLenient(false);
		Date date = format.parse(birth);
		if (date.after(new Date())) {
			return false;
		}
		if (id.length() == 15) {
			return true;
		}
		int sum = 0;
		for (int i = 0; i < 17; i++) {
			sum += (id.charAt(i) - '0') * WEIGHT[i];
		}
		// The sum mod 11 indexes CHECK; for example, a remainder of 2 requires the last character
		// to be X, in either case.
		return CHECK.charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
	}
}
