package tv.jalnevan.view;

import java.util.regex.Pattern;

public class uPattern {

	/**
	 * find means one character anywhere is enough. Null text throws.
	 */
	private static final Pattern CHINESE = Pattern.compile("[\u4e00-\u9fa5]");

	public static boolean isContainsChinese(String text) {
		return CHINESE.matcher(text).find();
	}
}
