package com.yy.util;

import android.content.Context;

public class DimenTool {

	/**
	 * The screen's width in pixels.
	 */
	public static int getWidthPx(Context context) {
		// This follows the current orientation, so it changes when the screen turns.
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
