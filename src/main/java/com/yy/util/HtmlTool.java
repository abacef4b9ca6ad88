/*
 * Builds one spannable text part by part, colouring each part with the colour that
 * Color.parseColor reads from its string; ToSpannedText returns a new builder made from the
 * current text.
 */
package com.yy.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

/**
 * Builds one text from parts, each in its own colour.
 */
public class HtmlTool {

	private SpannableStringBuilder builder = new SpannableStringBuilder();

	public void AddColor(String color, String text) {
		int start = builder.length();
		builder.append(text);
		// Exclusive bounds keep later appended parts out of this span's colour.
		builder.setSpan(new ForegroundColorSpan(Color.parseColor(color)), start, builder.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	}

	public Spanned ToSpannedText() {
		return new SpannableStringBuilder(builder);
	}
}
