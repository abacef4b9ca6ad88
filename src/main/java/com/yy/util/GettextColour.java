/*
 * Loads the XML resource with the given ID and parses it into a ColorStateList, returning null
 * when parsing throws.
 */
package com.yy.util;

import android.content.Context;
import android.content.res.ColorStateList;

import org.xmlpull.v1.XmlPullParser;

/**
 * 从xml资源获取ColorStateList
 */
public class GettextColour {

	public static ColorStateList getcolour(Context context, int ID) {
		XmlPullParser xrp = context.getResources().getXml(ID);
		ColorStateList csl = null;
		try {
			csl = ColorStateList.createFromXml(context.getResources(), xrp);
		} catch (Exception e) {
		}
		return csl;
	}

}
