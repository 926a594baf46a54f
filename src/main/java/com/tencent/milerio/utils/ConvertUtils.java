/*
 * Static helpers: parsing text to numbers with a fallback, and screen sizes taken from the
 * context's display metrics.
 */
package com.tencent.milerio.utils;

import android.content.Context;
import android.util.DisplayMetrics;

public class ConvertUtils {
	private ConvertUtils() {
	}

	/**
	 * The parse methods give the fallback for null or non-numeric text.
	 */
	public static long parseLong(String s, long fallback) {
		try {
			return Long.parseLong(s);
		} catch (Exception e) {
			return fallback;
		}
	}

	public static int parseInt(String s, int fallback) {
		try {
			return Integer.parseInt(s);
		} catch (Exception e) {
			return fallback;
		}
	}

	public static short parseShort(String s, short fallback) {
		try {
			// Out-of-range text such as "40000" also gives the fallback.
			return Short.parseShort(s);
		} catch (Exception e) {
			return fallback;
		}
	}

	public static int getScreenWidth(Context context) {
		return context.getResources().getDisplayMetrics().widthPixels;
	}

	public static int getScreenHeight(Context context) {
		return context.getResources().getDisplayMetrics().heightPixels;
	}

	public static int getDensityDpi(Context context) {
		return context.getResources().getDisplayMetrics().densityDpi;
	}

	/**
	 * Rounds to the nearest pixel.
	 */
	public static int dipToPx(int dip, Context context) {
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Adding 0.5 before truncating rounds positive values: 17 dip at density 1.5 is 25.5,
		// which becomes 26.
		return (int) (dip * dm.density + 0.5f);
	}
}
