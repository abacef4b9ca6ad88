/*
 * Returns the first non-null last known location from the enabled providers, in the order the
 * LocationManager lists them, or null.
 */
package com.yy.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationTool {

	/**
	 * The last known location from any provider, or null.
	 */
	public static Location getLocation(Context context) {
		try {
			LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
			for (String provider : manager.getProviders(true)) {
				Location location = manager.getLastKnownLocation(provider);
				if (location != null) {
					return location;
				}
			}
		} catch (Exception e) {
		}
		return null;
	}
}
