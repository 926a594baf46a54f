/*
 * Gates three android.util.Log calls on a static level that BannerAdView.applySettings takes from
 * the server; with a level equal to ERROR, only error prints.
 */
package com.tencent.milerio.core;

/**
 * SDK log on android.util.Log. A message is printed when its priority (android.util.Log's DEBUG,
 * INFO, ERROR) is at least the level the server set in SysSettings.level; 0 prints all.
 */
public class Log {

	static int level = 0;

	public static void debug(String tag, String msg) {
		if (level <= android.util.Log.DEBUG)
			android.util.Log.d(tag, msg);
	}

	public static void info(String tag, String msg) {
		if (level <= android.util.Log.INFO)
			android.util.Log.i(tag, msg);
	}

	public static void error(String tag, String msg) {
		if (level <= android.util.Log.ERROR)
			android.util.Log.e(tag, msg);
	}
}
